/*
 * Empty JAXB binding for the XML type level; it declares no fields.
 */
package datev.document;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "level")
public class Level {

}
