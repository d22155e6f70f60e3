package datev.ledger;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element; the single Consolidate child carries all ledger entries, and the four attributes
 * are written on the root tag.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "consolidate"
})
@XmlRootElement(name = "LedgerImport")
public class LedgerImport {

    // Required: a null value gives XML that fails validation.
    @XmlElement(required = true)
    protected LedgerImport.Consolidate consolidate;
    @XmlAttribute(name = "version", required = true)
    protected String version;
    @XmlAttribute(name = "generator_info", required = true)
    protected String generatorInfo;
    // The only optional root attribute; null omits it.
    @XmlAttribute(name = "generating_system")
    protected String generatingSystem;
    @XmlAttribute(name = "xml_data", required = true)
    protected String xmlData;

    /**
     * Gets the value of the consolidate property.
     * 
     * @return
     *     possible object is
     *     {@link LedgerImport.Consolidate }
     *     
     */
    public LedgerImport.Consolidate getConsolidate() {
        return consolidate;
    }

    /**
     * Sets the value of the consolidate property.
     * 
     * @param value
     *     allowed object is
     *     {@link LedgerImport.Consolidate }
     *     
     */
    public void setConsolidate(LedgerImport.Consolidate value) {
        this.consolidate = value;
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
        return version;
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
        // A null value never reaches the caller: the fixed text is returned instead but is not
        // stored in the field.
        if (xmlData == null) {
            // Marshalling reads the field, not this getter, so this text appears only to Java
            // callers and never in the XML when the field is null.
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


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{http://xml.datev.de/bedi/tps/ledger/v040}accountsPayableLedger" maxOccurs="unbounded" minOccurs="0"/>
     *         &lt;element ref="{http://xml.datev.de/bedi/tps/ledger/v040}cashLedger" maxOccurs="unbounded" minOccurs="0"/>
     *         &lt;element ref="{http://xml.datev.de/bedi/tps/ledger/v040}accountsReceivableLedger" maxOccurs="unbounded" minOccurs="0"/>
     *       &lt;/sequence>
     *       &lt;attribute name="consolidatedAmount" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="consolidatedDate" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="consolidatedInvoiceId" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="consolidatedCurrencyCode" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "accountsPayableLedger",
        "cashLedger",
        "accountsReceivableLedger"
    })
    public static class Consolidate {

        // All three lists are optional and unbounded in the schema; a null list is written as no
        // elements, the same as an empty one.
        protected List<AccountsPayableLedger> accountsPayableLedger;
        protected List<CashLedger> cashLedger;
        protected List<AccountsReceivableLedger> accountsReceivableLedger;
        // Required, held as a String, so the value is not checked against the sum of the entries.
        @XmlAttribute(name = "consolidatedAmount", required = true)
        protected String consolidatedAmount;
        @XmlAttribute(name = "consolidatedDate", required = true)
        protected String consolidatedDate;
        // The only optional attribute of Consolidate; null omits it.
        @XmlAttribute(name = "consolidatedInvoiceId")
        protected String consolidatedInvoiceId;
        @XmlAttribute(name = "consolidatedCurrencyCode", required = true)
        protected String consolidatedCurrencyCode;

        /**
         * Gets the value of the accountsPayableLedger property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the accountsPayableLedger property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getAccountsPayableLedger().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link AccountsPayableLedger }
         * 
         * 
         */
        public List<AccountsPayableLedger> getAccountsPayableLedger() {
            // Created on first access so callers can add items without a null check; the same list
            // instance is returned after that.
            if (accountsPayableLedger == null) {
                accountsPayableLedger = new ArrayList<AccountsPayableLedger>();
            }
            return this.accountsPayableLedger;
        }

        /**
         * Gets the value of the cashLedger property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the cashLedger property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getCashLedger().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link CashLedger }
         * 
         * 
         */
        public List<CashLedger> getCashLedger() {
            // Lazily created like the payable list; once created the same instance is returned.
            if (cashLedger == null) {
                cashLedger = new ArrayList<CashLedger>();
            }
            return this.cashLedger;
        }

        /**
         * Gets the value of the accountsReceivableLedger property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the accountsReceivableLedger property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getAccountsReceivableLedger().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link AccountsReceivableLedger }
         * 
         * 
         */
        public List<AccountsReceivableLedger> getAccountsReceivableLedger() {
            // Lazily created like the other lists; mutating the returned list changes what is
            // marshalled.
            if (accountsReceivableLedger == null) {
                accountsReceivableLedger = new ArrayList<AccountsReceivableLedger>();
            }
            return this.accountsReceivableLedger;
        }

        /**
         * Gets the value of the consolidatedAmount property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getConsolidatedAmount() {
            return consolidatedAmount;
        }

        /**
         * Sets the value of the consolidatedAmount property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setConsolidatedAmount(String value) {
            this.consolidatedAmount = value;
        }

        /**
         * Gets the value of the consolidatedDate property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getConsolidatedDate() {
            return consolidatedDate;
        }

        /**
         * Sets the value of the consolidatedDate property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setConsolidatedDate(String value) {
            this.consolidatedDate = value;
        }

        /**
         * Gets the value of the consolidatedInvoiceId property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getConsolidatedInvoiceId() {
            return consolidatedInvoiceId;
        }

        /**
         * Sets the value of the consolidatedInvoiceId property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setConsolidatedInvoiceId(String value) {
            this.consolidatedInvoiceId = value;
        }

        /**
         * Gets the value of the consolidatedCurrencyCode property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getConsolidatedCurrencyCode() {
            return consolidatedCurrencyCode;
        }

        /**
         * Sets the value of the consolidatedCurrencyCode property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setConsolidatedCurrencyCode(String value) {
            this.consolidatedCurrencyCode = value;
        }

    }

}
