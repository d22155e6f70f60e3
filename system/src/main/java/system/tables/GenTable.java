/*
 * Shows a JavaFX TableView in the center of a BorderPane. Column definitions, the SQL query and
 * the database configuration class are handed to a GenTableCtrl created in the constructor.
 */
package system.tables;

import javafx.scene.control.TableView;
import javafx.scene.layout.BorderPane;

import system.db.DbConf;
import system.sql.Column;
import system.sql.SqlQuery;
import system.tools.TString;

public class GenTable<T> extends BorderPane
{
    protected final TableView tableView = new TableView();
    private final GenTableCtrl ctrl;
    
     
    public GenTable(Class<? extends DbConf> dbConf)
    {
	setCenter(tableView);
	ctrl = new GenTableCtrl(this, dbConf);
    }

    
    public GenTableCol addCol(Column sqlColumn, String visibleName)
    {
	// An empty display name falls back to the column's toString text.
	if (TString.isEmpty(visibleName))
	    visibleName = sqlColumn.toString();
	
	GenTableCol col = new GenTableCol(sqlColumn, visibleName);
	ctrl.colums.add(col);
	return col;
    }


    public void setSqlQuery(SqlQuery sqlQuery)
    {
	ctrl.sqlQuery = sqlQuery;
    }
    

    public SqlQuery getSqlQuery()
    {
	return ctrl.sqlQuery;
    }


    public TableView getTableView()
    {
	return tableView;
    }
    
    
    
    
}
