package datev.ledger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields map straight to XML elements; supplierName is written before supplierCity, after all
 * inherited elements from Base and Base1.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accountsPayableLedger", propOrder = {
    "supplierName",
    "supplierCity"
})
public class AccountsPayableLedger
    extends Base1
{

    // Optional in the schema: a null value leaves the element out of the XML.
    protected String supplierName;
    // Optional like supplierName; null omits the element.
    protected String supplierCity;

    /**
     * Gets the value of the supplierName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSupplierName() {
        return supplierName;
    }

    /**
     * Sets the value of the supplierName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSupplierName(String value) {
        this.supplierName = value;
    }

    /**
     * Gets the value of the supplierCity property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSupplierCity() {
        return supplierCity;
    }

    /**
     * Sets the value of the supplierCity property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSupplierCity(String value) {
        this.supplierCity = value;
    }

}
