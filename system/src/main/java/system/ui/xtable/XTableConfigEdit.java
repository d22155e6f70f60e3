/*
 * A dialog that lists table columns, each with a checkbox ticked from its current visibility, and
 * writes the ticks back as visibility when OK is clicked. The column objects are changed in place,
 * so the caller's list sees the result. An existing TableColumn is not touched.
 */
package system.ui.xtable;

import java.util.ArrayList;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.Button;
import javafx.scene.control.ToolBar;
import javafx.scene.layout.BorderPane;

import org.controlsfx.control.CheckListView;

import system.tools.TIcons;
import system.ui.XButton;
import system.ui.dialogs.BaseStage;
import system.ui.dialogs.EditStage;

public class XTableConfigEdit extends EditStage<ArrayList<XTableColumn>>
{
    private final CheckListView<system.ui.xtable.XTableColumn> view = new org.controlsfx.control.CheckListView<>();

    @Override
    protected boolean onOkClicked(ArrayList<XTableColumn> item)
    {
        for (system.ui.xtable.XTableColumn col : view.getItems())
        {
            // Every listed column is written, so unchanged ones simply get their old value again.
            col.setVisible(view.getItemBooleanProperty(col).get());
        }
        return true;
    }





    @Override
    protected void onInitToolBar(ArrayList<XTableColumn> item, ToolBar toolBar)
    {
        Button bReset = new XButton(TIcons.undo, "Zurücksetzen");
        toolBar.getItems().add(bReset);
    }

    @Override
    protected BaseStage.StageSize getStageSize()
    {
        return null;
    }




    @Override
    protected String getWindowTitle()
    {
        return "Tabelle konfigurieren";
    }




    @Override
    protected void onInit(ArrayList<XTableColumn> colList, BorderPane pane)
    {
        // The view gets its own observable list but holds the same column objects, which is why
        // onOkClicked can change them directly.
        ObservableList<XTableColumn> list = FXCollections.observableArrayList(colList);
        view.setItems(list);

        pane.setCenter(view);

        for (XTableColumn col : colList)
        {
            view.getItemBooleanProperty(col).set(col.isVisible());
        }
    }

}
