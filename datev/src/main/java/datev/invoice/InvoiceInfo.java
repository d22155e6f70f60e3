package datev.invoice;

import datev.create.DatevFormats;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import system.tools.TString;

/**
 * All attributes are Strings, so dates are kept in whatever text form the caller passes, and only
 * invoice_id is normalised on the way in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "invoice_info")
public class InvoiceInfo {

    /**
     * Required, but unchecked here; dates are stored as strings, unlike the XMLGregorianCalendar
     * dates in other classes.
     */
    @XmlAttribute(name = "invoice_date", required = true)
    protected String invoiceDate;
    @XmlAttribute(name = "invoice_type", required = true)
    protected String invoiceType;
    @XmlAttribute(name = "delivery_date", required = true)
    protected String deliveryDate;
    @XmlAttribute(name = "invoice_id", required = true)
    protected String invoiceId;
    @XmlAttribute(name = "drawee_no")
    protected String draweeNo;

    /**
     * Gets the value of the invoiceDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInvoiceDate() {
        return invoiceDate;
    }

    /**
     * Sets the value of the invoiceDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInvoiceDate(String value) {
        this.invoiceDate = value;
    }

    /**
     * Gets the value of the invoiceType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInvoiceType() {
        return invoiceType;
    }

    /**
     * Sets the value of the invoiceType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInvoiceType(String value) {
        this.invoiceType = value;
    }

    /**
     * Gets the value of the deliveryDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeliveryDate() {
        return deliveryDate;
    }

    /**
     * Sets the value of the deliveryDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeliveryDate(String value) {
        this.deliveryDate = value;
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
        // Cleaning runs first, so the 12-character cut applies to the cleaned text; reversing the
        // order could cut off characters that cleaning would have removed.
        value = DatevFormats.cleanInvoiceId(value);
        // Truncation keeps at most 12 characters, so a 15-character cleaned id keeps its first 12.
        this.invoiceId = TString.cutLength(value, 12);
    }

    /**
     * Gets the value of the draweeNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDraweeNo() {
        // When unmarshalling, JAXB sets the field directly, so an invoice_id read from XML skips
        // the cleaning and the 12-character limit.
        return draweeNo;
    }

    /**
     * Sets the value of the draweeNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDraweeNo(String value) {
        this.draweeNo = value;
    }

}
