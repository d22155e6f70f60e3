/**
 * Binds every JAXB class in this package to one XML namespace, and qualifies their elements with
 * it by default.
 */
@XmlSchema(namespace = "http://xml.datev.de/bedi/tps/invoice/v030", elementFormDefault = XmlNsForm.QUALIFIED)
package datev.invoice;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
