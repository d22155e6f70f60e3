/*
 * Root element address, carrying a party's postal data as XML attributes. Name, zip, city and
 * country are marked required; street and email are optional. DatevExample fills both the issuer
 * and the recipient address through these setters.
 */
package datev.invoice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "address")
public class Address {

    /**
     * The setters do not enforce required = true. DatevTest shows that a null name makes createXML
     * return null, with an error that mentions name.
     */
    @XmlAttribute(name = "name", required = true)
    protected String name;
    /**
     * Optional, so a null value omits the attribute. The issuer address in DatevExample never sets
     * it.
     */
    @XmlAttribute(name = "street")
    protected String street;
    @XmlAttribute(name = "zip", required = true)
    protected String zip;
    @XmlAttribute(name = "city", required = true)
    protected String city;
    @XmlAttribute(name = "country", required = true)
    protected String country;
    /**
     * Optional, like street; no setter in DatevExample fills it.
     */
    @XmlAttribute(name = "email")
    protected String email;

    public void setName(String value) {
        this.name = value;
    }

    public void setStreet(String value) {
        this.street = value;
    }

    public void setZip(String value) {
        this.zip = value;
    }

    public void setCity(String value) {
        this.city = value;
    }

    public void setCountry(String value) {
        this.country = value;
    }

    public void setEmail(String value) {
        this.email = value;
    }

}
