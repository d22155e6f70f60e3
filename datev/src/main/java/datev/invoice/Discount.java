package datev.invoice;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Discount has the same layout as Bonus: the percentage and tax are BigDecimal, and the amounts
 * are preformatted strings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "discount")
public class Discount {

    /**
     * A null date drops the attribute, as with every other object-typed field in this class.
     */
    @XmlAttribute(name = "payment_date")
    protected XMLGregorianCalendar paymentDate;
    @XmlAttribute(name = "discount_percentage")
    protected BigDecimal discountPercentage;
    @XmlAttribute(name = "discount_base_amount")
    protected String discountBaseAmount;
    /**
     * discount_tax is the only required attribute, but the setter still accepts null.
     */
    @XmlAttribute(name = "discount_tax", required = true)
    protected BigDecimal discountTax;
    @XmlAttribute(name = "discount_tax_amount")
    protected String discountTaxAmount;
    @XmlAttribute(name = "discount_amount")
    protected String discountAmount;
    @XmlAttribute(name = "currency")
    protected String currency;

    /**
     * Gets the value of the paymentDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getPaymentDate() {
        return paymentDate;
    }

    /**
     * Sets the value of the paymentDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setPaymentDate(XMLGregorianCalendar value) {
        this.paymentDate = value;
    }

    /**
     * Gets the value of the discountPercentage property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getDiscountPercentage() {
        return discountPercentage;
    }

    /**
     * Sets the value of the discountPercentage property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setDiscountPercentage(BigDecimal value) {
        this.discountPercentage = value;
    }

    /**
     * Gets the value of the discountBaseAmount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDiscountBaseAmount() {
        return discountBaseAmount;
    }

    /**
     * Sets the value of the discountBaseAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDiscountBaseAmount(String value) {
        this.discountBaseAmount = value;
    }

    /**
     * Gets the value of the discountTax property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getDiscountTax() {
        return discountTax;
    }

    /**
     * Sets the value of the discountTax property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setDiscountTax(BigDecimal value) {
        this.discountTax = value;
    }

    /**
     * Gets the value of the discountTaxAmount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDiscountTaxAmount() {
        return discountTaxAmount;
    }

    /**
     * Sets the value of the discountTaxAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDiscountTaxAmount(String value) {
        this.discountTaxAmount = value;
    }

    /**
     * Gets the value of the discountAmount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDiscountAmount() {
        return discountAmount;
    }

    /**
     * Sets the value of the discountAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDiscountAmount(String value) {
        this.discountAmount = value;
    }

    /**
     * Gets the value of the currency property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Sets the value of the currency property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCurrency(String value) {
        this.currency = value;
    }

}
