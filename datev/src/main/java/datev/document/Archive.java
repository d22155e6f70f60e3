package datev.document;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für archive complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>{@code
 * <complexType name="archive">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="{http://xml.datev.de/bedi/tps/document/v04.0}header"/>
 *         <element ref="{http://xml.datev.de/bedi/tps/document/v04.0}content"/>
 *       </sequence>
 *       <attribute name="version" use="required" type="{http://www.datev.de/bedi/tps/document/v04.0}documentVersion" fixed="04.0" />
 *       <attribute name="guid" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       <attribute name="generatingSystem" type="{http://www.w3.org/2001/XMLSchema}string" default="" />
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "archive", propOrder = {
    "header",
    "content"
})
@XmlRootElement
public class Archive {

    // Header and content are required and are written in propOrder order, header first, matching
    // the schema sequence.
    @XmlElement(required = true)
    protected Header header;
    @XmlElement(required = true)
    protected Content content;
    // The schema fixes version to "04.0", but nothing here sets it; the caller must set it, or the
    // required attribute is absent from the output.
    @XmlAttribute(name = "version", required = true)
    protected String version;
    @XmlAttribute(name = "guid")
    protected String guid;
    // The schema default is an empty string, but the field stays null until set, and a null
    // attribute is not written.
    @XmlAttribute(name = "generatingSystem")
    protected String generatingSystem;

    /**
     * Ruft den Wert der header-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Header }
     *     
     */
    public Header getHeader() {
        return header;
    }

    /**
     * Legt den Wert der header-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Header }
     *     
     */
    public void setHeader(Header value) {
        this.header = value;
    }

    /**
     * Ruft den Wert der content-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Content }
     *     
     */
    public Content getContent() {
        return content;
    }

    /**
     * Legt den Wert der content-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Content }
     *     
     */
    public void setContent(Content value) {
        this.content = value;
    }

    /**
     * Ruft den Wert der version-Eigenschaft ab.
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
     * Legt den Wert der version-Eigenschaft fest.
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
     * Ruft den Wert der guid-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGuid() {
        return guid;
    }

    /**
     * Legt den Wert der guid-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGuid(String value) {
        this.guid = value;
    }

    /**
     * Ruft den Wert der generatingSystem-Eigenschaft ab.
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
     * Legt den Wert der generatingSystem-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGeneratingSystem(String value) {
        this.generatingSystem = value;
    }

}
