package datev.invoice;

import java.util.ArrayList;
import java.util.List;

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
 *   &lt;sequence>
 *     &lt;element name="bonus" type="{http://xml.datev.de/bedi/tps/invoice/v030}bonus" maxOccurs="unbounded" minOccurs="0"/>
 *     &lt;element name="discount" type="{http://xml.datev.de/bedi/tps/invoice/v030}discount" maxOccurs="unbounded" minOccurs="0"/>
 *     &lt;element name="rebate" type="{http://xml.datev.de/bedi/tps/invoice/v030}rebate" maxOccurs="unbounded" minOccurs="0"/>
 *   &lt;/sequence>
 *   &lt;attribute name="due_date" type="{http://www.w3.org/2001/XMLSchema}date" />
 *   &lt;attribute name="payment_conditions_text" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="time_of_payment" type="{http://www.w3.org/2001/XMLSchema}date" />
 *   &lt;attribute name="amount_of_payment" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="time_of_part_payment" type="{http://www.w3.org/2001/XMLSchema}date" />
 *   &lt;attribute name="amount_of_part_payment" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="payment_conditions_id" type="{http://www.w3.org/2001/XMLSchema}short" />
 *   &lt;attribute name="payment_dunning_block" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *   &lt;attribute name="currency" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"bonus", "discount", "rebate"})
@XmlRootElement(name = "payment_conditions")
public class PaymentConditions {

    // The three lists are written in propOrder sequence: all bonus elements first, then discount,
    // then rebate, whatever order callers fill them in.
    protected List<Bonus> bonus;
    protected List<Discount> discount;
    protected List<Rebate> rebate;
    // XMLGregorianCalendar values for xs:date should carry only year, month and day fields; any
    // time fields that are set are written out and break the date format.
    @XmlAttribute(name = "due_date")
    protected XMLGregorianCalendar dueDate;
    // The only required attribute. A null value is simply omitted when marshalling, so callers
    // must set it themselves to produce valid output.
    @XmlAttribute(name = "payment_conditions_text", required = true)
    protected String paymentConditionsText;
    @XmlAttribute(name = "time_of_payment")
    protected XMLGregorianCalendar timeOfPayment;
    // Amounts are plain strings, so no format is checked here; whatever text is set is written
    // verbatim, decimal separator included.
    @XmlAttribute(name = "amount_of_payment")
    protected String amountOfPayment;
    @XmlAttribute(name = "time_of_part_payment")
    protected XMLGregorianCalendar timeOfPartPayment;
    @XmlAttribute(name = "amount_of_part_payment")
    protected String amountOfPartPayment;
    // xs:short limits this to -32768..32767; the wrapper type allows null, and null means the
    // attribute is absent.
    @XmlAttribute(name = "payment_conditions_id")
    protected Short paymentConditionsId;
    // Boxed Boolean keeps three states: null leaves the attribute out, which differs from an
    // explicit false.
    @XmlAttribute(name = "payment_dunning_block")
    protected Boolean paymentDunningBlock;
    @XmlAttribute(name = "currency")
    protected String currency;

    /**
     * Gets the value of the bonus property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bonus property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getBonus().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Bonus }
     *
     *
     */
    public List<Bonus> getBonus() {
        // Each getter creates its own empty list on first use, so reading the bonus list has no
        // effect on discount or rebate.
        if (bonus == null) {
            bonus = new ArrayList<Bonus>();
        }
        return this.bonus;
    }

    /**
     * Gets the value of the discount property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the discount property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getDiscount().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Discount }
     *
     *
     */
    public List<Discount> getDiscount() {
        if (discount == null) {
            discount = new ArrayList<Discount>();
        }
        return this.discount;
    }

    /**
     * Gets the value of the rebate property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the rebate property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getRebate().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Rebate }
     *
     *
     */
    public List<Rebate> getRebate() {
        if (rebate == null) {
            rebate = new ArrayList<Rebate>();
        }
        return this.rebate;
    }

    /**
     * Gets the value of the dueDate property.
     *
     * @return
     * possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getDueDate() {
        return dueDate;
    }

    /**
     * Sets the value of the dueDate property.
     *
     * @param value
     * allowed object is
     * {@link XMLGregorianCalendar }
     */
    public void setDueDate(XMLGregorianCalendar value) {
        this.dueDate = value;
    }

    /**
     * Gets the value of the paymentConditionsText property.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getPaymentConditionsText() {
        return paymentConditionsText;
    }

    /**
     * Sets the value of the paymentConditionsText property.
     *
     * @param value
     * allowed object is
     * {@link String }
     */
    public void setPaymentConditionsText(String value) {
        this.paymentConditionsText = value;
    }

    /**
     * Gets the value of the timeOfPayment property.
     *
     * @return
     * possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getTimeOfPayment() {
        return timeOfPayment;
    }

    /**
     * Sets the value of the timeOfPayment property.
     *
     * @param value
     * allowed object is
     * {@link XMLGregorianCalendar }
     */
    public void setTimeOfPayment(XMLGregorianCalendar value) {
        this.timeOfPayment = value;
    }

    /**
     * Gets the value of the amountOfPayment property.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getAmountOfPayment() {
        return amountOfPayment;
    }

    /**
     * Sets the value of the amountOfPayment property.
     *
     * @param value
     * allowed object is
     * {@link String }
     */
    public void setAmountOfPayment(String value) {
        this.amountOfPayment = value;
    }

    /**
     * Gets the value of the timeOfPartPayment property.
     *
     * @return
     * possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getTimeOfPartPayment() {
        return timeOfPartPayment;
    }

    /**
     * Sets the value of the timeOfPartPayment property.
     *
     * @param value
     * allowed object is
     * {@link XMLGregorianCalendar }
     */
    public void setTimeOfPartPayment(XMLGregorianCalendar value) {
        this.timeOfPartPayment = value;
    }

    /**
     * Gets the value of the amountOfPartPayment property.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getAmountOfPartPayment() {
        return amountOfPartPayment;
    }

    /**
     * Sets the value of the amountOfPartPayment property.
     *
     * @param value
     * allowed object is
     * {@link String }
     */
    public void setAmountOfPartPayment(String value) {
        this.amountOfPartPayment = value;
    }

    /**
     * Gets the value of the paymentConditionsId property.
     *
     * @return
     * possible object is
     * {@link Short }
     */
    public Short getPaymentConditionsId() {
        return paymentConditionsId;
    }

    /**
     * Sets the value of the paymentConditionsId property.
     *
     * @param value
     * allowed object is
     * {@link Short }
     */
    public void setPaymentConditionsId(Short value) {
        this.paymentConditionsId = value;
    }

    /**
     * Gets the value of the paymentDunningBlock property.
     *
     * @return
     * possible object is
     * {@link Boolean }
     */
    public Boolean isPaymentDunningBlock() {
        // May return null, so unboxing it straight into a boolean throws NullPointerException when
        // the attribute was never set.
        return paymentDunningBlock;
    }

    /**
     * Sets the value of the paymentDunningBlock property.
     *
     * @param value
     * allowed object is
     * {@link Boolean }
     */
    public void setPaymentDunningBlock(Boolean value) {
        this.paymentDunningBlock = value;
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
