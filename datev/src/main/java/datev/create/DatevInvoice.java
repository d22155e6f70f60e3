/*
 * Builds and validates the invoice XML for one record of type T. Callers pass the own-company data
 * to setOwnData, which also runs its checks, and may choose a Type. createXML then fills the fixed
 * header and the supplier party from DatevOwnData. It hands the Invoice to the subclass's addData
 * for the record-specific content and marshals the result against the invoice schema. Any failure
 * is reported in the Status and yields null.
 */
package datev.create;

import datev.invoice.Address;
import datev.invoice.Invoice;
import datev.invoice.InvoiceIssuer;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import system.status.Status;
import system.status.StatusItem;
import system.tools.TString;

public abstract class DatevInvoice<T> {
	private static final String XSD_INVOICE = "datev/xsd/Belegverwaltung_online_invoice_v030.xsd";
	private static final String XSD_TYPE_INVOICE = "datev/xsd_types/Belegverwaltung_online_types_v030.xsd";
	private static final String SCHEMA_LOCATION = "http://xml.datev.de/bedi/tps/invoice/v030 Belegverwaltung_online_invoice_v030.xsd";

	protected DatevOwnData ownData;
	protected boolean printXml = false;

	/**
	 * The data is stored even when init fails. The return value only tells whether the data is
	 * complete, and a null argument returns false.
	 */
	public boolean setOwnData(DatevOwnData ownData, Status st) {
		this.ownData = ownData;
		if (ownData != null) {
			return ownData.init(st);
		} else {
			return false;
		}
	}

	public enum Type {
		rechnung,
		gutschriftKorrektur,
		gutschriftGesetzl;
	};

	protected Type type = Type.rechnung;

	public void setType(Type type) {
		this.type = type;
	}

	/**
	 * gutschriftGesetzl gets an empty prefix, so file names for that type start without a letter
	 * code.
	 */
	public String getFileNamePrefix() {
		if (type == Type.rechnung) {
			return "AR";
		} else if (type == Type.gutschriftKorrektur) {
			return "GS";
		} else {
			return new String();
		}
	}

	/**
	 * The null branch is reached only when setType was called with null.
	 */
	public String getInvoiceTypeString() {
		if (type == Type.rechnung) {
			return "Rechnung";
		} else if (type == Type.gutschriftKorrektur) {
			return "Gutschrift/Rechnungskorrektur";
		} else if (type == Type.gutschriftGesetzl) {
			return "Gutschrift § 14 UStG";
		} else {
			return null;
		}
	}

	///////////////////////////////////////////////////////////////////////////

	protected abstract boolean addData(Invoice invoice, T r, Status st);

	/**
	 * ownData is read without a null check, so setOwnData must be called before this method.
	 */
	public String createXML(T r, Status st) {
		if (r == null) {
			st.addError("Rechnung für DATEV-Export fehlt");
			return null;
		}

		Invoice invoice = new Invoice();
		invoice.setDescription("DATEV Import invoices");
		invoice.setVersion("3.0");
		invoice.setXmlData("Kopie nur zur Verbuchung berechtigt nicht zum Vorsteuerabzug");
		invoice.setGeneratorInfo(ownData.ownName);
		invoice.setGeneratingSystem(ownData.generatingSystem);

		InvoiceIssuer from = new InvoiceIssuer();
		// Optional values are set only when non-empty, so blank ones are omitted from the XML.
		// Name, city, country and zip are always written.
		if (TString.isSet(ownData.taxNum))
			from.setTaxNo(ownData.taxNum);
		if (TString.isSet(ownData.vatIdNum))
			from.setVatId(ownData.vatIdNum);
		Address addrFrom = new Address();
		if (TString.isSet(ownData.email))
			addrFrom.setEmail(ownData.email);
		addrFrom.setName(ownData.ownName);
		if (TString.isSet(ownData.street))
			addrFrom.setStreet(ownData.street);
		addrFrom.setCity(ownData.city);
		addrFrom.setCountry(ownData.countryCode);
		addrFrom.setZip(ownData.postCode);
		from.setAddress(addrFrom);
		invoice.setSupplierParty(from);

		// A false result from the subclass aborts before marshalling, so no half-filled invoice is
		// validated.
		boolean ok = addData(invoice, r, st);
		if (!ok) {
			st.addError(new StatusItem("Problem beim Aufbereiten der Rechnungsdaten für DATEV-Export aufgetreten", r));
			return null;
		}

		// XML Erstellung
		String xml = DatevXmlValidation.validation(Invoice.class, invoice,
				XSD_INVOICE, XSD_TYPE_INVOICE, SCHEMA_LOCATION, st);
		if (printXml) {
			System.out.println("\n\n" + "XML " + r + " =================================================");
			System.out.println(xml);
			System.out.println("XML Ende =================================================");
		}
		// hasErrors also counts errors that were in the Status before this call. A Status passed
		// in with earlier errors therefore makes this method return null even for valid XML.
		if (st.hasErrors() || TString.isEmpty(xml)) {
			st.addError(new StatusItem("Problem bei XML-Validierung für DATEV-Export", r));
			return null;
		}

		return xml;
	}

	protected String numToString(BigDecimal bd, boolean negate, DecimalFormat format) {
		return DatevFormats.numToString(bd, negate, format);
	}
}
