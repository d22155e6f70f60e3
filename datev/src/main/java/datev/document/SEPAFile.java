/*
 * JAXB type SEPAFile, an Extension subclass that adds no fields of its own.
 */
package datev.document;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SEPAFile")
public class SEPAFile
    extends Extension
{

}
