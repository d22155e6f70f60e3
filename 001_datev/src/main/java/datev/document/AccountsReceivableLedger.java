package datev.document;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * The data file of the AccountsReceivableLedger with its properties, such as the month of the ledger.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccountsReceivableLedger", propOrder = {
    "property"
})
public class AccountsReceivableLedger
    extends Extension
{

    protected List<AccountsReceivableLedger.Property> property;
    @XmlAttribute(name = "datafile", required = true)
    protected String datafile;

    public List<AccountsReceivableLedger.Property> getProperty() {
        if (property == null) {
            property = new ArrayList<AccountsReceivableLedger.Property>();
        }
        return this.property;
    }

    public String getDatafile() {
        return datafile;
    }

    public void setDatafile(String value) {
        this.datafile = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Property {

        @XmlAttribute(name = "key", required = true)
        protected short key;
        @XmlAttribute(name = "value", required = true)
        protected String value;

        public short getKey() {
            return key;
        }

        public void setKey(short value) {
            this.key = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

}
