package datev.invoice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import system.tools.TString;

/**
 * propOrder writes price_line_amount, then accounting_info, then the additional_info_position
 * entries, in that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "priceLineAmount",
    "accountingInfo",
    "additionalInfoPosition"
})
@XmlRootElement(name = "invoice_item_list")
public class InvoiceItemList {

    // Required element; a null value is not rejected here and simply leaves it out of the output.
    @XmlElement(name = "price_line_amount", required = true)
    protected PriceLineAmount priceLineAmount;
    // This is an item-level accounting_info, separate from the one at invoice level on Invoice.
    @XmlElement(name = "accounting_info")
    protected AccountingInfo accountingInfo;
    @XmlElement(name = "additional_info_position")
    protected List<AdditionalInfoPosition> additionalInfoPosition;
    // These attributes are stored as given, with no length limit, unlike product_id,
    // description_short and order_unit.
    @XmlAttribute(name = "deliverynote_id")
    protected String deliverynoteId;
    @XmlAttribute(name = "delivery_date")
    protected XMLGregorianCalendar deliveryDate;
    @XmlAttribute(name = "product_id")
    protected String productId;
    @XmlAttribute(name = "description_short", required = true)
    protected String descriptionShort;
    // Quantity and the prices are strings, so number formatting and the decimal separator depend
    // entirely on the caller.
    @XmlAttribute(name = "quantity", required = true)
    protected String quantity;
    @XmlAttribute(name = "order_unit")
    protected String orderUnit;
    @XmlAttribute(name = "net_product_price")
    protected String netProductPrice;
    @XmlAttribute(name = "gross_product_price")
    protected String grossProductPrice;

    /**
     * Gets the value of the priceLineAmount property.
     * 
     * @return
     *     possible object is
     *     {@link PriceLineAmount }
     *     
     */
    public PriceLineAmount getPriceLineAmount() {
        return priceLineAmount;
    }

    /**
     * Sets the value of the priceLineAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link PriceLineAmount }
     *     
     */
    public void setPriceLineAmount(PriceLineAmount value) {
        this.priceLineAmount = value;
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
     * Gets the value of the additionalInfoPosition property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the additionalInfoPosition property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAdditionalInfoPosition().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AdditionalInfoPosition }
     * 
     * 
     */
    public List<AdditionalInfoPosition> getAdditionalInfoPosition() {
        // Created lazily, so the getter never returns null, and an empty list writes no
        // additional_info_position elements.
        if (additionalInfoPosition == null) {
            additionalInfoPosition = new ArrayList<AdditionalInfoPosition>();
        }
        return this.additionalInfoPosition;
    }

    /**
     * Gets the value of the deliverynoteId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeliverynoteId() {
        return deliverynoteId;
    }

    /**
     * Sets the value of the deliverynoteId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeliverynoteId(String value) {
        this.deliverynoteId = value;
    }

    /**
     * Gets the value of the deliveryDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDeliveryDate() {
        return deliveryDate;
    }

    /**
     * Sets the value of the deliveryDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDeliveryDate(XMLGregorianCalendar value) {
        this.deliveryDate = value;
    }

    /**
     * Gets the value of the productId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductId() {
        return productId;
    }

    /**
     * Sets the value of the productId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductId(String value) {
        // Cuts to at most 40 characters; this limit is applied only through the setter, not when
        // unmarshalling, because of field access.
        this.productId = TString.cutLength(value, 40);
    }

    /**
     * Gets the value of the descriptionShort property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescriptionShort() {
        return descriptionShort;
    }

    /**
     * Sets the value of the descriptionShort property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescriptionShort(String value) {
        // The same 40-character cap applies; a 50-character description keeps only its first 40
        // characters.
        this.descriptionShort = TString.cutLength(value, 40);
    }

    /**
     * Gets the value of the quantity property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQuantity() {
        return quantity;
    }

    /**
     * Sets the value of the quantity property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQuantity(String value) {
        this.quantity = value;
    }

    /**
     * Gets the value of the orderUnit property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrderUnit() {
        return orderUnit;
    }

    /**
     * Sets the value of the orderUnit property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderUnit(String value) {
        // The order unit is also capped at 40 characters; quantity and the prices are stored
        // without any limit.
        this.orderUnit = TString.cutLength(value, 40);
    }

    /**
     * Gets the value of the netProductPrice property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNetProductPrice() {
        return netProductPrice;
    }

    /**
     * Sets the value of the netProductPrice property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNetProductPrice(String value) {
        this.netProductPrice = value;
    }

    /**
     * Gets the value of the grossProductPrice property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGrossProductPrice() {
        return grossProductPrice;
    }

    /**
     * Sets the value of the grossProductPrice property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGrossProductPrice(String value) {
        this.grossProductPrice = value;
    }

}
