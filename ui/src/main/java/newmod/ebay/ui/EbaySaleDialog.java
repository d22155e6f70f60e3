/*
 * Read-only view of one EbaySale: onInit lays out a one-column grid of label pairs, and OK saves
 * nothing. Times are shown as their UTC clock values, as the labels say.
 */
package newmod.ebay.ui;

import java.time.ZonedDateTime;

import javafx.scene.control.ToolBar;
import javafx.scene.layout.BorderPane;

import newmod.ebay.model.EbaySale;
import system.tools.TC;
import system.tools.TCal;
import system.ui.dialogs.BaseStage.StageSize;
import system.ui.dialogs.EditStage;
import system.ui.layout.xgrid.XGrid;

/**
 * Shows the stored data of one ebay sale; nothing is edited here.
 */
public final class EbaySaleDialog extends EditStage<EbaySale> {

    @Override
    protected boolean onOkClicked(EbaySale sale) {
        // Returns true without writing anything, since the dialog edits no field.
        return true;
    }

    @Override
    protected void onInitToolBar(EbaySale sale, ToolBar toolBar) {
        // The toolbar only closes the window; there is no save action.
        setCloseToolBar();
    }

    @Override
    protected StageSize getStageSize() {
        return StageSize.w600_h450;
    }

    @Override
    protected String getWindowTitle() {
        // getItem is the sale that the dialog was opened with.
        return "ebay-Verkauf " + getItem().orderId;
    }

    @Override
    protected void onInit(EbaySale sale, BorderPane root) {
        // A single column; each ln() starts the next label pair on a new row.
        XGrid grid = new XGrid(1);
        grid.addLabels("Order-ID", sale.orderId, true);
        grid.ln();
        grid.addLabels("Kaufzeit (UTC)", time(sale.createdTime), true);
        grid.ln();
        grid.addLabels("letzte Änderung (UTC)", time(sale.lastModifiedTime), true);
        grid.ln();
        grid.addLabels("ebay-Name", sale.userId, true);
        grid.ln();
        grid.addLabels("Name Käufer", sale.buyerName, true);
        grid.ln();
        grid.addLabels("Vorname Käufer", sale.buyerFirstName, true);
        grid.ln();
        grid.addLabels("Name Liefer", sale.shippingName, true);
        grid.ln();
        grid.addLabels("E-Mail", sale.email, true);
        grid.ln();
        grid.addLabels("Static Alias", sale.staticAlias, true);
        grid.ln();
        grid.addLabels("Kauf-Status", sale.orderStatus, true);
        grid.ln();
        grid.addLabels("Bezahl-Status", sale.checkoutStatus, true);
        grid.ln();
        // Formats the total with a euro sign whatever the currency of the order.
        grid.addLabels("Gesamtpreis", TC.toStringCurrency(sale.total, "€"), true);
        grid.ln();
        grid.addLabels("versendet (UTC)", time(sale.shippedTime), true);
        grid.ln();
        grid.setDefaultConstraints();
        root.setCenter(grid.getGridPane());
    }

    private static String time(ZonedDateTime utc) {
        // toLocalDateTime drops the zone, so the clock shown is the stored UTC time; a null time
        // gives null.
        return utc == null ? null : TCal.toString(utc.toLocalDateTime(), true, true);
    }
}
