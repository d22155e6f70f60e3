/*
 * Binds the XML type File, an Extension whose name attribute, set via setName, names one receipt
 * file. Its nested Property declares no fields.
 */
package datev.document;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A receipt file of the document, by its name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "File")
public class File
    extends Extension
{

    /**
     * Stays null until setName is called, and JAXB omits a null attribute.
     */
    @XmlAttribute(name = "name", required = true)
    protected String name;

    public void setName(String value) {
        this.name = value;
    }

    @XmlType(name = "")
    public static class Property {
    }

}
