/**
 * Binds every JAXB class in this package to this namespace, with nested elements qualified too.
 */
@XmlSchema(namespace = "http://xml.datev.de/bedi/tps/ledger/v040", elementFormDefault = XmlNsForm.QUALIFIED)
package datev.ledger;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
