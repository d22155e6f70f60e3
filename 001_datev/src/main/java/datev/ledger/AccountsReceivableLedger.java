package datev.ledger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields map straight to XML elements; customerName is written before customerCity, after all
 * inherited elements from Base and Base1.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accountsReceivableLedger", propOrder = {
    "customerName",
    "customerCity"
})
public class AccountsReceivableLedger
    extends Base1
{

    protected String customerName;
    protected String customerCity;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String value) {
        this.customerName = value;
    }

    public String getCustomerCity() {
        return customerCity;
    }

    public void setCustomerCity(String value) {
        this.customerCity = value;
    }

}
