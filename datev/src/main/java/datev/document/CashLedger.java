/*
 * Binds the XML type CashLedger through JAXB field access. It holds a list of key/value property
 * elements and a required datafile attribute. Callers add entries to the live list that
 * getProperty returns and set the file name with setDatafile.
 */
package datev.document;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * The data file of the CashLedger with its properties, such as the month of the ledger.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CashLedger", propOrder = {
    "property"
})
public class CashLedger
    extends Extension
{

    // Carries no annotation, so field access maps it to repeated property elements. It stays null
    // until getProperty is first called.
    protected List<CashLedger.Property> property;
    @XmlAttribute(name = "datafile", required = true)
    protected String datafile;

    // Creates the list on first call and then always returns that same instance. There is no
    // setter, so entries are added directly to this list.
    public List<CashLedger.Property> getProperty() {
        if (property == null) {
            property = new ArrayList<CashLedger.Property>();
        }
        return this.property;
    }

    public void setDatafile(String value) {
        this.datafile = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Property {

        /**
         * Because the key is a short, keys must lie in -32768..32767. As a primitive it is
         * marshalled as 0 if it is never set.
         */
        @XmlAttribute(name = "key", required = true)
        protected short key;
        @XmlAttribute(name = "value", required = true)
        protected String value;

        public void setKey(short value) {
            this.key = value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

}
