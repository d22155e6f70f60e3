package datev.ledger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Extends Base directly, not Base1, so a cash entry has none of the bank, discount or due date
 * fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cashLedger", propOrder = {
    "currencyCode",
    "invoiceId",
    "bookingText"
})
public class CashLedger
    extends Base
{

    // Required; a null value produces XML that fails validation.
    @XmlElement(required = true)
    protected String currencyCode;
    // Optional here, though required in Base1.
    protected String invoiceId;
    // Required here, though optional in Base1.
    @XmlElement(required = true)
    protected String bookingText;

    /**
     * Gets the value of the currencyCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Sets the value of the currencyCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCurrencyCode(String value) {
        this.currencyCode = value;
    }

    /**
     * Gets the value of the invoiceId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInvoiceId() {
        return invoiceId;
    }

    /**
     * Sets the value of the invoiceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInvoiceId(String value) {
        this.invoiceId = value;
    }

    /**
     * Gets the value of the bookingText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBookingText() {
        return bookingText;
    }

    /**
     * Sets the value of the bookingText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBookingText(String value) {
        this.bookingText = value;
    }

}
