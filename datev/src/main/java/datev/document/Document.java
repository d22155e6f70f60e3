package datev.document;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für document complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>{@code
 * <complexType name="document">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="{http://xml.datev.de/bedi/tps/document/v04.0}description" minOccurs="0"/>
 *         <element ref="{http://xml.datev.de/bedi/tps/document/v04.0}keywords" minOccurs="0"/>
 *         <element ref="{http://xml.datev.de/bedi/tps/document/v04.0}extension" maxOccurs="unbounded"/>
 *         <element ref="{http://xml.datev.de/bedi/tps/document/v04.0}repository" minOccurs="0"/>
 *       </sequence>
 *       <attribute name="guid" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       <attribute name="type" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       <attribute name="processID" type="{http://www.datev.de/bedi/tps/document/v04.0}documentProcessID" />
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "document", propOrder = {
    "description",
    "keywords",
    "extension",
    "repository"
})
public class Document {

    // Description, keywords and repository are optional in the schema; a null value leaves the
    // element out.
    protected String description;
    protected String keywords;
    // The schema needs at least one extension, but the list may be null or empty, and that is only
    // caught when the output is validated.
    @XmlElement(required = true)
    protected List<Extension> extension;
    protected Repository repository;
    @XmlAttribute(name = "guid")
    protected String guid;
    @XmlAttribute(name = "type")
    protected String type;
    // Byte holds -128 to 127, so a schema processID above 127 cannot be represented here; null
    // leaves the attribute out.
    @XmlAttribute(name = "processID")
    protected Byte processID;

    /**
     * Ruft den Wert der description-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Legt den Wert der description-Eigenschaft fest.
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
     * Ruft den Wert der keywords-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKeywords() {
        return keywords;
    }

    /**
     * Legt den Wert der keywords-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKeywords(String value) {
        this.keywords = value;
    }

    /**
     * Gets the value of the extension property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the extension property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExtension().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Extension }
     * 
     * 
     */
    public List<Extension> getExtension() {
        // Created lazily, so callers always get a non-null live list to add to; reading it makes
        // an empty list that is then kept.
        if (extension == null) {
            extension = new ArrayList<Extension>();
        }
        return this.extension;
    }

    /**
     * Ruft den Wert der repository-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Repository }
     *     
     */
    public Repository getRepository() {
        return repository;
    }

    /**
     * Legt den Wert der repository-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Repository }
     *     
     */
    public void setRepository(Repository value) {
        this.repository = value;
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
     * Ruft den Wert der type-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        return type;
    }

    /**
     * Legt den Wert der type-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Ruft den Wert der processID-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getProcessID() {
        return processID;
    }

    /**
     * Legt den Wert der processID-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setProcessID(Byte value) {
        this.processID = value;
    }

}
