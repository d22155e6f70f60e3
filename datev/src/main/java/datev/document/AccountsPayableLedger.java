/*
 * JAXB binding for the XML type AccountsPayableLedger, an Extension whose nested Property declares
 * no fields.
 */
package datev.document;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AccountsPayableLedger")
public class AccountsPayableLedger
    extends Extension
{

    @XmlType(name = "")
    public static class Property {
    }

}
