/*
 * Holds the two compared objects and the differences found between them, both as text and as enum
 * values, with each list created on first use.
 */
package system.sync;

import java.util.ArrayList;

import system.tools.TList;
import system.tools.TString;

public class SyncResult<ObjectType>
{
    private ArrayList<Enum> diffEnums;
    private ArrayList<String> diffs;
    private final ObjectType object1;
    private final ObjectType object2;


    public SyncResult(ObjectType obj1, ObjectType obj2)
    {
	this.object1 = obj1;
	this.object2 = obj2;
    }

    
    public ObjectType getObject1()
    {
	return object1;
    }

    
    public ObjectType getObject2()
    {
	return object2;
    }

    
    /**
     * Records the difference in both lists, so hasDiff and toString each see it.
     */
    public void addDiff(Enum enumDiff, String s)
    {
	addDiff(enumDiff);
	addDiff(s);
    }


    public void addDiff(String s)
    {
	if (diffs == null)
	    diffs = new ArrayList<>();
	diffs.add(s);
    }


    public void addDiff(Enum diffEnum)
    {
	if (diffEnums == null)
	    diffEnums = new ArrayList<>();
	diffEnums.add(diffEnum);
    }


    @Override
    public String toString()
    {
	// Only text differences appear in the output; enum-only differences do not.
	String s = TString.concat(object1.toString(), "\n", object2.toString(), null);
	return TString.concat(s, "\n", TList.listToString(diffs, "\n", true), null);
    }


    public boolean hasDiffs()
    {
	// True when either list holds an entry, so an enum-only difference also counts.
	return TList.isSet(diffs) || TList.isSet(diffEnums);
    }


    public boolean hasDiff(Enum enumDiff)
    {
	if (TList.isEmpty(diffEnums))
	    return false;
	else
	    return diffEnums.contains(enumDiff);
    }


}
