/*
 * Stores an order number and a width per table ident and column ident, optionally tied to one
 * user, as rows of config_tableview through the DbObjectUuid base. addValues and getValues map the
 * fields to and from the table's columns. The static loaders fetch all rows for one table ident
 * and index them by column ident.
 */
package system.ui.xtable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import system.db.Conn;
import system.db.DbConf;
import system.db.DbObjectUuid;
import system.sql.SqlQuery;
import system.status.Status;

public class XTableColumnConfig extends DbObjectUuid 
{
    public static final String TABLENAME = "config_tableview";
    public String identTable;
    public String identColumn;
    public int colOrder;
    public int width;
    public UUID uuidUser;



    @Override
    protected String getTableName()
    {
        return TABLENAME;
    }




    @Override
    protected void addValues()
    {
        add("IDENT_TABLE", identTable);
        add("IDENT_COLUMN", identColumn);
        add("COL_ORDER", colOrder);
        add("WIDTH", width);
        add("UUID_USER", uuidUser);

    }

    @Override
    protected void getValues(Conn con, Status st)
    {
        // Reads the current result row of con, including the UUID key held in the base class.
        this.uuid = con.resUUID("UUID");
        this.identTable = con.resString("IDENT_TABLE");
        this.identColumn = con.resString("IDENT_COLUMN");
        this.colOrder = con.resInt("COL_ORDER");
        this.width = con.resInt("WIDTH");
        this.uuidUser = con.resUUID("UUID_USER");
    }



   /**
    * Rows of this user; a null uuidUser gives the rows without user.
    */
   public static ArrayList<XTableColumnConfig> loadByTableIdent(Class<? extends DbConf> dbConf, String identTable, UUID uuidUser)
    {
        Status st = new Status();
        // The table ident is escaped into the SQL text, while the user uuid is passed later as a
        // bound parameter.
        String sql = "SELECT * FROM " + TABLENAME + " WHERE IDENT_TABLE='"+ SqlQuery.escape(identTable) +"'";

        if (uuidUser == null) {
            // A separate IS NULL branch is needed because UUID_USER=? with a null value matches no
            // row in SQL.
            return loadList(dbConf, sql + " AND UUID_USER IS NULL", XTableColumnConfig.class, st);
        }
        return loadList(dbConf, sql + " AND UUID_USER=?", XTableColumnConfig.class, st, uuidUser);
    }



    public static HashMap<String, XTableColumnConfig> loadConfigMap(Class<? extends DbConf> dbConf, String identTable, UUID uuidUser)
    {
        ArrayList<XTableColumnConfig> configList = loadByTableIdent(dbConf, identTable, uuidUser);
        
        if (configList == null) return null;
        
        // else
        HashMap<String, XTableColumnConfig> map = new HashMap<>();
        // Keyed by identColumn; when two rows share a column ident, the later one in the list
        // replaces the earlier.
        configList.stream().forEach(conf -> {map.put(conf.identColumn, conf);});
        
        return map;
    }

}
