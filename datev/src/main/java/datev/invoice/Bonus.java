package datev.invoice;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The percentage and tax rate are BigDecimal, while the base, tax and bonus amounts are plain
 * strings, so those amount fields keep whatever text formatting the caller supplies.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "bonus")
public class Bonus {

    /**
     * XMLGregorianCalendar writes in its lexical form, so the caller decides whether time and zone
     * parts appear.
     */
    @XmlAttribute(name = "payment_date")
    protected XMLGregorianCalendar paymentDate;
    @XmlAttribute(name = "bonus_percentage")
    protected BigDecimal bonusPercentage;
    @XmlAttribute(name = "bonus_base_amount")
    protected String bonusBaseAmount;
    /**
     * bonus_tax is the only required attribute and is typed BigDecimal, unlike the string amount
     * fields next to it.
     */
    @XmlAttribute(name = "bonus_tax", required = true)
    protected BigDecimal bonusTax;
    @XmlAttribute(name = "bonus_tax_amount")
    protected String bonusTaxAmount;
    @XmlAttribute(name = "bonus_amount")
    protected String bonusAmount;
    /**
     * Currency is free text, and no code list is checked here.
     */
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
     * Gets the value of the bonusPercentage property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getBonusPercentage() {
        return bonusPercentage;
    }

    /**
     * Sets the value of the bonusPercentage property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setBonusPercentage(BigDecimal value) {
        this.bonusPercentage = value;
    }

    /**
     * Gets the value of the bonusBaseAmount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBonusBaseAmount() {
        return bonusBaseAmount;
    }

    /**
     * Sets the value of the bonusBaseAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBonusBaseAmount(String value) {
        this.bonusBaseAmount = value;
    }

    /**
     * Gets the value of the bonusTax property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getBonusTax() {
        return bonusTax;
    }

    /**
     * Sets the value of the bonusTax property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setBonusTax(BigDecimal value) {
        this.bonusTax = value;
    }

    /**
     * Gets the value of the bonusTaxAmount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBonusTaxAmount() {
        return bonusTaxAmount;
    }

    /**
     * Sets the value of the bonusTaxAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBonusTaxAmount(String value) {
        this.bonusTaxAmount = value;
    }

    /**
     * Gets the value of the bonusAmount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBonusAmount() {
        return bonusAmount;
    }

    /**
     * Sets the value of the bonusAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBonusAmount(String value) {
        this.bonusAmount = value;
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
