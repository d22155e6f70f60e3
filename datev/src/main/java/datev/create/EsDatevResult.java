/*
 * Shows a summary window for a list of export logs. onInit puts the logs into a table, counts
 * complete and incomplete entries into a grid on the left, and links two radio buttons to one
 * filter on that table. onInitToolBar removes the cancel button, and it adds an open-folder button
 * only if setOutDir ran before the toolbar is built. A double-click on a row passes that row's
 * status to showErrorMsg.
 */
package datev.create;

import datev.TaDatevLog;

import java.nio.file.Path;
import java.util.ArrayList;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Separator;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToolBar;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;

import system.tools.TFx;
import system.tools.TIcons;
import system.tools.TRun;
import system.ui.XButton;
import system.ui.XLabel;
import system.ui.dialogs.BaseStage;
import system.ui.dialogs.EditStage;
import system.ui.dialogs.MsgStatus;
import system.ui.layout.xgrid.XGrid;

public class EsDatevResult<T> extends EditStage<ArrayList<DatevLog<T>>> {

    /**
     * One table instance is used by onInit for content, filter and clicks, and by showErrorMsg for
     * the current selection.
     */
    private final TaDatevLog table = new TaDatevLog();
    /**
     * Stays null unless setOutDir is called, and then no open-folder button is added.
     */
    private Path targetDirForOpenButton;

    /** der Pfad des Export-Ordners. Wird benötigt, um einen Button "Ordner öffnen" anzuzeigen */
    public void setOutDir(Path targetDir) {
        targetDirForOpenButton = targetDir;
    }

    /**
     * Returns true for every item without looking at it.
     */
    @Override protected boolean onOkClicked(ArrayList<DatevLog<T>> item) {
        return true;
    }

    @Override protected void onInitToolBar(ArrayList<DatevLog<T>> item, ToolBar toolBar) {

        // Abbrechen-Button ist hier nicht nötig
        toolBar.getItems().remove(getCancelButton());

        // jetzt einen Button "Ordner im Explorer öffnen" einfügen
        if (targetDirForOpenButton != null) {
            var bOpenDir = new XButton(TIcons.folderOpen, "Export-Ordner öffnen");
            toolBar.getItems().add(bOpenDir);
            // The lambda reads the field when the button is clicked, not when the button is
            // created.
            bOpenDir.setOnAction(event -> TRun.openFolder(targetDirForOpenButton));
        }

        var lInfo = new XLabel("Doppelklick auf Eintrag, um Details zu Fehlern anzuzeigen");
        lInfo.setIcon(TIcons.info, null);
        toolBar.getItems().addAll(new Separator(), lInfo);
    }


    protected BaseStage.StageSize getStageSize() { return BaseStage.StageSize.w1360_h720; }

    protected String getWindowTitle() {
        return "DATEV-Export Zusammenfassung";
    }

    @Override
    protected void onInit(ArrayList<DatevLog<T>> logList, BorderPane pane) {

        // Anzahl ok/error
        int ok = 0, err = 0;
        // Every entry that is not complete counts as an error, so ok + err always equals
        // logList.size(); for example, 5 logs with 3 complete give ok=3 and err=2.
        for (DatevLog log : logList) {
            if (log.isExportComplete())
                ok++;
            else
                err++;
        }

        // Filter / Anzeige-Ansicht
        RadioButton rbAlle = new RadioButton("alle anzeigen");
        // No filter is set at start, so all entries show, which matches this initial selection.
        rbAlle.setSelected(true);
        RadioButton rbFehler = new RadioButton("nur Fehler anzeigen");
        TFx.setToggleGroup(rbAlle, rbFehler);

        pane.setCenter(table);
        table.getItems().setAll(logList);


        // links: Filter und Zusammenfassung
        var grid = new XGrid(2);
        // 1. Zeile
        grid.addNode(new HBox(rbAlle, rbFehler), true);
        grid.ln();
        // 2. Zeile
        grid.addLabels("Anzahl gesamt",         String.valueOf(logList.size()), true);
        // 3. Zeile
        grid.ln();
        grid.addLabels("erfolgreich exportiert",String.valueOf(ok), true);
        // 4. Zeile
        grid.ln();
        grid.addLabels("Fehler aufgetreten",    String.valueOf(err), true);
        grid.ln(); // 5. Zeile
        // Called after the last row so the constraints apply to every added node.
        grid.setDefaultConstraints();

        pane.setLeft(grid.getGridPane());

        // jetzt per Doppelklick die Details zum Fehler anzeigen
        table.getTableView().setOnMouseClicked(event -> {
            // Only a click count of exactly two opens the details; other counts only select.
            if (event.getClickCount() != 2) return;

            showErrorMsg();
        });

        // Logik: Filter einbauen
        EventHandler<ActionEvent> evt = event -> table.setFilter(logItem ->
            // Wenn ausgewählt, NUR Fehler anzeigen. Andernfalls alle anzeigen
            !rbFehler.isSelected() || !logItem.isExportComplete());
        // Both buttons share one handler that reads rbFehler each time; when it is selected, only
        // incomplete entries pass, otherwise every entry passes.
        rbAlle.setOnAction(evt);
        rbFehler.setOnAction(evt);


    }

    private void showErrorMsg() {
        DatevLog log = table.getSelectedItem();
        // A double-click with no selected row does nothing.
        if (log==null) return;

        MsgStatus.msg(this, log.getStringShort(), log.getStatus());
    }
}
