/*
 * Pairs an SQL column with the name shown for it; both are fixed at construction.
 */
package system.tables;

import system.sql.Column;

public class GenTableCol
{
    private final Column sqlCol;
    private final String visibleName;

    
    public GenTableCol(Column sqlCol, String visibleName)
    {
	this.sqlCol = sqlCol;
	this.visibleName = visibleName;
    }
    
    
}
