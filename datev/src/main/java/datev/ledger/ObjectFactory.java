package datev.ledger;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB uses this registry to discover and build the bound classes.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * JAXB needs a public no-argument constructor here.
     */
    public ObjectFactory() {
    }

    /**
     * Create a new instance of {@link LedgerImport }
     * 
     */
    public LedgerImport createLedgerImport() {
        // Each factory method returns a fresh, unfilled instance; required fields stay null until
        // set.
        return new LedgerImport();
    }

    /**
     * Create a new instance of {@link LedgerImport.Consolidate }
     * 
     */
    public LedgerImport.Consolidate createLedgerImportConsolidate() {
        return new LedgerImport.Consolidate();
    }

    /**
     * Create a new instance of {@link Base1 }
     * 
     */
    public Base1 createBase1() {
        return new Base1();
    }

    /**
     * Create a new instance of {@link AccountsPayableLedger }
     * 
     */
    public AccountsPayableLedger createAccountsPayableLedger() {
        return new AccountsPayableLedger();
    }

    /**
     * Create a new instance of {@link AccountsReceivableLedger }
     * 
     */
    public AccountsReceivableLedger createAccountsReceivableLedger() {
        return new AccountsReceivableLedger();
    }

    /**
     * Create a new instance of {@link CashLedger }
     * 
     */
    public CashLedger createCashLedger() {
        return new CashLedger();
    }

    /**
     * Create a new instance of {@link Base }
     * 
     */
    public Base createBase() {
        // Base itself is concrete, so plain Base entries can be created too.
        return new Base();
    }

}
