/*
 * JAXB type Invoice: an Extension with one property element, which is a string key/value pair, and
 * the required datafile attribute. Unlike CashLedger, it holds a single property set through
 * setProperty rather than a list.
 */
package datev.document;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * The invoice data file, with the property that names the invoice type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Invoice", propOrder = {
    "property"
})
public class Invoice
    extends Extension
{

    // Written as one property element. While it is null, the element is left out.
    protected Invoice.Property property;
    @XmlAttribute(name = "datafile", required = true)
    protected String datafile;

    public void setProperty(Invoice.Property value) {
        this.property = value;
    }

    public void setDatafile(String value) {
        this.datafile = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Property {

        /**
         * Both key and value are strings here, unlike the short key of CashLedger.Property.
         */
        @XmlAttribute(name = "key", required = true)
        protected String key;
        @XmlAttribute(name = "value", required = true)
        protected String value;

        public void setKey(String value) {
            this.key = value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

}
