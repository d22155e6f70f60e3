/*
 * Writes CSV, zip and PDF files and reads them back. It also runs an external command with a large
 * output, checks overwrite protection, and checks that the file walker skips a drive's system
 * folders. Every file lives in JUnit's temporary folder.
 */
package system;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.Table;

import system.csv.ExportDataToCSV;
import system.csv.ImportCSV;
import system.csv.TableData;
import system.print.PrPdf;
import system.status.Status;
import system.tools.TFileWalker;
import system.tools.TFiles;
import system.tools.TRun;
import system.tools.TZip;

/** CSV, zip and PDF files written by the framework and read back. */
class FilesTest {

	/**
	 * JUnit supplies a fresh folder for each test and removes it afterwards.
	 */
	@TempDir
	Path dir;

	@Test
	void csvExportedAndImported() {
		Path csv = dir.resolve("a.csv");
		ExportDataToCSV ex = new ExportDataToCSV();
		ex.setPath(csv);
		ex.setSeparator(';');
		ex.add("Name", "Meier");
		ex.add("Autor", "A");
		// Two values under "Autor" give two columns, so row 0 has 3 values with "B" at index 2.
		ex.add("Autor", "B");
		ex.nextLine();
		ex.add("Leer", "");
		// This line lists "Name" second, yet "Müller" is read at index 0, so values are placed by
		// header and not by order.
		ex.add("Name", "Müller");
		ex.nextLine();
		Status st = new Status();
		assertTrue(ex.export(st), st.toString());

		ImportCSV im = new ImportCSV();
		im.setPath(csv);
		im.setSeparator(';');
		TableData td = im.importCSV(st);
		assertEquals(2, td.getRowCount());
		assertEquals(3, td.getRows().get(0).length);
		assertEquals("Meier", td.getDataAt(0, 0));
		assertEquals("B", td.getDataAt(0, 2));
		assertEquals("Müller", td.getDataAt(1, 0));
	}

	@Test
	void csvWithBackslashesReadBackAsWritten() {
		Path csv = dir.resolve("c.csv");
		ExportDataToCSV ex = new ExportDataToCSV();
		ex.setPath(csv);
		// Backslashes and embedded quotes must come back unchanged with the default separator.
		ex.add("Pfad", "C:\\Temp\\Kasse\\export.csv");
		ex.add("Ordner", "C:\\Temp\\");
		ex.nextLine();
		ex.add("Pfad", "say \"hi\"");
		ex.add("Ordner", "D:\\");
		ex.nextLine();
		Status st = new Status();
		assertTrue(ex.export(st), st.toString());
		ImportCSV im = new ImportCSV();
		im.setPath(csv);
		TableData td = im.importCSV(st);
		assertEquals(2, td.getRowCount());
		assertEquals("C:\\Temp\\Kasse\\export.csv", td.getDataAt(0, 0));
		assertEquals("C:\\Temp\\", td.getDataAt(0, 1));
		assertEquals("say \"hi\"", td.getDataAt(1, 0));
	}

	@Test
	void emptyCsvFileGivesNoRows() throws Exception {
		Path csv = Files.createFile(dir.resolve("leer.csv"));
		ImportCSV im = new ImportCSV();
		im.setPath(csv);
		Status st = new Status();
		TableData td = im.importCSV(st);
		assertEquals(0, td.getRowCount(), st.toString());
	}

	@Test
	void csvExportWithoutRowsIsAnError() {
		ExportDataToCSV ex = new ExportDataToCSV();
		ex.setPath(dir.resolve("b.csv"));
		Status st = new Status();
		// No nextLine was called, so there is no row to export.
		assertFalse(ex.export(st));
		assertTrue(st.hasErrors());
	}

