/*
 * Shows the eBay sales stored for a chosen account in a filterable table, and lets the user pull
 * new orders from eBay and turn orders into invoices. onInit builds the filter grid, the menus and
 * the table, and loads the account list. onInitToolBar wires the download and invoice buttons.
 * Every filter change, deletion and invoice run ends in reload(), which rebuilds the table's WHERE
 * clause from the name field and the hide-closed checkbox. fetchAllBuyerDetails is a static helper
 * that walks all stored sales under a WaitTask and refreshes buyer details for those of one
 * account.
 */
package newmod.ebay.ui;

import com.ebay.soap.eBLBaseComponents.CompleteStatusCodeType;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.UUID;

import javafx.event.ActionEvent;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TextField;
import javafx.scene.control.ToolBar;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.BorderPane;

import billing.invoice.service.InvoiceGenerator;
import newmod.ebay.api.EbayOrderFetcher;
import newmod.ebay.model.EbayAccount;
import newmod.ebay.model.EbaySale;
import newmod.ebay.model.EbaySaleMeta;
import system.sql.LeftJoin;
import system.status.Status;
import system.tools.TCal;
import system.tools.TColor;
import system.tools.TIcons;
import system.tools.TList;
import system.tools.TMsg;
import system.tools.TString;
import system.ui.XButton;
import system.ui.XLabel;
import system.ui.dialogs.BaseStage.StageSize;
import system.ui.dialogs.EditStage;
import system.ui.dialogs.MsgStatus;
import system.ui.layout.xgrid.XGrid;
import system.ui.wait.WaitTask;
import system.ui.xtable.XTable;
import system.ui.xtable.XTableColType;

public final class EbaySalesStage extends EditStage {
    
    /**
     * Picks the account used for bulk downloads and single-order lookups; onInit fills it and
     * preselects the first entry.
     */
    private final ComboBox<EbayAccount> accountBox = new ComboBox<>();
    /**
     * Assigned in onInit by the grid; each edit triggers reload(), which matches the text against
     * several buyer and invoice columns.
     */
    private TextField      nameField; 
    /**
     * Set to checked in onInit, so by default fully paid sales that already have an invoice are
     * hidden.
     */
    private final CheckBox hideClosedCheck = new CheckBox(
        "abgeschlossene ausblenden"
    );
    /**
     * Built at the end of onInit; the button handlers, the menu handlers and reload() all read it,
     * so it must exist before any of them run.
     */
    private XTable table;
    /**
     * Kept as a field so the "Neue Bestellungen abrufen" menu item can fire the same handler
     * instead of repeating it.
     */
    private XButton btnLoadData;
    
    public EbaySalesStage () {
        super();
    }
    
    @Override
    protected boolean onOkClicked(Object dataObject) {
        return true;
    }

