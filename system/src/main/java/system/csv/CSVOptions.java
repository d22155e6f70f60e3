/*
 * Holds the settings shared by the CSV import and export subclasses: target file, field separator,
 * quote character and charset. Defaults are ';' and '"'; the charset stays null until set, and
 * subclasses then fall back to the platform default.
 */
package system.csv;

import java.nio.charset.Charset;
import java.nio.file.Path;

public class CSVOptions {

    protected Path path;
    protected char separator = ';';
    protected char quote = '"';
    protected Charset charset;

    public CSVOptions() {
    }

    public void setPath(Path path) {
	this.path = path;
    }

    public void setSeparator(char separator) {
	this.separator = separator;
    }

    public void setQuote(char quote) {
	this.quote = quote;
    }

    //**************************************************************************
    // Dateikodierung
    //**************************************************************************
    public void setCharset(Charset charset) {
	this.charset = charset;
    }

    /**
     * Both shortcuts go through setCharset, so they simply replace any charset set earlier.
     */
    public void setCharsetLatin() {
	setCharset(Charset.forName("ISO-8859-1"));
    }

    public void setCharsetUTF8() {
	setCharset(Charset.forName("UTF-8"));
    }

}
