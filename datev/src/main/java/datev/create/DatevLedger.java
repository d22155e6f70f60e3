/*
 * Builds and validates the ledger import XML for one record of type T, following the same sequence
 * as the invoice builder. setOwnData comes first. createXML then sets the fixed ledger header from
 * DatevOwnData, lets the subclass's addData fill the entries, and marshals against the ledger
 * schema through DatevXmlValidation. Failures are recorded in the Status and make createXML return
 * null.
 */
package datev.create;

import datev.invoice.Address;
import datev.invoice.InvoiceIssuer;
import datev.ledger.LedgerImport;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import system.status.Status;
import system.status.StatusItem;
import system.tools.TString;

public abstract class DatevLedger<T> {
	private static final String XSD_LEDGER = "datev/xsd/Belegverwaltung_online_ledger_import_v040.xsd";
	private static final String XSD_TYPE_LEDGER = "datev/xsd_types/Belegverwaltung_online_ledger_types_v040.xsd";
	private static final String SCHEMA_LOCATION = "http://xml.datev.de/bedi/tps/ledger/v040 Belegverwaltung_online_ledger_import_v040.xsd";

	protected DatevOwnData ownData;
	protected boolean printXml = false;

	/**
	 * The data is kept even when its checks fail. The return value reports whether init succeeded,
	 * and null yields false.
	 */
	public boolean setOwnData(DatevOwnData ownData, Status st) {
		this.ownData = ownData;
		if (ownData != null) {
			return ownData.init(st);
		} else {
			return false;
		}
	}

	///////////////////////////////////////////////////////////////////////////

	protected abstract boolean addData(LedgerImport ledger, T r, Status st);

	/**
	 * ownData is used without a null check, so setOwnData must have been called before this
	 * method.
	 */
	public String createXML(T r, Status st) {
		if (r == null) {
			st.addError("Belegsatz für DATEV-Export fehlt");
			return null;
		}

		LedgerImport ledger = new LedgerImport();
		ledger.setVersion("4.0");
		ledger.setGeneratorInfo(ownData.ownName);
		ledger.setGeneratingSystem(ownData.generatingSystem);
		ledger.setXmlData("Kopie nur zur Verbuchung berechtigt nicht zum Vorsteuerabzug");

		InvoiceIssuer from = new InvoiceIssuer();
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

		// A false result from addData stops the build before any XML is produced.
		boolean ok = addData(ledger, r, st);
		if (!ok) {
			st.addError(new StatusItem("Problem beim Aufbereiten der Belegsatzdaten für DATEV-Export aufgetreten", r));
			return null;
		}

		// XML Erstellung
		String xml = DatevXmlValidation.validation(LedgerImport.class, ledger,
				XSD_LEDGER, XSD_TYPE_LEDGER, SCHEMA_LOCATION, st);
		if (printXml) {
			System.out.println("\n\n" + "XML " + r + " =================================================");
			System.out.println(xml);
			System.out.println("XML Ende =================================================");
		}
		// Any error already in the Status, from this call or an earlier one, makes the result
		// null.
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
