package datev.ledger;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, so accessors carry no logic and the propOrder list must name
 * every field exactly once or the context fails to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "base", propOrder = {
    "date",
    "amount",
    "discountAmount",
    "accountNo",
    "buCode",
    "costAmount",
    "costCategoryId",
    "costCategoryId2",
    "tax",
    "information"
})
@XmlSeeAlso({
    // Listing the subclasses here lets JAXB know them when only Base is bound, so a subtype keeps
    // its own fields when marshalled through a Base reference.
    Base1 .class,
    CashLedger.class
})
public class Base {

    // Required: a null date still marshals but yields XML that fails schema validation. It is kept
    // as a String, so no date parsing or format checking happens here.
    @XmlElement(required = true)
    @XmlSchemaType(name = "date")
    protected String date;
    // Required, and held as a String rather than a number, so the text is passed through exactly
    // as set, including any scale or sign.
    @XmlElement(required = true)
    protected String amount;
    // Optional; a null value omits the element.
    protected BigDecimal discountAmount;
    // Schema type unsignedInt covers 0 to 4294967295, beyond int's range, hence Long. Negative
    // values are not rejected here, only by schema validation.
    @XmlSchemaType(name = "unsignedInt")
    protected Long accountNo;
    // Schema type unsignedByte covers 0 to 255, which does not fit Java byte, hence Short; values
    // outside that range are not checked here.
    @XmlSchemaType(name = "unsignedByte")
    protected Short buCode;
    // Optional; null omits the element.
    protected BigDecimal costAmount;
    // Optional free-text identifiers; null omits each element.
    protected String costCategoryId;
    protected String costCategoryId2;
    // Held as a String, so no numeric checking is done on it.
    protected String tax;
    protected String information;

    /**
     * Gets the value of the date property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDate() {
        return date;
    }

    /**
     * Sets the value of the date property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDate(String value) {
        this.date = value;
    }

    /**
     * Gets the value of the amount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAmount() {
        return amount;
    }

    /**
     * Sets the value of the amount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAmount(String value) {
        this.amount = value;
    }

    /**
     * Gets the value of the discountAmount property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    /**
     * Sets the value of the discountAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setDiscountAmount(BigDecimal value) {
        this.discountAmount = value;
    }

    /**
     * Gets the value of the accountNo property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAccountNo() {
        return accountNo;
    }

    /**
     * Sets the value of the accountNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAccountNo(Long value) {
        this.accountNo = value;
    }

    /**
     * Gets the value of the buCode property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getBuCode() {
        return buCode;
    }

    /**
     * Sets the value of the buCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setBuCode(Short value) {
        this.buCode = value;
    }

    /**
     * Gets the value of the costAmount property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getCostAmount() {
        return costAmount;
    }

    /**
     * Sets the value of the costAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setCostAmount(BigDecimal value) {
        this.costAmount = value;
    }

    /**
     * Gets the value of the costCategoryId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCostCategoryId() {
        return costCategoryId;
    }

    /**
     * Sets the value of the costCategoryId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCostCategoryId(String value) {
        this.costCategoryId = value;
    }

    /**
     * Gets the value of the costCategoryId2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCostCategoryId2() {
        return costCategoryId2;
    }

    /**
     * Sets the value of the costCategoryId2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCostCategoryId2(String value) {
        this.costCategoryId2 = value;
    }

    /**
     * Gets the value of the tax property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTax() {
        return tax;
    }

    /**
     * Sets the value of the tax property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTax(String value) {
        this.tax = value;
    }

    /**
     * Gets the value of the information property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInformation() {
        return information;
    }

    /**
     * Sets the value of the information property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInformation(String value) {
        this.information = value;
    }

}
