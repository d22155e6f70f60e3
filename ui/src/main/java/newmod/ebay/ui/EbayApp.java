/*
 * Sets up the program's globals and starts the JavaFX application; its main window has a toolbar
 * button that opens the ebay sales window, and the same window also opens once right after start.
 */
package newmod.ebay.ui;

import javafx.application.Platform;
import javafx.scene.control.ToolBar;
import javafx.scene.layout.BorderPane;

import system.global.Global;
import system.status.Status;
import system.tools.TIcons;
import system.ui.XButton;
import system.ui.dialogs.AbstractApp;

/**
 * The program: its main window opens the ebay sales window at start and from its button.
 */
public class EbayApp extends AbstractApp {

    public static void main(String[] args) {
        // Global.init must run before launch so the conf and database settings exist when the
        // window loads data.
        Global.init(new EbayGlobal());
        launch(args);
    }

    @Override
    protected boolean onInit(BorderPane basePane, Status st) {
        XButton btnSales = new XButton(TIcons.download, "Verkäufe bei ebay");
        btnSales.setOnAction(event -> openSales());
        basePane.setTop(new ToolBar(btnSales));
        // runLater opens the sales window only after onInit has returned and the main window is
        // built.
        Platform.runLater(this::openSales);
        return true;
    }

    private void openSales() {
        new EbaySalesStage().open(null);
    }
}
