/*
 * Maps the booking_info_bp XML element, which an InvoiceIssuer can hold, so JAXB can write or read
 * one account number as an attribute.
 */
package datev.invoice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "booking_info_bp")
public class BookingInfoBp {

    /**
     * Being a primitive long, an unset number stays 0 rather than null, so the attribute is still
     * written.
     */
    @XmlAttribute(name = "bp_account_no", required = true)
    protected long bpAccountNo;

    /**
     * Gets the value of the bpAccountNo property.
     * 
     */
    public long getBpAccountNo() {
        return bpAccountNo;
    }

    /**
     * Sets the value of the bpAccountNo property.
     * 
     */
    public void setBpAccountNo(long value) {
        this.bpAccountNo = value;
    }

}
