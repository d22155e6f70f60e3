/*
 * JUnit tests of the datev layer, driven by the DatevExample types and a cash-ledger subclass.
 * They check that createXML returns XML for good data and null with an error in its Status for bad
 * data. The archive writers must name the data file and the receipts, and DatevOwnData.init must
 * demand a postal code and a city. The Swedish VAT validator accepts one number and rejects
 * variants of it, and DatevLog reports the first step not yet done.
 */
package datev;

import static org.junit.jupiter.api.Assertions.*;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import datev.DatevExample.OwnData;
import datev.DatevExample.Rechnung;
import datev.DatevExample.RechnungXml;
import datev.create.DatevArchiveInvoice;
import datev.create.DatevArchiveLedger;
import datev.create.DatevLedger;
import datev.create.DatevLog;
import datev.create.DatevOwnData;
import datev.ledger.CashLedger;
import datev.ledger.LedgerImport;
import system.status.Status;
import vat.impl.SE;

class DatevTest {

	/** A cash ledger of one booking; a booking without text is invalid. */
	static class Kassenbuch extends DatevLedger<String[]> {
		/**
		 * Writes one consolidated cash booking with a fixed date, amount and currency. Only the
		 * booking text comes from the array, so a null element gives invalid ledger data.
		 */
		@Override
		protected boolean addData(LedgerImport ledger, String[] bookingText, Status st) {
			LedgerImport.Consolidate c = new LedgerImport.Consolidate();
			c.setConsolidatedAmount("10.00");
			c.setConsolidatedDate("2026-12-01");
			c.setConsolidatedCurrencyCode("EUR");
			CashLedger cl = new CashLedger();
			cl.setDate("2026-12-01");
			cl.setAmount("10.00");
			cl.setCurrencyCode("EUR");
			// The second ledger test passes a null here, and createXML must then return null with
			// an error that names bookingText.
			cl.setBookingText(bookingText[0]);
			c.getCashLedger().add(cl);
			ledger.setConsolidate(c);
			return true;
		}
	}

	@Test
	void invoiceXmlForGoodDataAndNullWithErrorsForBadData() {
		Status st = new Status();
		RechnungXml xml = new RechnungXml();
		assertTrue(xml.setOwnData(new OwnData(), st));
		String s = xml.createXML(DatevExample.beispiel(), st);
		// The Status text is the assertion message, so a failure shows why createXML returned
		// null.
		assertNotNull(s, st.toString());
		// The space in "RE 1001" has become a hyphen through cleanInvoiceId.
		assertTrue(s.contains("invoice_id=\"RE-1001\""));
		assertTrue(s.contains("name=\"Erika Mustermann\""));

		Rechnung bad = DatevExample.beispiel();
		bad.kunde = null;
		// A fresh Status, so the error check sees only the errors of the bad record.
		Status st2 = new Status();
		assertNull(xml.createXML(bad, st2));
		// The error text must mention the name attribute, which is missing because kunde is null.
		assertTrue(st2.getErrorString().contains("name"), st2.toString());
		// A null record also gives null rather than throwing.
		assertNull(xml.createXML(null, new Status()));
	}

	@Test
	void ledgerXmlForGoodDataAndNullWithErrorsForBadData() {
		Kassenbuch k = new Kassenbuch();
		Status st = new Status();
		k.setOwnData(new OwnData(), st);
		String s = k.createXML(new String[] { "Bareinnahme" }, st);
		assertNotNull(s, st.toString());
		// The booking text ends up as element content, not as an attribute.
		assertTrue(s.contains("<bookingText>Bareinnahme</bookingText>"));
		Status st2 = new Status();
		assertNull(k.createXML(new String[] { null }, st2));
		assertTrue(st2.getErrorString().contains("bookingText"), st2.toString());
	}