	@Test
	void zipWrittenAndRead() throws Exception {
		Path zip = dir.resolve("a.zip");
		Status st = new Status();
		TZip z = new TZip(zip);
		// Opening with false fails on a missing file, and opening with true creates it.
		assertFalse(z.open(false, st));
		assertTrue(z.open(true, st));
		assertTrue(z.write("Inhalt", Path.of("ordner.txt"), false, st), st.toString());
		// Writing the same entry a second time with false is refused.
		assertFalse(z.write("zweimal", Path.of("ordner.txt"), false, st));
		assertTrue(z.close(st));

		z.open(false, st);
		assertEquals("Inhalt", Files.readString(z.getFileSystem().getPath("ordner.txt"), StandardCharsets.UTF_8));
		z.close(st);
	}

	@Test
	void commandGetsAPathWithSpaceAsOneArgumentAndAllItsOutput() throws Exception {
		StringBuilder lines = new StringBuilder();
		// About 100000 lines, so the test passes only if all of the output is collected; the file
		// name contains a space.
		for (int i = 0; i < 100000; i++)
			lines.append("Zeile ").append(i).append('\n');
		Path file = Files.writeString(dir.resolve("mit leerzeichen.txt"), lines);
		TRun run = new TRun("cat");
		run.addArg(file);
		run.setOutputInConsole(false);
		assertEquals(0, run.runAndWait(), run.getErrorOutput());
		assertEquals(lines.toString(), run.getOutput());
	}

	@Test
	void existingFileIsOverwrittenOnlyWhenAllowed() throws Exception {
		Path file = Files.writeString(dir.resolve("a.txt"), "alt");
		Status st = new Status();
		// With overwrite false the call returns null and adds an error, and the file keeps "alt".
		assertNull(TFiles.saveStringToFile(file, "neu", null, false, st));
		assertTrue(st.hasErrors());
		assertEquals("alt", Files.readString(file));
		assertNotNull(TFiles.saveStringToFile(file, "neu", null, true, new Status()));
		assertEquals("neu", Files.readString(file));
	}

	@Test
	void fileWalkerSkipsTheSystemFoldersOfADrive() throws Exception {
		// Three folders each get a file, but only the one in "Daten" is expected.
		for (String name : new String[] { "$RECYCLE.BIN", "System Volume Information", "Daten" })
			Files.writeString(Files.createDirectories(dir.resolve("walk").resolve(name)).resolve("f.txt"), "x");
		ArrayList<TFileWalker.PathMeta> files = new TFileWalker().walkTree(dir.resolve("walk"), new Status());
		assertEquals(1, files.size());
		assertEquals(dir.resolve("walk/Daten/f.txt"), files.get(0).getPath());
	}

	/**
	 * Writes "Liste.pdf" into the given folder without opening it.
	 */
	static class TablePdf extends PrPdf<String[]> {
		final Path dir;
		TablePdf(String[] data, Path dir, Status st) { super(data, st); this.dir = dir; }
		@Override public boolean autoOpen() { return false; }
		@Override public String getFileName() { return "Liste"; }
		@Override public Path getDirectory() { return dir; }
		@Override
		protected boolean createPdf(String[] data, PdfWriter writer, PdfDocument pdfDoc, Status st) throws Exception {
			Document doc = new Document(pdfDoc);
			Table table = getTable(true, 30, 70);
			for (String s : data) table.addCell(str(s));
			doc.add(table.addStyle(styleDefault()));
			doc.close();
			return true;
		}
	}

	@Test
	void pdfWithTable() throws Exception {
		// A null element is among the cells, and the PDF is still expected to have one page.
		TablePdf pdf = new TablePdf(new String[] { "Nr", "Text", "1", null }, dir, new Status());
		assertTrue(pdf.createPdf());
		try (PdfDocument read = new PdfDocument(new PdfReader(dir.resolve("Liste.pdf").toFile()))) {
			assertEquals(1, read.getNumberOfPages());
			// The content bytes are read as ISO-8859-1 to look for the literal "Text".
			assertTrue(new String(read.getPage(1).getContentBytes(), StandardCharsets.ISO_8859_1).contains("Text"));
		}
	}
}
