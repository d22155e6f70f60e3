/*
 * Records the outcome of exporting one item. It holds display fields for the table, the zip path,
 * the Status, and four flags that the export sets as each step succeeds. getErrorMsg turns the
 * flags into a status text, and isExportComplete decides whether the export finished. In a test
 * run the PDF and zip steps are not required.
 */
package datev.create;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.time.LocalDate;

import system.status.Status;
import system.tools.TString;

public class DatevLog<T> {
	private final T id;

	public String number;
	public LocalDate date;
	public String name;
	public BigDecimal total;

	private Path zipFile;
	private String errorMsg;
	private Status status;
	private boolean xmlCreated = false;
	private boolean archiveXmlCreated = false;
	private boolean zipCreated = false;
	private boolean pdfCreated = false;
	private final boolean testrun;

	public DatevLog(T id, boolean testrun) {
		this.id = id;
		this.testrun = testrun;
	}

	public void setErrorMessage(String msg) {
		this.errorMsg = msg;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public void setZipFile(Path zipFile) {
		this.zipFile = zipFile;
	}

	public Status getStatus() {
		return status;
	}

	public void setXmlCreated() {
		this.xmlCreated = true;
	}

	public void setArchiveXmlCreated() {
		this.archiveXmlCreated = true;
	}

	public void setPdfCreated() {
		this.pdfCreated = true;
	}

	public void setZipCreated() {
		this.zipCreated = true;
	}

	/**
	 * The first missing step in the order XML, archive XML, PDF decides the text. For example, a
	 * non-test run with both XMLs created but no PDF yields the PDF message. The result is stored
	 * in errorMsg, so later calls return it unchanged until setErrorMessage sets an empty or new
	 * message.
	 */
	public String getErrorMsg() {
		if (TString.isEmpty(errorMsg)) {
			if (!xmlCreated) {
				errorMsg = "XML-Daten der Rechnung konnten nicht erstellt werden";
			} else if (!archiveXmlCreated) {
				errorMsg = "XML-Daten des Archivs konnten nicht erstellt werden";
			} else if (!pdfCreated && !testrun) {
				errorMsg = "PDF-Beleg konnte nicht erstellt werden";
			} else if (isExportComplete())
				errorMsg = "OK";
			else {
				// Reached in a non-test run when both XMLs and the PDF exist but the zip was not
				// created.
				errorMsg = "Fehler";
			}
		}
		return errorMsg;
	}

	public boolean isExportComplete() {
		if (xmlCreated && archiveXmlCreated && (testrun || (zipCreated && pdfCreated))) {
			return true;
		} else
			return false;
	}

	public String getStringShort() {
		return "Rechnung " + number + " " + getErrorMsg() + "\n" + zipFile;
	}

	@Override
	public String toString() {
		return getStringShort() + "\n" + status;
	}
}
