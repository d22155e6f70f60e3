package datev.document;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A SEPA file of the document, by its name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SEPAFile")
public class SEPAFile
    extends Extension
{

    @XmlAttribute(name = "name", required = true)
    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
