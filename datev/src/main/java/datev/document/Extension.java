package datev.document;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für extension complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>{@code
 * <complexType name="extension">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "extension")
@XmlSeeAlso({
    // Lists the concrete subclasses so that JAXB knows them when it builds the context; any new
    // extension type has to be added here, or it cannot be marshalled through the abstract
    // Extension.
    Invoice.class,
    CashLedger.class,
    AccountsPayableLedger.class,
    SEPAFile.class,
    File.class,
    AccountsReceivableLedger.class
})
public abstract class Extension {


}
