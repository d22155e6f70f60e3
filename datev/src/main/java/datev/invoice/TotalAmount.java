package datev.invoice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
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
 *   &lt;sequence>
 *     &lt;element name="tax_line" type="{http://xml.datev.de/bedi/tps/invoice/v030}tax_line" maxOccurs="unbounded"/>
 *   &lt;/sequence>
 *   &lt;attribute name="net_total_amount" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="total_amount_deductions" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="total_amount_additions" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="total_shipment_costs" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="total_gross_amount_excluding_third-party_collection" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="total_gross_amount_including_third-party_collection" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="currency" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"taxLine"})
@XmlRootElement(name = "total_amount")
public class TotalAmount {

    // maxOccurs is unbounded with no minOccurs, so at least one tax_line is required. An empty
    // list marshals to no elements and fails validation.
    @XmlElement(name = "tax_line", required = true)
    protected List<TaxLine> taxLine;
    @XmlAttribute(name = "net_total_amount")
    protected String netTotalAmount;
    @XmlAttribute(name = "total_amount_deductions")
    protected String totalAmountDeductions;
    @XmlAttribute(name = "total_amount_additions")
    protected String totalAmountAdditions;
    @XmlAttribute(name = "total_shipment_costs")
    protected String totalShipmentCosts;
    // The Java name drops the hyphen; the XML attribute name keeps "third-party" exactly as the
    // schema spells it.
    @XmlAttribute(name = "total_gross_amount_excluding_third-party_collection", required = true)
    protected String totalGrossAmountExcludingThirdPartyCollection;
    @XmlAttribute(name = "total_gross_amount_including_third-party_collection")
    protected String totalGrossAmountIncludingThirdPartyCollection;
    // Currency is required here but optional on TaxLine, PriceLineAmount and Rebate.
    @XmlAttribute(name = "currency", required = true)
    protected String currency;

    /**
     * Gets the value of the taxLine property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the taxLine property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getTaxLine().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TaxLine }
     *
     */
    public List<TaxLine> getTaxLine() {
        // Lazily creating the list only prevents a null return. Callers still have to add at least
        // one TaxLine for the element to be valid.
        if (taxLine == null) {
            taxLine = new ArrayList<TaxLine>();
        }
        return this.taxLine;
    }

    /**
     * Gets the value of the netTotalAmount property.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getNetTotalAmount() {
        return netTotalAmount;
    }

    /**
     * Sets the value of the netTotalAmount property.
     *
     * @param value
     * allowed object is
     * {@link String }
     */
    public void setNetTotalAmount(String value) {
        this.netTotalAmount = value;
    }

    /**
     * Gets the value of the totalAmountDeductions property.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getTotalAmountDeductions() {
        return totalAmountDeductions;
    }

    /**
     * Sets the value of the totalAmountDeductions property.
     *
     * @param value
     * allowed object is
     * {@link String }
     */
    public void setTotalAmountDeductions(String value) {
        this.totalAmountDeductions = value;
    }

    /**
     * Gets the value of the totalAmountAdditions property.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getTotalAmountAdditions() {
        return totalAmountAdditions;
    }

    /**
     * Sets the value of the totalAmountAdditions property.
     *
     * @param value
     * allowed object is
     * {@link String }
     */
    public void setTotalAmountAdditions(String value) {
        this.totalAmountAdditions = value;
    }

    /**
     * Gets the value of the totalShipmentCosts property.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getTotalShipmentCosts() {
        return totalShipmentCosts;
    }

    /**
     * Sets the value of the totalShipmentCosts property.
     *
     * @param value
     * allowed object is
     * {@link String }
     */
    public void setTotalShipmentCosts(String value) {
        this.totalShipmentCosts = value;
    }

    /**
     * Gets the value of the totalGrossAmountExcludingThirdPartyCollection property.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getTotalGrossAmountExcludingThirdPartyCollection() {
        return totalGrossAmountExcludingThirdPartyCollection;
    }

    /**
     * Sets the value of the totalGrossAmountExcludingThirdPartyCollection property.
     *
     * @param value
     * allowed object is
     * {@link String }
     */
    public void setTotalGrossAmountExcludingThirdPartyCollection(String value) {
        this.totalGrossAmountExcludingThirdPartyCollection = value;
    }

    /**
     * Gets the value of the totalGrossAmountIncludingThirdPartyCollection property.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getTotalGrossAmountIncludingThirdPartyCollection() {
        return totalGrossAmountIncludingThirdPartyCollection;
    }

    /**
     * Sets the value of the totalGrossAmountIncludingThirdPartyCollection property.
     *
     * @param value
     * allowed object is
     * {@link String }
     */
    public void setTotalGrossAmountIncludingThirdPartyCollection(String value) {
        this.totalGrossAmountIncludingThirdPartyCollection = value;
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