    @Override
    protected void onInitToolBar (Object dataObject, ToolBar toolBar) {
        setCloseToolBar();
        btnLoadData = new XButton(
            TIcons.download, "Daten von ebay abrufen"
        );
        btnLoadData.setTooltip(new Tooltip(
            "neue Bestellungen und Status-Änderungen von ebay abrufen"
        ));
        XButton btnGenInvoices = new XButton(
            TIcons.textFile, "Rechnungen generieren"
        );
        btnGenInvoices.setTooltip(new Tooltip(
            "aus den Bestellungen Rechnungen generieren"
        ));
        toolBar.getItems().addAll(btnLoadData, btnGenInvoices);
        
        // Finds the time window to download and hands the work to a background EbayFetchTask. The
        // window starts either at a date the user enters or just after the newest stored sale.
        btnLoadData.setOnAction((ActionEvent event) -> {
            EbayAccount account = accountBox.getSelectionModel().getSelectedItem();
            if (account == null) {
                TMsg.error(this, "Kein ebay-Account ausgewählt");
                return;
            }
            Status status = new Status();

            // Errors are collected in status rather than thrown, so the handler checks hasErrors()
            // and stops before any eBay request is made.
            ZonedDateTime lastSaleTime = EbaySale.findLastSaleTime(account, status);
            if (status.hasErrors()) {
                MsgStatus.msg(this, "Fehler aufgetreten", status);
                return;
            }
            EbayOrderFetcher fetcher = new EbayOrderFetcher(account);
            // No stored sale for this account means a first download, so the user picks a start
            // date; today's date is offered as the default.
            if (lastSaleTime == null) {
                String fromStr = TMsg.input(
                    this, null, 
                    "Bislang sind noch keine abgerufenen Bestellungen vorhanden.", 
                    "Ab welchem Verkaufs-Datum soll abgerufen werden?",
                    TCal.toString(LocalDate.now())
                );
                // Cancel or an empty entry aborts quietly; text that TCal cannot parse gives null
                // and an error message.
                if (TString.isEmpty(fromStr)) return;
                LocalDate fromDate = TCal.toLocalDate(fromStr);
                if (fromDate == null) {
                    TMsg.error(this, "Datum ist ungültig");
                    return;
                }
                // The start is midnight of the chosen date in the system time zone, and the end is
                // five minutes past now. For example, 2024-03-01 becomes 2024-03-01T00:00 local.
                fetcher.fetchBetween(
                    ZonedDateTime.of(
                        LocalDateTime.of(fromDate, LocalTime.of(0, 0)), 
                        ZoneId.systemDefault()
                    ), 
                    ZonedDateTime.now().plusMinutes(5)
                );
            } else {
                // Starts one second after the last stored sale so that sale is not fetched again.
                // A last sale at 10:15:30 gives a start of 10:15:31.
                fetcher.fetchFrom(
                    lastSaleTime.plusSeconds(1),
                    ZonedDateTime.now().plusMinutes(5)
                );
            }
            
            // The same status object goes to the task, so the earlier checks and the task's own
            // errors end up in one report.
            EbayFetchTask task = new EbayFetchTask(this, this, status, fetcher, account);
            task.start();
        });
        
        // Uses the selected rows, or all rows after a confirmation if none are selected, and
        // generates one invoice per sale UUID.
        btnGenInvoices.setOnAction((ActionEvent event) -> {
            ArrayList<UUID> uuids = table.getSelectedUuidList();
            if (TList.isEmpty(uuids)) {
                uuids = table.getAllUuidList();
                if (TList.isEmpty(uuids)) {
                    TMsg.error(this, "Keine Bestellungen vorhanden");
                    return;
                }
                if (!TMsg.confirm(
                    this, null, "Rechnungen generieren", 
                    "Es wurden keine Bestellungen ausgewählt.", 
                    "Alle auswählen", null) 
                ) {
                    return;
                }
            }
            Status status = new Status();
            // All generate calls share one status, so one failing sale does not stop the loop; the
            // final message lists every problem together.
            for (UUID saleUuid : uuids) {
                InvoiceGenerator.generate(saleUuid, status);
            }
            // Reloads before showing the report so the invoice number column already shows the new
            // invoices.
            reload();
            MsgStatus.msg(this, "Rechnungs-Generierung abgeschlossen", status);
        });
    }

    @Override
    protected StageSize getStageSize() {
        return StageSize.maximized;
    }
    
    @Override
    protected String getWindowTitle() {
        return "Verkäufe bei ebay";
    }
    
