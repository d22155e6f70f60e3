/*
 * Holds the settings of one table column: its database name and table alias, header text, width
 * preset, visibility, an optional combo list for showing values, and a stored configuration. The
 * JavaFX TableColumn is built lazily from the header text and width preset on first request, or it
 * can be supplied from outside.
 */
package system.ui.xtable;

import javafx.scene.control.TableColumn;

import system.tools.TComboItem;
import system.tools.TComboList;
import system.tools.TString;

/**
 * Dieses Objekt speichert alle möglichen Daten über eine Spalte
 */
public class XTableColumn
{
    private String name; // Der Name der Spalte z.B. Strasse
    private String tableKuerzel; // Das Tabellenkürzel
    private String visibleName; // Der angezeigte Titel der Spalte
    private String columnName; // Der Spaltenname in der Datenbank ohne Tabellenkürzel

    private TComboList comboList;

    private XTableColType tableColType;
    protected XTableColumnConfig columnConfig;

    private boolean visible = true;

    private TableColumn tableColumn;




    // setter & getter
    public void setName(String name)
    {
        this.name = name;
    }

    public void setVisibleName(String visibleName)
    {
        if (visibleName == null)
        {
            // A null header is derived from columnName, so setColumnName() must be called first;
            // "STRASSE" or "strasse" becomes "Strasse". If columnName is null or empty, this
            // throws.
            visibleName = columnName.substring(0, 1).toUpperCase() + columnName.substring(1).toLowerCase();
        }

        this.visibleName = visibleName;
    }

    protected void setTableColType(XTableColType tableColType)
    {
        this.tableColType = tableColType;
    }

    protected XTableColType getTableColType()
    {
        return tableColType;
    }


    protected void setTableKuerzel(String tableKuerzel)
    {
        this.tableKuerzel = tableKuerzel;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public String geVisibleName()
    {
        return visibleName;
    }

    public TableColumn getTableColumn()
    {
        // Created only once, so header text or width presets set later are not carried over to an
        // existing TableColumn. Without a width preset, the JavaFX default widths apply.
        if (tableColumn == null)
        {
            tableColumn = new TableColumn(geVisibleName());

            if (tableColType != null)
            {
                tableColumn.setMinWidth(tableColType.getMinWidth());
                tableColumn.setMaxWidth(tableColType.getMaxWidth());
                tableColumn.setPrefWidth(tableColType.getPrefWidth());
            }
        }

        return tableColumn;
    }

    public String getTableKuerzel()
    {
        return tableKuerzel;
    }

    public String getColumnName()
    {
        return columnName;
    }
    
    
    public String getColumnNameMitKuerzel()
    {
        return TString.concat(tableKuerzel, ".", columnName, null);
    }




    public void setColumnName(String tableColumnName)
    {
        this.columnName = tableColumnName;
    }


    /**
     * Replaces the lazily built column, so widths from the preset are not applied to a column set
     * here.
     */
    public void setTableColumn(TableColumn tableColumn)
    {
        this.tableColumn = tableColumn;
    }


    public void setComboList(TComboList comboList)
    {
        this.comboList = comboList;
    }


    public XTableColumnConfig getColumnConfig()
    {
        return columnConfig;
    }



    public boolean hasComboList()
    {
        return comboList != null;
    }

    public String getComboValue(Object key)
    {
        // Callers must check hasComboList() first, since a null comboList throws here. A key with
        // no matching item is shown as "-".
        TComboItem item = comboList.getComboItemByKey(key);
        
        if (item == null) return "-";
        
        // else
        return item.toString();
    }




    public String toStringDebug()
    {
        return columnName + " | " + visibleName + " | " + visible;
    }



    @Override
    public String toString()
    {
        return visibleName;
    }

}
