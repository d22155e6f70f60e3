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
 * propOrder fixes the sequence of child elements in the output, so reordering these names changes
 * the XML the receiving schema gets.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "invoiceInfo",
    "accountingInfo",
    "deliveryPeriod",
    "invoiceParty",
    "invoiceRecipient",
    "deliveryParty",
    "deliveryRecipient",
    "supplierParty",
    "supplierIssuer",
    "paymentConditions",
    "additionalInfoHeader",
    "invoiceItemList",
    "totalAmount",
    "additionalInfoFooter"
})
@XmlRootElement(name = "invoice")
public class Invoice {

    // The required elements are invoice_info, invoice_party, supplier_party, invoice_item_list and
    // total_amount, but none of them is enforced in Java.
    @XmlElement(name = "invoice_info", required = true)
    protected InvoiceInfo invoiceInfo;
    @XmlElement(name = "accounting_info")
    protected AccountingInfo accountingInfo;
    @XmlElement(name = "delivery_period")
    protected DeliveryPeriod deliveryPeriod;
    // The invoice party and supplier party use InvoiceIssuer, so they can carry booking_info_bp,
    // while the other roles are plain InvoiceParticipant.
    @XmlElement(name = "invoice_party", required = true)
    protected InvoiceIssuer invoiceParty;
    @XmlElement(name = "invoice_recipient")
    protected InvoiceParticipant invoiceRecipient;
    @XmlElement(name = "delivery_party")
    protected InvoiceParticipant deliveryParty;
    @XmlElement(name = "delivery_recipient")
    protected InvoiceParticipant deliveryRecipient;
    @XmlElement(name = "supplier_party", required = true)
    protected InvoiceIssuer supplierParty;
    @XmlElement(name = "supplier_issuer")
    protected InvoiceParticipant supplierIssuer;
    @XmlElement(name = "payment_conditions")
    protected List<PaymentConditions> paymentConditions;
    @XmlElement(name = "additional_info_header")
    protected List<AdditionalInfoHeader> additionalInfoHeader;
    // Required, but an empty list writes no invoice_item_list elements at all.
    @XmlElement(name = "invoice_item_list", required = true)
    protected List<InvoiceItemList> invoiceItemList;
    @XmlElement(name = "total_amount", required = true)
    protected TotalAmount totalAmount;
    @XmlElement(name = "additional_info_footer")
    protected List<AdditionalInfoFooter> additionalInfoFooter;
    // With field access, JAXB reads this field directly, so the defaults that getDescription,
    // getVersion and getXmlData return for null are never written to the XML; a null field leaves
    // the attribute out.
    @XmlAttribute(name = "description", required = true)
    protected String description;
    @XmlAttribute(name = "version", required = true)
    protected String version;
    @XmlAttribute(name = "generator_info", required = true)
    protected String generatorInfo;
    @XmlAttribute(name = "generating_system")
    protected String generatingSystem;
    // Several attributes are required, yet no default is written, so the caller has to set these
    // fields for them to appear in the output.
    @XmlAttribute(name = "xml_data", required = true)
    protected String xmlData;

    /**
     * Gets the value of the invoiceInfo property.
     * 
     * @return
     *     possible object is
     *     {@link InvoiceInfo }
     *     
     */
    public InvoiceInfo getInvoiceInfo() {
        return invoiceInfo;
    }

    /**
     * Sets the value of the invoiceInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link InvoiceInfo }
     *     
     */
    public void setInvoiceInfo(InvoiceInfo value) {
        this.invoiceInfo = value;
    }

    /**
     * Gets the value of the accountingInfo property.
     * 
     * @return
     *     possible object is
     *     {@link AccountingInfo }
     *     
     */
    public AccountingInfo getAccountingInfo() {
        return accountingInfo;
    }

    /**
     * Sets the value of the accountingInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccountingInfo }
     *     
     */
    public void setAccountingInfo(AccountingInfo value) {
        this.accountingInfo = value;
    }

    /**
     * Gets the value of the deliveryPeriod property.
     * 
     * @return
     *     possible object is
     *     {@link DeliveryPeriod }
     *     
     */
    public DeliveryPeriod getDeliveryPeriod() {
        return deliveryPeriod;
    }

    /**
     * Sets the value of the deliveryPeriod property.
     * 
     * @param value
     *     allowed object is
     *     {@link DeliveryPeriod }
     *     
     */
    public void setDeliveryPeriod(DeliveryPeriod value) {
        this.deliveryPeriod = value;
    }

    /**
     * Gets the value of the invoiceParty property.
     * 
     * @return
     *     possible object is
     *     {@link InvoiceIssuer }
     *     
     */
    public InvoiceIssuer getInvoiceParty() {
        return invoiceParty;
    }

    /**
     * Sets the value of the invoiceParty property.
     * 
     * @param value
     *     allowed object is
     *     {@link InvoiceIssuer }
     *     
     */
    public void setInvoiceParty(InvoiceIssuer value) {
        this.invoiceParty = value;
    }

    /**
     * Gets the value of the invoiceRecipient property.
     * 
     * @return
     *     possible object is
     *     {@link InvoiceParticipant }
     *     
     */
    public InvoiceParticipant getInvoiceRecipient() {
        return invoiceRecipient;
    }

    /**
     * Sets the value of the invoiceRecipient property.
     * 
     * @param value
     *     allowed object is
     *     {@link InvoiceParticipant }
     *     
     */
    public void setInvoiceRecipient(InvoiceParticipant value) {
        this.invoiceRecipient = value;
    }

