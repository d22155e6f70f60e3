/*
 * Validates an XML string against a W3C XML Schema file and reports the result into the caller's
 * Status. Validator messages are collected in a separate Status and merged in after validation, so
 * the success info is added only when no errors occurred. start builds a sample TSepa payment,
 * writes its XML to a string, prints the XML and the status, and returns the XML.
 */
package system.tools;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import system.sepa.TSepa;
import system.status.Status;
import system.status.StatusItem;

public class TXmlValidation {

    public static boolean validate(String inputXml, Path schemaLocation, Status st) {
	// An empty input or a missing schema path returns false without adding any status entry.
	if (TString.isEmpty(inputXml) || schemaLocation == null)
	    return false;

	if (!Files.isRegularFile(schemaLocation)) {
	    st.addWarning(new StatusItem("XML-Schema-Datei zur Validierung wurde nicht gefunden", schemaLocation));
	    return false;
	}

	try {
	    SchemaFactory factory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");

	    // An invalid schema throws SAXException here, which the outer catch reports.
	    Schema schema = factory.newSchema(schemaLocation.toFile());

	    Validator validator = schema.newValidator();

	    // the validated document must not pull in external DTDs or schemas
	    try {
		// An empty string allows no protocol, so external DTDs and schemas referenced by the
		// document cannot be loaded.
		validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
		validator.setProperty(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
	    } catch (SAXException e) {
		// property not supported by this implementation
	    }

	    Status stValidator = new Status<>();

	    // The handler records problems and does not rethrow them, so validation goes on past
	    // errors and collects all of them.
	    validator.setErrorHandler(new ErrorHandler() {
		@Override
		public void warning(SAXParseException e) throws SAXException {
		    stValidator.addWarning(new StatusItem(null, "Warnhinweis bei XML-Validierung", null, e));
		    System.err.println(e);
		}

		@Override
		public void fatalError(SAXParseException e) throws SAXException {
		    stValidator.addError(new StatusItem(null, "Fehler bei XML-Validierung", null, e));
		    System.err.println(e);
		}

		@Override
		public void error(SAXParseException e) throws SAXException {
		    stValidator.addError(new StatusItem(null, "Fehler bei XML-Validierung", null, e));
		    System.err.println(e);
		}
	    });

	    Source source = new StreamSource(new StringReader(inputXml));
	    // This returns normally even when errors occurred, because the handler swallowed them, so
	    // success is read from stValidator.
	    validator.validate(source);

	    if (stValidator.hasNoErrors())
		st.addInfo("XML-Validierung war erfolgreich");

	    st.addStatus(stValidator);

	    // Warnings alone do not make the result false.
	    return stValidator.hasNoErrors();

	} catch (SAXException | IOException e) {
	    // malformed XML or an unreadable schema: the parser's exception is the cause
	    st.addError(new StatusItem(null, "Fehler bei XML-Validierung", null, e));
	    return false;
	}

    }

    public static String start() {
	Status st = new Status<>();
	TSepa sepa = new TSepa();
	sepa.AUFTRAGGEBER_IDENTIFIER = "DE98ZZZ09999999999";
	sepa.AUFTRAGGEBER = "Example Software";
	sepa.AUFTRAGGEBER_IBAN = "DE89370400440532013000";
	sepa.AUFTRAGGEBER_REFERENZ = "Referenz 123";

	TSepa.SepaZahlung z = sepa.getNeueZahlung();
	z.name = "zahlername";
	z.inhaber = "inhaberName";
	z.iban = "DE89370400440532013000";
	z.setBetrag(19.95f);
	z.verwendungszweck = "verwendungszweck";
	z.mandatsReferenz = "Mandatsref 998";
	z.mandatDatumUnterschrieben = LocalDate.now();

	// Problems from adding the payment and from creating the XML collect in st, which is printed
	// but not returned.
	sepa.addZahlung(z, false, st);

	StringWriter writer = new StringWriter();
	sepa.createSepaXml(null, writer, null, st);
	String xml = writer.toString();

	System.out.println(xml);
	System.out.println(st);

	return xml;
    }

}