	@Test
	void archiveDocumentsForInvoiceAndCashLedger() {
		OwnData own = new OwnData();
		Status st = new Status();
		// Own data is initialised directly with init here, without setOwnData, before the archive
		// writers use it.
		own.init(st);
		String inv = new DatevArchiveInvoice().getXML(own, "AR1001.xml", new ArrayList<>(Arrays.asList("AR1001.pdf")), st);
		assertTrue(st.hasNoErrors(), st.toString());
		assertTrue(inv.contains("datafile=\"AR1001.xml\""));
		assertTrue(inv.contains("key=\"InvoiceType\" value=\"Outgoing\""));
		assertTrue(inv.contains("name=\"AR1001.pdf\""));

		DatevArchiveLedger ledger = new DatevArchiveLedger();
		// yearMonth is a public field and is set before getXML is called.
		ledger.yearMonth = YearMonth.of(2026, 12);
		// A null receipt list is accepted for the ledger archive: st must still hold no errors.
		String cash = ledger.getXML(own, "Kasse.xml", null, st);
		assertTrue(st.hasNoErrors(), st.toString());
		assertTrue(cash.contains("datafile=\"Kasse.xml\""));

		Status st2 = new Status();
		// A null data file name is reported as a datafile error in st2, not thrown.
		new DatevArchiveInvoice().getXML(own, null, null, st2);
		assertTrue(st2.getErrorString().contains("datafile"), st2.toString());
	}

	@Test
	void ownDataNeedsNamePostCodeAndCity() {
		// Only the name is set, so init must fail because the postal code and city are missing.
		DatevOwnData own = new DatevOwnData() {
			@Override
			protected boolean onInit(Status st) {
				ownName = "Firma";
				return true;
			}
		};
		Status st = new Status();
		assertFalse(own.init(st));
		// The messages are German ("PLZ fehlt", "Ort fehlt"), and since a name was set, no error
		// may mention Name.
		assertTrue(st.getErrorString().contains("PLZ fehlt") && st.getErrorString().contains("Ort fehlt") && !st.getErrorString().contains("Name"));
	}

	@Test
	void swedishVatNumber() {
		SE se = new SE();
		// One accepted number and three rejected variants: a digit changed in the middle, the last
		// digit changed, and the same digits with an SE prefix.
		assertTrue(se.validate("556188840401"));
		assertFalse(se.validate("556188840501"));
		assertFalse(se.validate("556188840400"));
		assertFalse(se.validate("SE556188840401"));
	}

	@Test
	void logTextFollowsTheSteps() {
		DatevLog<Integer> log = new DatevLog<>(1, false);
		// Each message names the first step not yet done, in the order invoice XML, archive XML,
		// PDF.
		assertEquals("XML-Daten der Rechnung konnten nicht erstellt werden", new DatevLog<>(1, false).getErrorMsg());
		DatevLog<Integer> noArchive = new DatevLog<>(1, false);
		noArchive.setXmlCreated();
		assertEquals("XML-Daten des Archivs konnten nicht erstellt werden", noArchive.getErrorMsg());
		log.setXmlCreated();
		log.setArchiveXmlCreated();
		// With true as the second constructor argument, the XML and archive steps alone already
		// give OK. The log with false still lacks the PDF step.
		DatevLog<Integer> test = new DatevLog<>(2, true);
		test.setXmlCreated();
		test.setArchiveXmlCreated();
		assertEquals("OK", test.getErrorMsg());
		assertEquals("PDF-Beleg konnte nicht erstellt werden", log.getErrorMsg());
		// After the XML, archive and PDF steps, the export is still incomplete and reports the
		// generic "Fehler" until setZipCreated is called.
		DatevLog<Integer> noZip = new DatevLog<>(3, false);
		noZip.setXmlCreated();
		noZip.setArchiveXmlCreated();
		noZip.setPdfCreated();
		assertFalse(noZip.isExportComplete());
		assertEquals("Fehler", noZip.getErrorMsg());
		noZip.setZipCreated();
		assertTrue(noZip.isExportComplete());
	}
}