    /**
     * Gets the value of the deliveryParty property.
     * 
     * @return
     *     possible object is
     *     {@link InvoiceParticipant }
     *     
     */
    public InvoiceParticipant getDeliveryParty() {
        return deliveryParty;
    }

    /**
     * Sets the value of the deliveryParty property.
     * 
     * @param value
     *     allowed object is
     *     {@link InvoiceParticipant }
     *     
     */
    public void setDeliveryParty(InvoiceParticipant value) {
        this.deliveryParty = value;
    }

    /**
     * Gets the value of the deliveryRecipient property.
     * 
     * @return
     *     possible object is
     *     {@link InvoiceParticipant }
     *     
     */
    public InvoiceParticipant getDeliveryRecipient() {
        return deliveryRecipient;
    }

    /**
     * Sets the value of the deliveryRecipient property.
     * 
     * @param value
     *     allowed object is
     *     {@link InvoiceParticipant }
     *     
     */
    public void setDeliveryRecipient(InvoiceParticipant value) {
        this.deliveryRecipient = value;
    }

    /**
     * Gets the value of the supplierParty property.
     * 
     * @return
     *     possible object is
     *     {@link InvoiceIssuer }
     *     
     */
    public InvoiceIssuer getSupplierParty() {
        return supplierParty;
    }

    /**
     * Sets the value of the supplierParty property.
     * 
     * @param value
     *     allowed object is
     *     {@link InvoiceIssuer }
     *     
     */
    public void setSupplierParty(InvoiceIssuer value) {
        this.supplierParty = value;
    }

    /**
     * Gets the value of the supplierIssuer property.
     * 
     * @return
     *     possible object is
     *     {@link InvoiceParticipant }
     *     
     */
    public InvoiceParticipant getSupplierIssuer() {
        return supplierIssuer;
    }

    /**
     * Sets the value of the supplierIssuer property.
     * 
     * @param value
     *     allowed object is
     *     {@link InvoiceParticipant }
     *     
     */
    public void setSupplierIssuer(InvoiceParticipant value) {
        this.supplierIssuer = value;
    }

    /**
     * Gets the value of the paymentConditions property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the paymentConditions property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPaymentConditions().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PaymentConditions }
     * 
     * 
     */
    public List<PaymentConditions> getPaymentConditions() {
        // Each list getter creates an empty list when the field is null, so callers can add items
        // without a null check, and an untouched list marshals to no elements.
        if (paymentConditions == null) {
            paymentConditions = new ArrayList<PaymentConditions>();
        }
        return this.paymentConditions;
    }

    /**
     * Gets the value of the additionalInfoHeader property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the additionalInfoHeader property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAdditionalInfoHeader().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AdditionalInfoHeader }
     * 
     * 
     */
    public List<AdditionalInfoHeader> getAdditionalInfoHeader() {
        if (additionalInfoHeader == null) {
            additionalInfoHeader = new ArrayList<AdditionalInfoHeader>();
        }
        return this.additionalInfoHeader;
    }

    /**
     * Gets the value of the invoiceItemList property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the invoiceItemList property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInvoiceItemList().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link InvoiceItemList }
     * 
     * 
     */
    public List<InvoiceItemList> getInvoiceItemList() {
        // Items are added through this live list, and its order is the order in which
        // invoice_item_list elements are written.
        if (invoiceItemList == null) {
            invoiceItemList = new ArrayList<InvoiceItemList>();
        }
        return this.invoiceItemList;
    }

    /**
     * Gets the value of the totalAmount property.
     * 
     * @return
     *     possible object is
     *     {@link TotalAmount }
     *     
     */
    public TotalAmount getTotalAmount() {
        return totalAmount;
    }

    /**
     * Sets the value of the totalAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link TotalAmount }
     *     
     */
    public void setTotalAmount(TotalAmount value) {
        this.totalAmount = value;
    }

    /**
     * Gets the value of the additionalInfoFooter property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the additionalInfoFooter property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAdditionalInfoFooter().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AdditionalInfoFooter }
     * 
     * 
     */
    public List<AdditionalInfoFooter> getAdditionalInfoFooter() {
        if (additionalInfoFooter == null) {
            additionalInfoFooter = new ArrayList<AdditionalInfoFooter>();
        }
        return this.additionalInfoFooter;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        // Only null falls back to the default text here; an empty string is returned as it is.
        if (description == null) {
            return "DATEV Import invoices";
        } else {
            return description;
        }
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        // The fallback is seen only by Java callers, because the field stays null and the
        // attribute is still left out of the XML.
        if (version == null) {
            return "3.0";
        } else {
            return version;
        }
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Gets the value of the generatorInfo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGeneratorInfo() {
        return generatorInfo;
    }

    /**
     * Sets the value of the generatorInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGeneratorInfo(String value) {
        this.generatorInfo = value;
    }

    /**
     * Gets the value of the generatingSystem property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGeneratingSystem() {
        return generatingSystem;
    }

    /**
     * Sets the value of the generatingSystem property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGeneratingSystem(String value) {
        this.generatingSystem = value;
    }

    /**
     * Gets the value of the xmlData property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmlData() {
        // The fallback text is returned only when no value was set; a value from unmarshalling or
        // from the setter replaces it.
        if (xmlData == null) {
            return "Kopie nur zur Verbuchung berechtigt nicht zum Vorsteuerabzug";
        } else {
            return xmlData;
        }
    }

    /**
     * Sets the value of the xmlData property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXmlData(String value) {
        this.xmlData = value;
    }

}
