/*
 * Holds one status message: an optional code, text, details string and exception, plus a severity
 * type that Status sets when the item is added. toString renders the item as a block headed by its
 * severity.
 */
package system.status;

import system.tools.TStringBuilder;

public class StatusItem
{
    protected enum StatusType
    {
	error, warning, info;
    }

    protected StatusType type;
    public String code, text, details;
    public Exception exception;


    public StatusItem()
    {
    }


    public StatusItem(String code, String text, Object details, Exception exception)
    {
	this.code = code;
	this.text = text;
	// Details of any type are stored in their String.valueOf form, and null leaves the field null.
	if (details != null)
	    this.details = String.valueOf(details);
	this.exception = exception;
    }


    public StatusItem(String code, String text, Object details)
    {
	this.code = code;
	this.text = text;
	if (details != null)
	    this.details = String.valueOf(details);
    }


    public StatusItem(String text, Object details)
    {
	this.text = text;
	if (details != null)
	    this.details = String.valueOf(details);
    }


    public StatusItem(String text)
    {
	this.text = text;
    }


    @Override
    public String toString()
    {
	TStringBuilder s = new TStringBuilder();
	// An item never added to a Status has no type, so no severity word is written before the
	// separator.
	if (isError())
	    s.add("error");
	else if (isWarning())
	    s.add("warn");
	else if (isInfo())
	    s.add("info");
	s.add(":    ");
	s.add("[", code, "] ");
	s.addLn(text);
	s.addLn(details);
	if (exception != null)
	    s.addLn(exception.toString());
	return s.toString();
    }


    public boolean isError()
    {
	return (type == StatusType.error);
    }


    public boolean isWarning()
    {
	return (type == StatusType.warning);
    }


    public boolean isInfo()
    {
	return (type == StatusType.info);
    }


}
