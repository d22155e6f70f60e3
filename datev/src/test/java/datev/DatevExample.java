/*
 * Walks a caller through the datev library end to end. Rechnung holds one invoice record, OwnData
 * supplies the issuer in onInit, and RechnungXml maps a record onto the invoice objects in
 * addData. main registers the own data first, then prints the invoice XML and the archive
 * document. The archive document names the XML file and a PDF with the same base name. Last, main
 * prints the Status that collected the errors of both calls.
 */
package datev;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

import datev.create.DatevArchiveInvoice;
import datev.create.DatevFormats;
import datev.create.DatevInvoice;
import datev.create.DatevOwnData;
import datev.invoice.Address;
import datev.invoice.Invoice;
import datev.invoice.InvoiceInfo;
import datev.invoice.InvoiceIssuer;
import datev.invoice.InvoiceItemList;
import datev.invoice.InvoiceParticipant;
import datev.invoice.PriceLineAmount;
import datev.invoice.TaxLine;
import datev.invoice.TotalAmount;
import system.status.Status;

/**
 * The library as a caller uses it: one invoice record as invoice XML and its archive document.xml.
 * Run: mvn -q -pl datev exec:java -Dexec.classpathScope=test -Dexec.mainClass=datev.DatevExample
 */
public class DatevExample {

	/** One invoice record of the caller. */
	public static class Rechnung {
		/**
		 * Public fields with no checks. A null here, such as kunde, only shows up when createXML
		 * fails, as DatevTest shows.
		 */
		public String nr, kunde, strasse, plz, ort;
		public LocalDate datum;
		public BigDecimal netto, mwst;
	}

	public static class OwnData extends DatevOwnData {
		@Override
		protected boolean onInit(Status st) {
			// RechnungXml.addData later reads these values through ownData. Returning true reports
			// a successful init.
			ownName = "Beispiel GmbH";
			street = "Hauptstr. 1";
			postCode = "10115";
			city = "Berlin";
			countryCode = "DE";
			currencyCode = "EUR";
			generatingSystem = "Beispiel";
			return true;
		}
	}

	public static class RechnungXml extends DatevInvoice<Rechnung> {
		/**
		 * Called by createXML with one record. It fills the info, issuer, recipient, one item line
		 * and the totals, then returns true. A null datum, netto or mwst throws here.
		 */
		@Override
		protected boolean addData(Invoice invoice, Rechnung r, Status st) {
			InvoiceInfo info = new InvoiceInfo();
			// cleanInvoiceId turns "RE 1001" into "RE-1001", which DatevTest finds in the
			// invoice_id attribute.
			info.setInvoiceId(DatevFormats.cleanInvoiceId(r.nr));
			// LocalDate.toString gives ISO yyyy-MM-dd, e.g. 2026-12-01. Invoice date and delivery
			// date are the same here.
			info.setInvoiceDate(r.datum.toString());
			info.setDeliveryDate(r.datum.toString());
			info.setInvoiceType(getInvoiceTypeString());
			invoice.setInvoiceInfo(info);

			InvoiceIssuer party = new InvoiceIssuer();
			Address own = new Address();
			// The issuer's values come from the ownData given to setOwnData. Street is not set for
			// the issuer.
			own.setName(ownData.ownName);
			own.setZip(ownData.postCode);
			own.setCity(ownData.city);
			own.setCountry(ownData.countryCode);
			party.setAddress(own);
			invoice.setInvoiceParty(party);

			InvoiceParticipant to = new InvoiceParticipant();
			Address addr = new Address();
			addr.setName(r.kunde);
			addr.setStreet(r.strasse);
			addr.setZip(r.plz);
			addr.setCity(r.ort);
			// The recipient's country is fixed to DE rather than taken from the record.
			addr.setCountry("DE");
			to.setAddress(addr);
			invoice.setInvoiceRecipient(to);

			// Gross is net plus VAT as given, not recomputed from the rate. For the sample this is
			// 100.00 + 19.00 = 119.00.
			BigDecimal brutto = r.netto.add(r.mwst);
			InvoiceItemList item = new InvoiceItemList();
			item.setDescriptionShort("Rechnung " + r.nr);
			item.setQuantity("1");
			PriceLineAmount price = new PriceLineAmount();
			// Amounts are passed as text in the two-decimal format from getDeci2: 100.00 net and
			// 119.00 gross for the sample.
			price.setNetPriceLineAmount(numToString(r.netto, false, DatevFormats.getDeci2()));
			price.setGrossPriceLineAmount(numToString(brutto, false, DatevFormats.getDeci2()));
			// The 19.00 rate is fixed here and on the tax line; it is not derived from mwst and
			// netto.
			price.setTax("19.00");
			price.setCurrency(ownData.currencyCode);
			item.setPriceLineAmount(price);
			// getInvoiceItemList returns a list to add to. This record yields exactly one line.
			invoice.getInvoiceItemList().add(item);

			TotalAmount total = new TotalAmount();
			TaxLine tax = new TaxLine();
			tax.setTax("19.00");
			tax.setTaxAmount(numToString(r.mwst, false, DatevFormats.getDeci2()));
			total.getTaxLine().add(tax);
			total.setNetTotalAmount(numToString(r.netto, false, DatevFormats.getDeci2()));
			// With a single item line, the totals repeat that line's net and gross amounts.
			total.setTotalGrossAmountExcludingThirdPartyCollection(numToString(brutto, false, DatevFormats.getDeci2()));
			total.setCurrency(ownData.currencyCode);
			invoice.setTotalAmount(total);
			return true;
		}
	}

	public static Rechnung beispiel() {
		Rechnung r = new Rechnung();
		r.nr = "RE 1001";
		r.kunde = "Erika Mustermann";
		r.strasse = "Weg 2";
		r.plz = "50667";
		r.ort = "Köln";
		// DatevTest relies on nr and kunde of this sample, through the invoice_id and name
		// attributes.
		r.datum = LocalDate.of(2026, 12, 1);
		r.netto = new BigDecimal("100.00");
		r.mwst = new BigDecimal("19.00");
		return r;
	}

	public static void main(String[] args) {
		Status st = new Status();
		OwnData ownData = new OwnData();
		RechnungXml invoiceXml = new RechnungXml();
		// addData reads ownData, so setOwnData is called before createXML.
		invoiceXml.setOwnData(ownData, st);
		Rechnung r = beispiel();
		// The file name is the prefix plus the cleaned id plus .xml, e.g. prefix + "RE-1001" +
		// ".xml". The archive document names this same file.
		String fileName = invoiceXml.getFileNamePrefix() + DatevFormats.cleanInvoiceId(r.nr) + ".xml";
		System.out.println(invoiceXml.createXML(r, st));
		// The receipt list holds one PDF whose name is the XML name with .xml replaced by .pdf.
		System.out.println(new DatevArchiveInvoice().getXML(ownData, fileName, new ArrayList<>(Arrays.asList(fileName.replace(".xml", ".pdf"))), st));
		// Prints the Status that both calls wrote into, so errors of either step appear here.
		System.out.println(st);
	}
}
