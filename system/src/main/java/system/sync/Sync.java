/*
 * Compares two keyed sets of objects. Callers fill set 1 and set 2 through the add methods, and
 * execSync then splits the keys into those only in set 1, those only in set 2, and those in both.
 * Matched pairs are sorted by equalsSync into equal and not-equal maps, and each not-equal pair is
 * also kept with its SyncResult. Objects rejected while adding are reported as warnings in the
 * shared Status.
 */
package system.sync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.map.MultiKeyMap;

import system.status.Status;
import system.status.StatusItem;
import system.tools.TList;

public class Sync<KeyType, ObjType extends SyncInterface<KeyType, ObjType>>
{
    private final Status st = new Status();
    private final HashMap<KeyType, ObjType> menge1 = new HashMap<>();
    private final HashMap<KeyType, ObjType> menge2 = new HashMap<>();
    private final HashMap<KeyType, ObjType> onlyIn1 = new HashMap<>();
    private final HashMap<KeyType, ObjType> onlyIn2 = new HashMap<>();
    private final HashMap<ObjType, ObjType> matchEqual = new HashMap<>();
    private final HashMap<ObjType, ObjType> matchNotEqual = new HashMap<>();
    private final MultiKeyMap<ObjType, SyncResult<ObjType>> matchNotEqualWithResult = new MultiKeyMap<>();

    
    public Sync()
    {
    }

    
    public Status getStatus()
    {
	return st;
    }


    public boolean addTo1(ObjType syncObject)
    {
	return add(syncObject, menge1);
    }

    
    public boolean addTo2(ObjType syncObject)
    {
	return add(syncObject, menge2);
    }


    public void addAllTo1(List<ObjType> list)
    {
	addAll(list, menge1);
    }

    
    public void addAllTo2(List<ObjType> list)
    {
	addAll(list, menge2);
    }


    public HashMap<ObjType, ObjType> getMatchEqual()
    {
	return matchEqual;
    }

    
    public HashMap<ObjType, ObjType> getMatchNotEqual()
    {
	return matchNotEqual;
    }


    public MultiKeyMap<ObjType, SyncResult<ObjType>> getMatchNotEqualResults()
    {
	return matchNotEqualWithResult;
    }


    /**
     * Returns a fresh list, so callers cannot change the stored result through it.
     */
    public ArrayList<ObjType> getOnlyIn1()
    {
	return new ArrayList<>(onlyIn1.values());
    }

    
    public ArrayList<ObjType> getOnlyIn2()
    {
	System.out.println(onlyIn2);
	return new ArrayList<>(onlyIn2.values());
    }

    
    
    
    
    
    
    private void addAll(List<ObjType> listToAdd, HashMap<KeyType, ObjType> map)
    {
	if (TList.isEmpty(listToAdd))
	    return;
	
	for (ObjType obj : listToAdd)
	    add(obj, map);
    }
    
    
    private boolean add(ObjType syncObject, HashMap<KeyType, ObjType> map)
    {
	if (syncObject == null)
	    return false;

	KeyType key = syncObject.getKey();

	if (key == null)
	{
	    st.addWarning(new StatusItem("Sync", "key is null; object skipped", syncObject, null));
	    return false;
	}

	// The first object with a given key is kept; later duplicates are skipped with a warning and
	// false is returned.
	if (map.containsKey(key))
	{
	    st.addWarning(new StatusItem("Sync", "Key already added; object skipped", syncObject, null));
	    return false;
	}

	map.put(key, syncObject);
	return true;
    }

    
    public void execSync()
    {
	// Only results are cleared and the input sets stay, so objects added after an earlier run are
	// included when execSync is called again.
	onlyIn1.clear();
	onlyIn2.clear();
	matchEqual.clear();
	matchNotEqual.clear();
	matchNotEqualWithResult.clear();
	

	HashMap<KeyType, ObjType> match1 = new HashMap<>();
	HashMap<KeyType, ObjType> match2 = new HashMap<>();

	// split set 1 into keys present in both sets and keys only in set 1
	for (Map.Entry<KeyType, ObjType> entry : menge1.entrySet())
	{
	    KeyType key1 = entry.getKey();
	    ObjType obj1 = entry.getValue();
	    ObjType obj2 = menge2.get(key1);

	    // add never stores null values, so null here means the key is absent from set 2. Example:
	    // set 1 keys A and B and set 2 keys B and C give A only in 1, C only in 2, and B matched.
	    if (obj2 != null)
	    {
		match1.put(key1, obj1);
		match2.put(key1, obj2);
	    }
	    else
	    {
		onlyIn1.put(key1, obj1);
	    }
	}

	// keys of set 2 without a match
	for (Map.Entry<KeyType, ObjType> entry : menge2.entrySet())
	{
	    KeyType key2 = entry.getKey();
	    // match2 holds exactly the keys found in both sets, so any other key of set 2 belongs to
	    // onlyIn2.
	    if (!match2.containsKey(key2))
	    {
		ObjType obj2 = entry.getValue();
		onlyIn2.put(key2, obj2);
	    }
	}
	
	// compare matched pairs
	for (Map.Entry<KeyType, ObjType> entry : match1.entrySet())
	{
	    KeyType key1 = entry.getKey();
	    ObjType obj1 = entry.getValue();
	    ObjType obj2 = match2.get(key1);
	    SyncResult<ObjType> res = new SyncResult<>(obj1, obj2);
	    
	    // equalsSync may record its differences in res; only pairs judged unequal keep that
	    // result.
	    if (obj1.equalsSync(obj2, res))
	    {
		matchEqual.put(obj1, obj2);
	    }
	    else
	    {
		matchNotEqualWithResult.put(obj1, obj2, res);
		matchNotEqual.put(obj1, obj2);
	    }
	}
    }
}
