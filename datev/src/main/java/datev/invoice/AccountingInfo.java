package datev.invoice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB bypasses these accessors, so logic placed in a getter or setter has no
 * effect on marshalling or unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "accountingAdditionalInfo"
})
@XmlRootElement(name = "accounting_info")
public class AccountingInfo {

    // This is the only child element; all other members are attributes, so propOrder lists just
    // this one.
    @XmlElement(name = "accounting_additional_info")
    protected List<AccountingAdditionalInfo> accountingAdditionalInfo;
    @XmlAttribute(name = "cost_category_id")
    protected String costCategoryId;
    @XmlAttribute(name = "cost_category_id2")
    protected String costCategoryId2;
    // Amounts and rates use BigDecimal, so decimal values are carried exactly with no
    // floating-point rounding.
    @XmlAttribute(name = "cost_amount")
    protected BigDecimal costAmount;
    // These are boxed types, so null leaves the attribute out entirely rather than writing zero.
    @XmlAttribute(name = "account_no")
    protected Long accountNo;
    @XmlAttribute(name = "exchange_rate")
    protected BigDecimal exchangeRate;
    @XmlAttribute(name = "eu_tax_rate")
    protected BigDecimal euTaxRate;
    // A Short holds values from -32768 to 32767, and larger input fails when it is unmarshalled.
    @XmlAttribute(name = "bu_code")
    protected Short buCode;
    // Declared required, yet the setter accepts null, so a missing booking text is only caught by
    // schema validation if any is applied.
    @XmlAttribute(name = "booking_text", required = true)
    protected String bookingText;

    /**
     * Gets the value of the accountingAdditionalInfo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the accountingAdditionalInfo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAccountingAdditionalInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AccountingAdditionalInfo }
     * 
     * 
     */
    public List<AccountingAdditionalInfo> getAccountingAdditionalInfo() {
        // The list is created lazily, so the getter never returns null, and a freshly built object
        // holds an empty list until the first call.
        if (accountingAdditionalInfo == null) {
            accountingAdditionalInfo = new ArrayList<AccountingAdditionalInfo>();
        }
        return this.accountingAdditionalInfo;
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
     * Gets the value of the exchangeRate property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    /**
     * Sets the value of the exchangeRate property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setExchangeRate(BigDecimal value) {
        this.exchangeRate = value;
    }

    /**
     * Gets the value of the euTaxRate property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getEuTaxRate() {
        return euTaxRate;
    }

    /**
     * Sets the value of the euTaxRate property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setEuTaxRate(BigDecimal value) {
        this.euTaxRate = value;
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
