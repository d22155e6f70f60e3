package datev.invoice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import system.tools.TString;

/**
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType form="qualified">
 *   &lt;attribute name="net_price_line_amount" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="gross_price_line_amount" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="tax_amount" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="tax" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="currency" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="cause_of_tax_exemption" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "price_line_amount")
public class PriceLineAmount {

    /**
     * Net, gross and tax amount are independent strings; no consistency between them is computed
     * or checked here.
     */
    @XmlAttribute(name = "net_price_line_amount")
    protected String netPriceLineAmount;
    @XmlAttribute(name = "gross_price_line_amount")
    protected String grossPriceLineAmount;
    @XmlAttribute(name = "tax_amount")
    protected String taxAmount;
    /**
     * Required, yet held as a string, so the rate format is whatever the caller supplies.
     */
    @XmlAttribute(name = "tax", required = true)
    protected String tax;
    @XmlAttribute(name = "currency")
    protected String currency;
    @XmlAttribute(name = "cause_of_tax_exemption")
    protected String causeOfTaxExemption;

    /**
     * Gets the value of the netPriceLineAmount property.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getNetPriceLineAmount() {
        return netPriceLineAmount;
    }

    /**
     * Sets the value of the netPriceLineAmount property.
     *
     * @param value
     * allowed object is
     * {@link String }
     */
    public void setNetPriceLineAmount(String value) {
        this.netPriceLineAmount = value;
    }

    /**
     * Gets the value of the grossPriceLineAmount property.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getGrossPriceLineAmount() {
        return grossPriceLineAmount;
    }

    /**
     * Sets the value of the grossPriceLineAmount property.
     *
     * @param value
     * allowed object is
     * {@link String }
     */
    public void setGrossPriceLineAmount(String value) {
        this.grossPriceLineAmount = value;
    }

    /**
     * Gets the value of the taxAmount property.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getTaxAmount() {
        return taxAmount;
    }

    /**
     * Sets the value of the taxAmount property.
     *
     * @param value
     * allowed object is
     * {@link String }
     */
    public void setTaxAmount(String value) {
        this.taxAmount = value;
    }

    /**
     * Gets the value of the tax property.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getTax() {
        return tax;
    }

    /**
     * Sets the value of the tax property.
     *
     * @param value
     * allowed object is
     * {@link String }
     */
    public void setTax(String value) {
        this.tax = value;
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

    /**
     * Gets the value of the causeOfTaxExemption property.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getCauseOfTaxExemption() {
        return causeOfTaxExemption;
    }

    /**
     * Sets the value of the causeOfTaxExemption property.
     *
     * @param value
     * allowed object is
     * {@link String }
     */
    public void setCauseOfTaxExemption(String value) {
        // Truncated on set, so getCauseOfTaxExemption may return a shorter string than the one
        // passed in. The other setters in this class store values unchanged. Input of 75
        // characters, for example, is stored as the first 60 if cutLength keeps the leading part.
        this.causeOfTaxExemption = TString.cutLength(value, 60);
    }   
}
