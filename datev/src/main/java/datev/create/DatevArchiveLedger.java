/*
 * Supplies the main extension for a cash ledger archive: a CashLedger entry that points to the
 * data file, with a property keyed 1 that carries yearMonth as text.
 */
package datev.create;

import datev.document.CashLedger;
import datev.document.Content;
import datev.document.Extension;

import java.time.YearMonth;

import system.status.Status;
import system.tools.TCal;

public class DatevArchiveLedger extends DatevArchive {
	/** Monat, der als Eigenschaft des Kassenbuchs übergeben wird */
	public YearMonth yearMonth;

	@Override
	protected Extension getMainExtension(Content content, String fileName, Status st) {
		CashLedger cl = new CashLedger();

		cl.setDatafile(fileName);

		CashLedger.Property prop = new CashLedger.Property();
		prop.setKey((short) 1);
		// yearMonth is read only here, so it must be set before getXML is called.
		prop.setValue(TCal.toString(yearMonth));
		cl.getProperty().add(prop);

		return cl;
	}
}
