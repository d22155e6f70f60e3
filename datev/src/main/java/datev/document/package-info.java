/**
 * Places every element of this package in the qualified DATEV document namespace.
 */
@XmlSchema(namespace = "http://xml.datev.de/bedi/tps/document/v04.0", elementFormDefault = XmlNsForm.QUALIFIED)
package datev.document;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
