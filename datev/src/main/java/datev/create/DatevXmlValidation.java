/*
 * Marshals a JAXB object to formatted XML while validating it against an XSD loaded from the
 * classpath. Validation events go to an XmlValidationHandler bound to the Status, so schema
 * problems are reported there. Exceptions while loading the schema or marshalling are printed,
 * added to the Status, and make the method return null.
 */
package datev.create;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.SAXException;

import system.status.Status;
import system.status.StatusItem;
import system.tools.TString;

public class DatevXmlValidation {
	public static String validation(Class clazz, Object object, String xsd, String xsdType, 
			String schemaLocation, Status st) {
		ClassLoader classLoader = DatevXmlValidation.class.getClassLoader();
		// The schema is loaded from the classpath using the resource path as given; the stream is
		// closed at the end.
		try (InputStream xsdStream = classLoader.getResourceAsStream(xsd)) {
			SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);

			StreamSource xsdSource = new StreamSource(xsdStream);

			JAXBContext jc = JAXBContext.newInstance(clazz);
			Marshaller marshaller = jc.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

			// The schema location attribute is written only when a location is given; otherwise
			// the root element carries none.
			if (TString.isSet(schemaLocation)) {
				marshaller.setProperty(Marshaller.JAXB_SCHEMA_LOCATION, schemaLocation);
			}

			Schema schema = sf.newSchema(xsdSource);
			marshaller.setSchema(schema);

			StringWriter sw = new StringWriter();
			XmlValidationHandler evtHdl = new XmlValidationHandler(st);
			marshaller.setEventHandler(evtHdl);
			// If the handler stops on a validation event, marshal throws a JAXBException, which is
			// caught below, and null is returned. If the handler lets marshalling continue, the
			// XML is returned and the problems stay in the Status.
			marshaller.marshal(object, sw);

			String xml = sw.getBuffer().toString();
			return xml;
		} catch (JAXBException | SAXException | IOException e) {
			System.err.println(e);
			st.addError(new StatusItem(null, "Fehler bei XML-Erstellung", xsd, e));
		}
		return null;
	}
}
