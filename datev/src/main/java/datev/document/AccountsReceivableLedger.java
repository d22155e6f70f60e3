/*
 * JAXB binding for the XML type AccountsReceivableLedger, an Extension whose nested Property
 * declares no fields.
 */
package datev.document;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AccountsReceivableLedger")
public class AccountsReceivableLedger
    extends Extension
{

    @XmlType(name = "")
    public static class Property {
    }

}
