package datev.invoice;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType form="qualified">
 *   &lt;attribute name="payment_date" type="{http://www.w3.org/2001/XMLSchema}date" />
 *   &lt;attribute name="rebate_percentage" type="{http://www.w3.org/2001/XMLSchema}decimal" />
 *   &lt;attribute name="rebate_base_amount" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="rebate_tax" use="required" type="{http://www.w3.org/2001/XMLSchema}decimal" />
 *   &lt;attribute name="rebate_tax_amount" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="rebate_amount" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="currency" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "rebate")
public class Rebate {

    @XmlAttribute(name = "payment_date")
    protected XMLGregorianCalendar paymentDate;
    /**
     * Percentage and tax rate are xs:decimal, so they are BigDecimal and their scale is written as
     * is: 19.00 and 19 appear differently in the XML.
     */
    @XmlAttribute(name = "rebate_percentage")
    protected java.math.BigDecimal rebatePercentage;
    /**
     * Unlike the decimals above, the monetary amounts are strings and receive no numeric
     * formatting.
     */
    @XmlAttribute(name = "rebate_base_amount")
    protected String rebateBaseAmount;
    /**
     * Required by the schema; when it is null the attribute is dropped and the output no longer
     * validates.
     */
    @XmlAttribute(name = "rebate_tax", required = true)
    protected java.math.BigDecimal rebateTax;
    @XmlAttribute(name = "rebate_tax_amount")
    protected String rebateTaxAmount;
    @XmlAttribute(name = "rebate_amount")
    protected String rebateAmount;
    @XmlAttribute(name = "currency")
    protected String currency;

    /**
     * Gets the value of the paymentDate property.
     *
     * @return
     * possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getPaymentDate() {
        return paymentDate;
    }

    /**
     * Sets the value of the paymentDate property.
     *
     * @param value
     * allowed object is
     * {@link XMLGregorianCalendar }
     */
    public void setPaymentDate(XMLGregorianCalendar value) {
        this.paymentDate = value;
    }

    /**
     * Gets the value of the rebatePercentage property.
     *
     * @return
     * possible object is
     * {@link BigDecimal }
     */
    public java.math.BigDecimal getRebatePercentage() {
        return rebatePercentage;
    }

    /**
     * Sets the value of the rebatePercentage property.
     *
     * @param value
     * allowed object is
     * {@link BigDecimal }
     */
    public void setRebatePercentage(java.math.BigDecimal value) {
        this.rebatePercentage = value;
    }

    /**
     * Gets the value of the rebateBaseAmount property.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getRebateBaseAmount() {
        return rebateBaseAmount;
    }

    /**
     * Sets the value of the rebateBaseAmount property.
     *
     * @param value
     * allowed object is
     * {@link String }
     */
    public void setRebateBaseAmount(String value) {
        this.rebateBaseAmount = value;
    }

    /**
     * Gets the value of the rebateTax property.
     *
     * @return
     * possible object is
     * {@link BigDecimal }
     */
    public java.math.BigDecimal getRebateTax() {
        return rebateTax;
    }

    /**
     * Sets the value of the rebateTax property.
     *
     * @param value
     * allowed object is
     * {@link BigDecimal }
     */
    public void setRebateTax(java.math.BigDecimal value) {
        this.rebateTax = value;
    }

    /**
     * Gets the value of the rebateTaxAmount property.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getRebateTaxAmount() {
        return rebateTaxAmount;
    }

    /**
     * Sets the value of the rebateTaxAmount property.
     *
     * @param value
     * allowed object is
     * {@link String }
     */
    public void setRebateTaxAmount(String value) {
        this.rebateTaxAmount = value;
    }

    /**
     * Gets the value of the rebateAmount property.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getRebateAmount() {
        return rebateAmount;
    }

    /**
     * Sets the value of the rebateAmount property.
     *
     * @param value
     * allowed object is
     * {@link String }
     */
    public void setRebateAmount(String value) {
        this.rebateAmount = value;
    }

    /**
     * Gets the value of the currency property.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Sets the value of the currency property.
     *
     * @param value
     * allowed object is
     * {@link String }
     */
    public void setCurrency(String value) {
        this.currency = value;
    }

}
