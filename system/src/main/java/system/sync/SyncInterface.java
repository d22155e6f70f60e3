/*
 * Gives Sync an object's key and a difference check against its counterpart.
 */
package system.sync;

public interface SyncInterface<KeyType, ObjType extends SyncInterface>
{
    KeyType getKey();
    boolean equalsSync(ObjType otherObj, SyncResult result);

}