    @Override
    protected void onInit(Object dataObject, BorderPane root) {
        // Checked before any listener is attached, so this initial state does not trigger a
        // reload.
        hideClosedCheck.setSelected(true);
        XGrid grid = new XGrid(6);
        grid.addLabelAndNode("Account", null, accountBox, true);
        grid.ln();
        nameField = grid.addTextField("Name / E-Mail", true);
        grid.ln();
        grid.addLabelAndNode("Filter", null, hideClosedCheck, true);
        grid.ln();
        grid.setDefaultConstraints();
        root.setTop(grid.getGridPane());
        
        // Uses the stage's inherited status. With no accounts the method returns here, so the
        // menus, the listeners and the table are never created.
        ArrayList<EbayAccount> ebayAccounts = EbayAccount.loadAll(status);
        if (TList.isEmpty(ebayAccounts)) {
            status.addError("Keine ebay-Accounts vorhanden");
            return;
        }
        accountBox.getItems().setAll(ebayAccounts);
        accountBox.getSelectionModel().select(0);
        
        MenuItem itNew = new MenuItem(
            "Neue Bestellungen abrufen"
        );
        MenuItem itGetSaleBySID = new MenuItem(
            "Bestellung abrufen"
        );
        MenuItem itGetBuyerDetails = new MenuItem(
            "Käuferdaten abrufen"
        );
        MenuItem itDelete = new MenuItem(
            "Bestellungen löschen", 
            new XLabel(TIcons.trash, TColor.error)
        );
        Menu menuFetch = new Menu(
            "Daten abrufen", null, 
            itNew, itGetSaleBySID,
            itGetBuyerDetails,
            itDelete
        );
        
        MenuItem itFetchOrders = new MenuItem(
            "Bestelldaten abrufen / aktualisieren"
        );
        MenuItem itFetchBuyerDetailsList = new MenuItem(
            "Buyer-Details abrufen"
        );
        MenuItem itGenerateInvoicePDFs = new MenuItem(
            "Rechnungen generieren"
        );
        MenuItem itUpdateInvoices = new MenuItem(
            "Rechnungen aktualisieren"
        );
        MenuItem itSendInvoices = new MenuItem(
            "Rechnungen senden"
        );
        MenuItem itSetEbaySerials = new MenuItem(
            "Serials generieren"
        );
        MenuItem itSendServiceMails = new MenuItem(
            "Leistungs-Mails senden"
        );
        MenuItem itCompleteDigitalSales = new MenuItem(
            "Verkauf abschließen (digital)"
        );
        MenuItem itCompletePhysicalSales = new MenuItem(
            "Verkauf abschließen (Warenversand)"
        );
        Menu menuAutomate = new Menu(
            "Automatisierung", new XLabel(TIcons.android),
            itFetchOrders,
            itFetchBuyerDetailsList,
            itGenerateInvoicePDFs,
            itUpdateInvoices,
            itSendInvoices,
            itSetEbaySerials,
            itSendServiceMails,
            itCompleteDigitalSales,
            itCompletePhysicalSales
        );
        MenuBar menuBar = new MenuBar(menuFetch, menuAutomate);
        getToolBar().getItems().add(menuBar);

        // Delegates to the toolbar button, so the account check and the date prompt behave the
        // same from both places.
        itNew.setOnAction(event -> btnLoadData.fire());

        // Fetches one order by its eBay order ID. If a row is selected, its stored order ID is
        // offered as the default in the input box.
        itGetSaleBySID.setOnAction((ActionEvent event) -> {
            Status st = new Status();
            String orderSID = null;
            UUID uuid = table.getSelectedUuid();
            if (uuid != null) {
                EbaySale sale = EbaySale.load(uuid, st);
                if (st.hasErrors()) {
                    MsgStatus.msg(this, "ebay-Verkauf konnte nicht geladen werden", st);
                    return;
                }
                orderSID = sale.orderId;
            }
            // The user may clear or change the ID; an empty result cancels the lookup.
            orderSID = TMsg.input(
                this, "ebay-Schnittstelle", 
                "ebay-Verkauf abrufen", "Order-ID", 
                orderSID
            );
            if (TString.isEmpty(orderSID)) return;
            EbayAccount account = accountBox.getSelectionModel().getSelectedItem();
            EbayOrderFetcher fetcher = new EbayOrderFetcher(account);
            // The order ID is registered first, then fetchOrders runs with the local status, whose
            // errors are then shown.
            fetcher.fetchOrder(orderSID);
            fetcher.fetchOrders(null, st);
            MsgStatus.msg(this, "Abruf durchgeführt", st);
        });
        
        // Refreshes buyer details for the selected sale only. It uses the account stored with that
        // sale, not the one chosen in the combo box, so it still works when the selection differs.
        itGetBuyerDetails.setOnAction(event -> {
            Status st = new Status();
            UUID uuid = table.getSelectedUuid();
            if (uuid == null) return;
            EbaySale sale = EbaySale.load(uuid, st);
            if (st.hasErrors() || sale == null) {
                MsgStatus.msg(this, "Kauf kann nicht geladen werden", st);
                return;
            }
            EbayAccount account = EbayAccount.load(sale.accountUuid, st);
            if (st.hasErrors() || account == null) {
                MsgStatus.msg(this, "ebay-Account kann nicht geladen werden", st);
                return;
            }
            // The call can fail by returning false or by adding errors, so both are checked before
            // the table is reloaded.
            boolean ok = EbayOrderFetcher.fetchBuyerDetails(account, sale, st);
            if (!ok || st.hasErrors()) {
                MsgStatus.msg(this, "Käuferdaten konnten nicht abgerufen werden", st);
                return;
            }
            reload();
        });
        
        itDelete.setOnAction((ActionEvent event) -> {
            // Reloads only when the delete reports changed rows; errors go to the stage's status.
            boolean ok = table.deleteSelectedByUuid(status).isUpdated();
            if (ok) reload();
        });

        itFetchOrders.setOnAction((event) -> {
            Status st = new Status("ebay-Bot geOrders");
            MsgStatus.msg(this, "Bestellungen abrufen beendet", st);
        });
        
        itFetchBuyerDetailsList.setOnAction((ActionEvent event) -> {
            Status st = new Status("ebay-Bot getBuyerDetails");
            MsgStatus.msg(this, "Rechnungsadressen abrufen beendet", st);
        });
        
        itGenerateInvoicePDFs.setOnAction((ActionEvent event) -> {
            Status st = new Status();
            MsgStatus.msg(this, "Rechnungserstellung beendet", st);
        });
        
        itUpdateInvoices.setOnAction((ActionEvent event) -> {
            Status st = new Status();
            MsgStatus.msg(this, "Verkauf abschließen beendet", st);
        });
        
        itSendInvoices.setOnAction((ActionEvent event) -> {
            Status st = new Status();
            MsgStatus.msg(this, "Rechnungsversand beendet", st);
        });
        
        itSetEbaySerials.setOnAction((ActionEvent event) -> {
            Status st = new Status();
            MsgStatus.msg(this, "Serial-Generierung beendet", st);
        });
        
        itSendServiceMails.setOnAction((ActionEvent event) -> {
            Status st = new Status();
            MsgStatus.msg(this, "Versand Leistungsmails beendet", st);
        });
        
        itCompleteDigitalSales.setOnAction((ActionEvent event) -> {
            Status st = new Status();
            MsgStatus.msg(this, "Verkauf abschließen beendet", st);
        });
        
        itCompletePhysicalSales.setOnAction((ActionEvent event) -> {
            Status st = new Status();
            MsgStatus.msg(this, "Verkauf abschließen beendet", st);
        });
        
        // Each keystroke and each checkbox toggle runs a new database query through reload().
        nameField.textProperty().addListener((obs, oldV, newV) -> reload());
        hideClosedCheck.selectedProperty().addListener((obs, oldV, newV) -> reload());
        
        // Column names refer to the ebay_orders table under the alias o; the alias is needed once
        // the invoice table is joined.
        table = new XTable("EbayOrders", EbaySaleMeta.INSTANCE);
        table.addTableName("ebay_orders", "o");
        table.setPrimaryKeyColumn("uuid");
        table.addColumn("created_time", "Kaufzeit", XTableColType.timestampUTC);
        table.addColumn("last_modified_time", "letzte\nÄnderung", XTableColType.timestampUTC);
        table.addColumn("order_id", "Order-ID", XTableColType.stringAverage);
        table.addColumn("user_id", "ebay-Name", XTableColType.stringAverage);
        table.addColumn("buyer_last_name", "Name\nKäufer", XTableColType.stringAverage);
        table.addColumn("buyer_first_name", "Vorname\nKäufer", XTableColType.stringAverage);
        table.addColumn("shipping_name", "Name\nLiefer", XTableColType.stringAverage);
        table.addColumn("email", "E-Mail", XTableColType.stringAverage);
        table.addColumn("order_status", "Kauf-Status", XTableColType.stringShort);
        table.addColumn("checkout_status", "Bezahl-Status", XTableColType.stringShort);
        table.addColumn("total", "Gesamtpreis", XTableColType.currency);
        table.addColumn("shipped_time", "versendet", XTableColType.timestampUTC);
        table.addColumn("nr", "Rechnung\nNr.", XTableColType.stringVeryShort);
        // A left join keeps sales that have no invoice; for them the nr column stays empty. It
        // also lets reload() search r.nr and r.empfaenger.
        table.add(new LeftJoin("R_DOKUMENTE", "r", "r.id = o.id_rechnung"));
        // The sort column is qualified with o so it cannot clash with a column of the joined
        // table.
        table.setDefaultSortColumn("o.created_time", false);
        root.setCenter(table);
        reload();
        
        // A double click opens the selected sale in an EbaySaleDialog owned by this stage; single
        // clicks only change the selection.
        table.getTableView().setOnMouseClicked(event -> {
            if (event.getClickCount() != 2) return;
            UUID uuid = table.getSelectedUuid();
            Status st = new Status();
            EbaySale sale = EbaySale.load(uuid, st);
            if (st.hasErrors() || sale == null) {
                MsgStatus.msg(null, "Verkauf konnte nicht geladen werden", st);
                return;
            }
            EbaySaleDialog dlg = new EbaySaleDialog();
            dlg.setOwner(this);
            dlg.open(sale);
        });
    }
    
