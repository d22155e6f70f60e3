package datev.invoice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Both dates are required, but no check here makes sure the start comes on or before the end.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "delivery_period")
public class DeliveryPeriod {

    /**
     * A null value is not rejected here and simply drops the attribute on output.
     */
    @XmlAttribute(name = "delivery_date_start", required = true)
    protected XMLGregorianCalendar deliveryDateStart;
    @XmlAttribute(name = "delivery_date_end", required = true)
    protected XMLGregorianCalendar deliveryDateEnd;

    /**
     * Gets the value of the deliveryDateStart property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDeliveryDateStart() {
        return deliveryDateStart;
    }

    /**
     * Sets the value of the deliveryDateStart property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDeliveryDateStart(XMLGregorianCalendar value) {
        this.deliveryDateStart = value;
    }

    /**
     * Gets the value of the deliveryDateEnd property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDeliveryDateEnd() {
        return deliveryDateEnd;
    }

    /**
     * Sets the value of the deliveryDateEnd property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDeliveryDateEnd(XMLGregorianCalendar value) {
        this.deliveryDateEnd = value;
    }

}
