package datev.invoice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for invoice_participant element declaration.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;element name="invoice_participant" form="qualified">
 *   &lt;complexType form="qualified">
 *     &lt;sequence>
 *       &lt;element name="address" type="{http://xml.datev.de/bedi/tps/invoice/v030}address"/>
 *       &lt;element name="account" type="{http://xml.datev.de/bedi/tps/invoice/v030}account" maxOccurs="unbounded" minOccurs="0"/>
 *     &lt;/sequence>
 *     &lt;attribute name="vat_id" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;attribute name="tax_no" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "invoice_participant", propOrder = {"address", "account"})
@XmlSeeAlso(datev.invoice.InvoiceIssuer.class)
public class InvoiceParticipant {

    // Required by the schema, but nothing here enforces it: a participant built without setAddress
    // is still marshalled, just without the address element, and the output then fails schema
    // validation.
    @XmlElement(required = true)
    protected Address address;
    // No annotation is needed because field access maps the field to the element name "account" in
    // the declared propOrder. Stays null until getAccount is first called.
    protected List<Account> account;
    // An attribute with a null value is left out of the output entirely, so a participant may
    // carry a VAT id, a tax number, both or neither.
    @XmlAttribute(name = "vat_id")
    protected String vatId;
    @XmlAttribute(name = "tax_no")
    protected String taxNo;

    /**
     * Gets the value of the address property.
     *
     * @return
     * possible object is
     * {@link Address }
     */
    public Address getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     *
     * @param value
     * allowed object is
     * {@link Address }
     */
    public void setAddress(Address value) {
        this.address = value;
    }

    /**
     * Gets the value of the account property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the account property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getAccount().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Account }
     *
     *
     */
    public List<Account> getAccount() {
        // Lazy creation means callers never see null. An untouched or empty list produces no
        // account elements, which the schema allows because minOccurs is zero.
        if (account == null) {
            account = new ArrayList<Account>();
        }
        return this.account;
    }

    /**
     * Gets the value of the vatId property.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getVatId() {
        return vatId;
    }

    /**
     * Sets the value of the vatId property.
     *
     * @param value
     * allowed object is
     * {@link String }
     */
    public void setVatId(String value) {
        this.vatId = value;
    }

    /**
     * Gets the value of the taxNo property.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getTaxNo() {
        return taxNo;
    }

    /**
     * Sets the value of the taxNo property.
     *
     * @param value
     * allowed object is
     * {@link String }
     */
    public void setTaxNo(String value) {
        this.taxNo = value;
    }

}
