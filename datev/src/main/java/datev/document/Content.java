/*
 * JAXB type content, holding the repeated document elements. Callers reach them only through the
 * list that getDocument creates on first use.
 */
package datev.document;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "content", propOrder = {
    "document"
})
public class Content {

    @XmlElement(required = true)
    protected List<Document> document;

    // Returns the live list. If the list stays empty, no document element is written, despite
    // required = true.
    public List<Document> getDocument() {
        if (document == null) {
            document = new ArrayList<Document>();
        }
        return this.document;
    }

}
