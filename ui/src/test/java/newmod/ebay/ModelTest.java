/*
 * Checks invoice generation for eBay sale rows on the data EbayDb.reset prepares: a sale gets one
 * invoice linked through idRechnung, a second run reports the existing one, and bad input yields
 * errors.
 */
package newmod.ebay;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import billing.invoice.service.InvoiceGenerator;
import newmod.ebay.model.EbaySale;
import newmod.ebay.model.EbaySaleMeta;
import system.status.Status;

/** The sale rows and the invoices made of them. */
class ModelTest {

    @Test
    void invoiceMadeOnceAndLinked() throws Exception {
        // Each test resets the database first, since generating an invoice writes its id into the
        // sale row.
        EbayDb.reset(true);
        Status st = new Status();
        UUID bert = UUID.fromString("aaaaaaaa-0000-0000-0000-000000000002");
        assertTrue(InvoiceGenerator.generate(bert, st), st.toString());
        EbaySale sale = EbaySale.load(bert, st);
        InvoiceGenerator.Invoice invoice = InvoiceGenerator.Invoice.load(sale.idRechnung, st);
        assertEquals(1003, invoice.nr);
        assertEquals("Schulz", invoice.empfaenger);
        // compareTo rather than equals, because BigDecimal.equals also compares scale and would
        // reject 12.990 against 12.99.
        assertEquals(0, new BigDecimal("12.99").compareTo(invoice.betrag));

        Status again = new Status();
        // A second run returns false without any error, names the existing invoice 1003 in its
        // info text and keeps the link.
        assertFalse(InvoiceGenerator.generate(bert, again));
        assertTrue(again.hasNoErrors());
        assertTrue(again.getInfoString().contains("1003"));
        assertEquals(invoice.id, EbaySale.load(bert, st).idRechnung);
    }

    @Test
    void saleWithoutBuyerNameOrUnknownGetsNoInvoice() throws Exception {
        EbayDb.reset(true);
        Status st = new Status();
        EbaySale sale = EbaySale.load(UUID.fromString("aaaaaaaa-0000-0000-0000-000000000002"), st);
        sale.buyerName = null;
        sale.save(EbaySaleMeta.INSTANCE, st);
        assertFalse(InvoiceGenerator.generate(sale.uuid, st));
        assertTrue(st.getErrorString().contains("Name des Käufers fehlt"));
        // A failed run must leave the sale without an invoice.
        assertNull(EbaySale.load(sale.uuid, new Status()).idRechnung);
        Status unknown = new Status();
        // A random UUID matches no sale, so the run fails with an error.
        assertFalse(InvoiceGenerator.generate(UUID.randomUUID(), unknown));
        assertTrue(unknown.hasErrors());
    }
}