    /**
     * Rebuilds the table filter and runs the query again. Searching by name or email and hiding
     * closed sales are combined with AND.
     */
    final void reload() {
        Tools.WhereClauseBuilder builder = new Tools.WhereClauseBuilder();
        builder.reset();
        // One search text is matched against all listed columns, including invoice number and
        // recipient from the joined r table.
        builder.addLike(
            "buyer_last_name, buyer_first_name, email, static_alias, user_id, r.nr, r.empfaenger", 
            nameField.getText()
        );
        if (hideClosedCheck.isSelected()) {
            // keep sales that are not completed or have no invoice yet
            Tools.WhereClauseBuilder builder2 = new Tools.WhereClauseBuilder();
            // Inside this group a row passes if either condition holds, so it is hidden only when
            // it is complete and also has an invoice. A COMPLETE sale without id_rechnung stays
            // visible.
            builder2.setOperator("OR");
            builder2.add(
                "o.checkout_status", "!=", 
                CompleteStatusCodeType.COMPLETE.name()
            );
            builder2.addCondition("o.id_rechnung IS NULL", false);
            // The OR group is nested as one condition so its OR does not mix with the outer
            // clause.
            builder.addCondition(builder2.build(), true);
        }
        table.setBedingung(builder.build());
        // The query is printed before the table is updated with the stage's status.
        table.printQuery();
        table.update(status);
    }

