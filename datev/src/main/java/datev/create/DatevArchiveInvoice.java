/*
 * Supplies the main extension for an invoice archive: an Invoice entry that points to the given
 * data file and carries the property InvoiceType = Outgoing.
 */
package datev.create;

import datev.document.Content;
import datev.document.Extension;
import datev.document.Invoice;

import system.status.Status;

public class DatevArchiveInvoice extends DatevArchive {

	@Override
	protected Extension getMainExtension(Content content, String fileName, Status st) {
		Invoice invoice = new Invoice();

		invoice.setDatafile(fileName);

		Invoice.Property prop = new Invoice.Property();
		prop.setKey("InvoiceType");
		prop.setValue("Outgoing");
		invoice.setProperty(prop);

		return invoice;
	}
}
