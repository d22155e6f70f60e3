package billing.invoice.service;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.UUID;

import newmod.ebay.model.EbaySale;
import newmod.ebay.model.EbaySaleMeta;
import system.db.Conn;
import system.db.Dbcp;
import system.db.DbObjectId;
import system.status.Status;
import system.status.StatusItem;
import system.tools.TString;

/**
 * Makes the invoices of ebay sales.
 */
public final class InvoiceGenerator {

    /**
     * No instances: the class only holds the invoice type and static methods.
     */
    private InvoiceGenerator() {
    }

    /**
     * An invoice in R_DOKUMENTE.
     */
    public static final class Invoice extends DbObjectId {

        public static final String TABLENAME = "R_DOKUMENTE";

        public int nr;
        public String empfaenger;
        public LocalDate datum;
        public BigDecimal betrag;

        @Override
        public IdMethod getIdMethod() {
            return IdMethod.autoInc;
        }

        @Override
        protected String getTableName() {
            return TABLENAME;
        }

        @Override
        protected void addValues() {
            add("nr", nr);
            add("empfaenger", empfaenger);
            add("datum", datum);
            add("betrag", betrag);
        }

        @Override
        protected void getValues(Conn con) {
            nr = con.resInt("nr");
            empfaenger = con.resString("empfaenger");
            datum = con.resLocalDate("datum");
            betrag = con.resBigDecimal("betrag");
        }

        public static Invoice load(int id, Status st) {
            return load(EbaySaleMeta.INSTANCE, "SELECT * FROM " + TABLENAME + " WHERE id=?", Invoice.class, st, id);
        }
    }

    /**
     * Makes the invoice of one sale, dated today, for the sale's total, to the buyer's name as
     * stored, and links the sale to it. The number is the one after the highest invoice number
     * (1 for the first invoice). A sale with an invoice gets no second one (an info in the status);
     * a sale that cannot be loaded or lacks the buyer's name or the total is an error in the status.
     *
     * @return true if the invoice was made
     */
    public static boolean generate(UUID saleUuid, Status status) {
        EbaySale sale = EbaySale.load(saleUuid, status);
        if (sale == null) {
            status.addError(new StatusItem("Verkauf konnte nicht geladen werden", saleUuid));
            return false;
        }
        // Any stored invoice id counts as invoiced. The info shows that invoice's number, or "?"
        // when it cannot be loaded.
        if (sale.idRechnung != null) {
            Invoice existing = Invoice.load(sale.idRechnung, status);
            status.addInfo(new StatusItem("Rechnung ist bereits vorhanden: Nr. " + (existing == null ? "?" : existing.nr), "Order-ID " + sale.orderId));
            return false;
        }
        if (TString.isEmpty(sale.buyerName) || sale.total == null) {
            status.addError(new StatusItem(TString.isEmpty(sale.buyerName) ? "Name des Käufers fehlt" : "Gesamtpreis fehlt", "Order-ID " + sale.orderId));
            return false;
        }
        String empfaenger = TString.concat(sale.buyerFirstName, " ", sale.buyerName, null);

        // errors of this invoice alone, since the caller's status collects those of all sales
        Status st = new Status();
        Invoice invoice = new Invoice();
        invoice.nr = nextNumber(st);
        invoice.empfaenger = empfaenger;
        invoice.datum = LocalDate.now();
        invoice.betrag = sale.total;
        // The && keeps the invoice from being saved when numbering left an error in st.
        boolean ok = st.hasNoErrors() && invoice.save(EbaySaleMeta.INSTANCE, st);
        if (ok) {
            // This relies on save having filled in the auto-increment id.
            sale.idRechnung = invoice.id;
            ok = sale.save(EbaySaleMeta.INSTANCE, st);
            if (!ok) {
                // Without the link the invoice would belong to no sale, so it is removed again.
                invoice.delete(EbaySaleMeta.INSTANCE, st);
            }
        }
        // This invoice's messages reach the caller on success and on failure alike.
        status.addStatus(st);
        if (!ok) {
            return false;
        }
        status.addInfo(new StatusItem("Rechnung Nr. " + invoice.nr + " erstellt für " + empfaenger, "Order-ID " + sale.orderId));
        return true;
    }

    /**
     * The highest stored nr plus one, so 41 gives 42. nr stays 0 when the query fails or returns
     * no row, which makes the result 1. Without a connection the result is 0.
     */
    private static int nextNumber(Status st) {
        Conn con = Dbcp.getCon(EbaySaleMeta.INSTANCE, st);
        if (con == null) {
            return 0;
        }
        int nr = 0;
        if (con.execQuery("SELECT MAX(nr) AS max_nr FROM " + Invoice.TABLENAME) && con.next()) {
            nr = con.resInt("max_nr");
        }
        con.close();
        return nr + 1;
    }
}
