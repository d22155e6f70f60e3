/*
 * JAXB type accountsReceivableLedger with field access; it adds nothing to what it inherits from
 * Base1.
 */
package datev.ledger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accountsReceivableLedger")
public class AccountsReceivableLedger
    extends Base1
{

}
