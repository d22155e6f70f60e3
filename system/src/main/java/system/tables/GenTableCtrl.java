/*
 * Package-private state for a GenTable: its database configuration class, columns and query, whose
 * fields GenTable reads and writes directly.
 */
package system.tables;

import java.util.ArrayList;

import system.db.DbConf;
import system.sql.SqlQuery;

class GenTableCtrl
{
    private final GenTable table;
    protected final Class<? extends DbConf> dbConf;
    protected ArrayList<GenTableCol> colums = new ArrayList<>();
    protected SqlQuery sqlQuery;
    
    
    public GenTableCtrl(GenTable table, Class<? extends DbConf> dbConf)
    {
	this.table = table;
	this.dbConf = dbConf;
    }
    
}
