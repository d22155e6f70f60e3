package datev.invoice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Named type with no root element, used for the invoice_party and supplier_party elements of
 * Invoice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "invoice_issuer", propOrder = {
    "bookingInfoBp"
})
public class InvoiceIssuer
    extends InvoiceParticipant
{

    // Optional child element; a null value writes no booking_info_bp, and it follows any content
    // of the parent type.
    @XmlElement(name = "booking_info_bp")
    protected BookingInfoBp bookingInfoBp;

    /**
     * Gets the value of the bookingInfoBp property.
     * 
     * @return
     *     possible object is
     *     {@link BookingInfoBp }
     *     
     */
    public BookingInfoBp getBookingInfoBp() {
        return bookingInfoBp;
    }

    /**
     * Sets the value of the bookingInfoBp property.
     * 
     * @param value
     *     allowed object is
     *     {@link BookingInfoBp }
     *     
     */
    public void setBookingInfoBp(BookingInfoBp value) {
        this.bookingInfoBp = value;
    }

}
