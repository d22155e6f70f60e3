package datev.ledger;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Elements in propOrder follow Base's own elements in the output; keep this list matching the
 * fields exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "base1", propOrder = {
    "currencyCode",
    "invoiceId",
    "bookingText",
    "partyId",
    "paidAt",
    "internalInvoiceId",
    "vatId",
    "exchangeRate",
    "bankCode",
    "bankAccount",
    "bankCountry",
    "iban",
    "swiftCode",
    "accountName",
    "paymentConditionsId",
    "discountPercentage",
    "discountPaymentDate",
    "discountAmount2",
    "discountPercentage2",
    "discountPaymentDate2",
    "dueDate",
    "bpAccountNo"
})
@XmlSeeAlso({
    // Registers the two subtypes so JAXB can marshal them through a Base1 reference with their
    // extra fields.
    AccountsPayableLedger.class,
    AccountsReceivableLedger.class
})
public class Base1
    extends Base
{

    // Required in the schema; null still marshals but yields XML that fails validation.
    @XmlElement(required = true)
    protected String currencyCode;
    // Required here, unlike CashLedger where invoiceId is optional.
    @XmlElement(required = true)
    protected String invoiceId;
    protected String bookingText;
    protected String partyId;
    // Schema type date: only the date part is written, so any time or zone fields set on the
    // calendar may not appear as expected.
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar paidAt;
    protected String internalInvoiceId;
    protected String vatId;
    // Optional; null omits the element.
    protected BigDecimal exchangeRate;
    protected String bankCode;
    protected String bankAccount;
    protected String bankCountry;
    protected String iban;
    protected String swiftCode;
    protected String accountName;
    // Short leaves room for values above byte range; no range is checked here.
    protected Short paymentConditionsId;
    protected BigDecimal discountPercentage;
    // Written as a date only, like paidAt.
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar discountPaymentDate;
    // Second discount tier, paired with discountPercentage2 and discountPaymentDate2; each is
    // optional and set on its own.
    protected BigDecimal discountAmount2;
    protected BigDecimal discountPercentage2;
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar discountPaymentDate2;
    // Written as a date only; optional, unlike the required String date in Base.
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dueDate;
    // Schema type unsignedInt, so Long is needed for values above int range; negatives are not
    // rejected here.
    @XmlSchemaType(name = "unsignedInt")
    protected Long bpAccountNo;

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

    /**
     * Gets the value of the partyId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPartyId() {
        return partyId;
    }

    /**
     * Sets the value of the partyId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPartyId(String value) {
        this.partyId = value;
    }

    /**
     * Gets the value of the paidAt property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getPaidAt() {
        return paidAt;
    }

    /**
     * Sets the value of the paidAt property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setPaidAt(XMLGregorianCalendar value) {
        this.paidAt = value;
    }

    /**
     * Gets the value of the internalInvoiceId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInternalInvoiceId() {
        return internalInvoiceId;
    }

    /**
     * Sets the value of the internalInvoiceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInternalInvoiceId(String value) {
        this.internalInvoiceId = value;
    }

    /**
     * Gets the value of the vatId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVatId() {
        return vatId;
    }

    /**
     * Sets the value of the vatId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVatId(String value) {
        this.vatId = value;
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
     * Gets the value of the bankCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBankCode() {
        return bankCode;
    }

    /**
     * Sets the value of the bankCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBankCode(String value) {
        this.bankCode = value;
    }

    /**
     * Gets the value of the bankAccount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBankAccount() {
        return bankAccount;
    }

    /**
     * Sets the value of the bankAccount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBankAccount(String value) {
        this.bankAccount = value;
    }

    /**
     * Gets the value of the bankCountry property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBankCountry() {
        return bankCountry;
    }

    /**
     * Sets the value of the bankCountry property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBankCountry(String value) {
        this.bankCountry = value;
    }

    /**
     * Gets the value of the iban property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIban() {
        return iban;
    }

    /**
     * Sets the value of the iban property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIban(String value) {
        this.iban = value;
    }

    /**
     * Gets the value of the swiftCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSwiftCode() {
        return swiftCode;
    }

    /**
     * Sets the value of the swiftCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSwiftCode(String value) {
        this.swiftCode = value;
    }

    /**
     * Gets the value of the accountName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccountName() {
        return accountName;
    }

    /**
     * Sets the value of the accountName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccountName(String value) {
        this.accountName = value;
    }

    /**
     * Gets the value of the paymentConditionsId property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getPaymentConditionsId() {
        return paymentConditionsId;
    }

    /**
     * Sets the value of the paymentConditionsId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setPaymentConditionsId(Short value) {
        this.paymentConditionsId = value;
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
     * Gets the value of the discountPaymentDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDiscountPaymentDate() {
        return discountPaymentDate;
    }

    /**
     * Sets the value of the discountPaymentDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDiscountPaymentDate(XMLGregorianCalendar value) {
        this.discountPaymentDate = value;
    }

    /**
     * Gets the value of the discountAmount2 property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getDiscountAmount2() {
        return discountAmount2;
    }

    /**
     * Sets the value of the discountAmount2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setDiscountAmount2(BigDecimal value) {
        this.discountAmount2 = value;
    }

    /**
     * Gets the value of the discountPercentage2 property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getDiscountPercentage2() {
        return discountPercentage2;
    }

    /**
     * Sets the value of the discountPercentage2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setDiscountPercentage2(BigDecimal value) {
        this.discountPercentage2 = value;
    }

    /**
     * Gets the value of the discountPaymentDate2 property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDiscountPaymentDate2() {
        return discountPaymentDate2;
    }

    /**
     * Sets the value of the discountPaymentDate2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDiscountPaymentDate2(XMLGregorianCalendar value) {
        this.discountPaymentDate2 = value;
    }

    /**
     * Gets the value of the dueDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDueDate() {
        return dueDate;
    }

    /**
     * Sets the value of the dueDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDueDate(XMLGregorianCalendar value) {
        this.dueDate = value;
    }

    /**
     * Gets the value of the bpAccountNo property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getBpAccountNo() {
        return bpAccountNo;
    }

    /**
     * Sets the value of the bpAccountNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setBpAccountNo(Long value) {
        this.bpAccountNo = value;
    }

}
