package system.print;

import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Style;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.property.UnitValue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;

import system.global.Global;
import system.status.Status;
import system.status.StatusItem;
import system.tools.TRun;

/**
 * Basisklasse für die PDF-Erstellung.
 * 
 * Anwendung:
 * 
 * 1. Abgeleitete Klasse von PrPdf erstellen.
 * 2. Im Konstruktor über super() im Konstruktor von PrPdf den Typ der in der Ableitung verwendeten Datencontainers übergeben.
 * 3. Mittels Ableiten und implementieren der createPdf()-Methode das PDF erstellen.
 * 
 */
public abstract class PrPdf<T> {

	/**
	 * Set once in the constructor; passed unchanged to the abstract createPdf, so subclasses see
	 * the same instance as getData().
	 */
	private final T data;
	private final Status status;
	private Style styleDefault;
	private Style styleBold;
	private Style styleItalic;
	private Path outPath;

	protected T getData() {
		return data;
	}

	public abstract boolean autoOpen();

	public PrPdf(T data, Status st) {
		this.data = data;
		// A null status is replaced so createPdf can always record errors without null checks.
		if (st == null) {
			st = new Status();
		}
		status = st;
	}

	public boolean createPdf() {
		OutputStream out = null;
		try {
			// The path is computed once and cached in getOutPath; a null directory aborts before
			// any file is created.
			Path path = this.getOutPath();
			if (path == null) {
				return false;
			}
			// Files.newOutputStream creates or truncates the target, so an existing PDF of the
			// same name is overwritten.
			out = Files.newOutputStream(path);
			PdfWriter writer = new PdfWriter(out);
			PdfDocument pdfDoc = new PdfDocument(writer);

			// The subclass is responsible for closing pdfDoc; this method never closes the writer
			// or the stream.
			boolean ok = createPdf(data, writer, pdfDoc, this.status);
			if (ok) {
				// Opening happens only after a successful build and only when the subclass asks
				// for it.
				if (autoOpen()) {
					open();
				}
			}
			return ok;
		}
		catch (Exception e) {
			// Any exception from path resolution, file creation or the subclass ends here and is
			// reported as a status error, not rethrown; the file is closed.
			IOUtils.closeQuietly(out);
			status.addError(new StatusItem("Pdf1", "Problem bei PDF-Erstellung aufgetreten", this.getOutPath(), e));
			if (Global.get().isDebug()) {
				e.printStackTrace();
			}
			return false;
		}
	}

	/** override here to change the default font size */
	protected float getDefaultFontSize() {
		return 9F;
	}

	protected Style styleDefault() throws IOException {
		// Each style is built lazily once per instance, so a font size override must not depend on
		// state that changes later.
		if (styleDefault == null) {
			styleDefault = new Style();
			PdfFont fontNormal = PdfFontFactory.createFont("Helvetica");
			styleDefault.setFont(fontNormal).setFontSize(getDefaultFontSize());
		}
		return styleDefault;
	}

	protected Style styleBold() throws IOException {
		if (styleBold == null) {
			styleBold = new Style();
			PdfFont fontNormal = PdfFontFactory.createFont("Helvetica-Bold");
			styleBold.setFont(fontNormal).setFontSize(getDefaultFontSize());
		}
		return styleBold;
	}

	protected Style styleItalic() throws IOException {
		if (styleItalic == null) {
			styleItalic = new Style();
			PdfFont fontNormal = PdfFontFactory.createFont("Helvetica-Oblique");
			styleItalic.setFont(fontNormal).setFontSize(getDefaultFontSize());
		}
		return styleItalic;
	}

	protected abstract boolean createPdf(T data, PdfWriter writer, PdfDocument pdfDoc, Status st) throws Exception;

	/***************************************************************************
	 * 
	 * @param percent if true, column widths are percentages, else points
	 * @param colWidths column widths
	 * @return the table, or null if no column widths are given
	 */
	protected Table getTable(boolean percent, float... colWidths) {
		// A null or empty width list yields null, so callers must check before adding the table.
		if (colWidths == null || colWidths.length == 0) {
			return null;
		}

		ArrayList<UnitValue> cols = new ArrayList<>();

		for (float colWidth : colWidths) {

			// All columns share one unit; mixing percent and point widths in one table is not
			// possible here.
			int unit = percent ? UnitValue.PERCENT : UnitValue.POINT;
			UnitValue val = new UnitValue(unit, colWidth);
			cols.add(val);
		}
		UnitValue[] colArray = cols.toArray(new UnitValue[cols.size()]);
		return new Table(colArray);
	}

	/*******************************************************
	 * 
	 * @param s
	 * @return s, or an empty string if s is null
	 */
	protected String str(String s) {
		if (s == null) {
			return new String();
		}
		return s;
	}

	public void open() {
		TRun.openFile(getOutPath());
	}

	public abstract String getFileName();

	public abstract Path getDirectory();

	public Path getOutPath() {
		if (outPath == null) {
			Path path = getDirectory();
			if (path == null) {
				return null;
			}
			// The file name gets ".pdf" appended, e.g. "Rechnung" becomes "Rechnung.pdf" in
			// getDirectory().
			outPath = path.resolve(this.getFileName() + ".pdf");
		}
		return outPath;
	}
}
