package datev.invoice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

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
 *   &lt;attribute name="tax" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="tax_amount" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="currency" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "tax_line")
public class TaxLine {

    /**
     * Same attribute set as PriceLineAmount without cause_of_tax_exemption. Both are separate
     * classes, so a change to one is not reflected in the other.
     */
    @XmlAttribute(name = "net_price_line_amount")
    protected String netPriceLineAmount;
    @XmlAttribute(name = "gross_price_line_amount")
    protected String grossPriceLineAmount;
    /**
     * Required; a null value is omitted on output rather than rejected.
     */
    @XmlAttribute(name = "tax", required = true)
    protected String tax;
    @XmlAttribute(name = "tax_amount")
    protected String taxAmount;
    @XmlAttribute(name = "currency")
    protected String currency;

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
