package newmod.ebay.model;

import system.db.DbConfXml;

/**
 * The program's database, as conf.xml names it under database.main; the eBay model loads and saves
 * through it.
 */
public class EbaySaleMeta extends DbConfXml {

    /**
     * A class handle, not an object: loads and saves pass it to choose this database.
     */
    public static final Class<EbaySaleMeta> INSTANCE = EbaySaleMeta.class;

    @Override
    protected String getConfName() {
        return "main";
    }

    @Override
    public DbType getDBType() {
        return DbType.MySQL;
    }

    @Override
    protected String getSuffix() {
        return null;
    }
}
