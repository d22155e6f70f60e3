/*
 * Collects status messages in separate error, warning and info lists, along with an optional
 * title, main text, a counter and a typed payload object. Each add method stamps the item's
 * severity before storing it and returns this so calls can be chained. getAll, getString and
 * getWindowTitle then read the lists with errors ranked first, warnings next and infos last.
 */
package system.status;

import java.util.ArrayList;

import system.tools.TList;
import system.tools.TStringBuilder;

public class Status<T>
{
    
    
    public enum StatusCode
    {
	success, partlySuccess, canceledByUser, error
    };
    
    
    /**
     * The three lists are filled only through the add methods and addStatus, so every item in a
     * list carries that list's type.
     */
    private final ArrayList<StatusItem> infos    = new ArrayList<>();
    private final ArrayList<StatusItem> warnings = new ArrayList<>();
    private final ArrayList<StatusItem> errors   = new ArrayList<>();
    private String title, mainText;
    private int count;
    private T object;

    
    public Status()
    {
    }
    
    
    public Status(String title)
    {
	this.title = title;
    }
    
    
    public void setText(String title, String mainText)
    {
	this.title = title;
	this.mainText = mainText;
    }
    
    
    public ArrayList<StatusItem> getAll()
    {
	// Copies errors first, then warnings, then infos into a new list, so changing the result
	// leaves this status untouched.
	ArrayList<StatusItem> list = new ArrayList<>(errors);
	list.addAll(warnings);
	list.addAll(infos);
	return list;
    }
    
    
    public String getWindowTitle()
    {
	// An explicit title always wins. Otherwise the heading follows the worst severity present, so
	// with no title, no errors and one warning the warning heading is returned.
	if (title != null)
	    return title;
	else if (hasErrors())
	    return "Ein Problem ist aufgetreten";
	else if (hasWarnings())
	    return "Warnung";
	else
	    return "Hinweis";
    }
    
    
    public String getMainText()
    {
	return mainText;
    }
    
    
    public Status addError(StatusItem error)
    {
	// A null item is ignored, and null is returned instead of this.
	if (error == null)
	    return null;
	
	// The type is overwritten, so an item passed in with another severity becomes an error.
	error.type = StatusItem.StatusType.error;
	errors.add(error);
	return this;
    }

    
    public Status addError(String s)
    {
	// The string becomes the item's text, with no code, details or exception.
	return addError(new StatusItem(null, s, null, null));
    }

    
    public Status addWarning(StatusItem warning)
    {
	if (warning == null)
	    return null;
	
	warning.type = StatusItem.StatusType.warning;
	warnings.add(warning);
	return this;
    }

    
    public Status addWarning(String warning)
    {
	// The two-argument StatusItem constructor is used, so the string becomes the text and details
	// stay null.
	return addWarning(new StatusItem(warning, null));
    }

    
    public Status addInfo(StatusItem info)
    {
	if (info == null)
	    return null;

	info.type = StatusItem.StatusType.info;
	infos.add(info);
	return this;
    }

    
    public Status addInfo(String info)
    {
	return addInfo(new StatusItem(info, null));
    }

    
    public boolean hasErrors()
    {
	return !errors.isEmpty();
    }

    
    public boolean hasErrorsOrWarnings()
    {
	return (hasErrors() || hasWarnings());
    }

    
    public boolean hasNoErrors()
    {
	return errors.isEmpty();
    }

    
    public boolean hasNoErrorsAndWarnings()
    {
	return !hasErrorsOrWarnings();
    }

    
    public boolean hasWarnings()
    {
	return !warnings.isEmpty();
    }

    
    public boolean hasInfos()
    {
	return !infos.isEmpty();
    }

    
    public void setCount(int count)
    {
	this.count = count;
    }

    
    public int getCount()
    {
	return count;
    }

    
    public void incCount()
    {
	count++;
    }

    
    public String getErrorString()
    {
	return TList.listToString(errors, "\n\n", true);
    }

    
    public String getWarningString()
    {
	return TList.listToString(warnings, "\n\n", true);
    }

    
    public String getInfoString()
    {
	return TList.listToString(infos, "\n\n", true);
    }


    @Override
    public String toString()
    {
	return getString();
    }

    
    public void setObject(T object)
    {
	this.object = object;
    }

    
    public T getObject()
    {
	return object;
    }


    /**
     * Only the three item lists of st are appended; its title, main text, count and object are not
     * taken over.
     */
    public void addStatus(Status st)
    {
	infos.addAll(st.infos);
	warnings.addAll(st.warnings);
	errors.addAll(st.errors);
    }


    public String getString()
    {
	TStringBuilder s = new TStringBuilder();
	s.addLn(title);
	s.addLn(mainText);
	s.addLn(TList.listToString(getAll(), "\n\n", true));
	return s.toString();
    }

    
    
}