    // Fetches the buyer details for all stored sales of the given account.
    static boolean fetchAllBuyerDetails(EbayAccount account, WaitTask task, Status status) {
        // Reports progress through the given WaitTask, so it is meant to run inside a background
        // task, not on the UI thread.
        task.updateMessage("Rechnungsanschriften abrufen");
        task.updateProgress(-1L, -11L);
        // Loads every stored sale, whatever its account; the account filter is applied inside the
        // loop.
        ArrayList<EbaySale> sales = EbaySale.loadAll(status);
        if (status.hasErrors()) {
            return false;
        }
        // Returns false both on error and when there is nothing to do, so false means "nothing
        // updated", not only failure.
        if (TList.isEmpty(sales)) {
            return false;
        }
        if (account == null) {
            return false;
        }
        boolean updated = false;
        int i = 0;
        for (EbaySale sale : sales) {
            // Progress advances for every sale, including those of other accounts, so the bar
            // reaches the end at the list size.
            task.updateProgress(i++, sales.size());
            // Only sales of this account are sent to eBay; each success adds an info line with the
            // buyer's name to the shared status.
            if (account.uuid.equals(sale.accountUuid) && EbayOrderFetcher.fetchBuyerDetails(account, sale, status)) {
                updated = true;
                status.addInfo("Rechnungsanschrift aktualisiert für: " + sale.buyerName);
            }
        }
        // True if at least one sale got new buyer details, so the caller can decide whether to
        // reload.
        return updated;
    }

}
