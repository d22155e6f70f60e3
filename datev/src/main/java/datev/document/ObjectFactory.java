package datev.document;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the datev.document package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * This name and namespace must match package-info and the XmlElementDecl below, or the root
     * element is written under a different name.
     */
    private final static QName _Archive_QNAME = new QName("http://xml.datev.de/bedi/tps/document/v04.0", "archive");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: datev.document
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link AccountsReceivableLedger }
     * 
     */
    public AccountsReceivableLedger createAccountsReceivableLedger() {
        return new AccountsReceivableLedger();
    }

    /**
     * Create an instance of {@link File }
     * 
     */
    public File createFile() {
        return new File();
    }

    /**
     * Create an instance of {@link AccountsPayableLedger }
     * 
     */
    public AccountsPayableLedger createAccountsPayableLedger() {
        return new AccountsPayableLedger();
    }

    /**
     * Create an instance of {@link CashLedger }
     * 
     */
    public CashLedger createCashLedger() {
        return new CashLedger();
    }

    /**
     * Create an instance of {@link Invoice }
     * 
     */
    public Invoice createInvoice() {
        return new Invoice();
    }

    /**
     * Create an instance of {@link Archive }
     * 
     */
    public Archive createArchive() {
        return new Archive();
    }

    /**
     * Create an instance of {@link Level }
     * 
     */
    public Level createLevel() {
        return new Level();
    }

    /**
     * Create an instance of {@link Document }
     * 
     */
    public Document createDocument() {
        return new Document();
    }

    /**
     * Create an instance of {@link Repository }
     * 
     */
    public Repository createRepository() {
        return new Repository();
    }

    /**
     * Create an instance of {@link Content }
     * 
     */
    public Content createContent() {
        return new Content();
    }

    /**
     * Create an instance of {@link SEPAFile }
     * 
     */
    public SEPAFile createSEPAFile() {
        return new SEPAFile();
    }

    /**
     * Create an instance of {@link Header }
     * 
     */
    public Header createHeader() {
        return new Header();
    }

    /**
     * Create an instance of {@link AccountsReceivableLedger.Property }
     * 
     */
    public AccountsReceivableLedger.Property createAccountsReceivableLedgerProperty() {
        return new AccountsReceivableLedger.Property();
    }

    /**
     * Create an instance of {@link File.Property }
     * 
     */
    public File.Property createFileProperty() {
        return new File.Property();
    }

    /**
     * Create an instance of {@link AccountsPayableLedger.Property }
     * 
     */
    public AccountsPayableLedger.Property createAccountsPayableLedgerProperty() {
        return new AccountsPayableLedger.Property();
    }

    /**
     * Create an instance of {@link CashLedger.Property }
     * 
     */
    public CashLedger.Property createCashLedgerProperty() {
        return new CashLedger.Property();
    }

    /**
     * Create an instance of {@link Invoice.Property }
     * 
     */
    public Invoice.Property createInvoiceProperty() {
        return new Invoice.Property();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Archive }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.datev.de/bedi/tps/document/v04.0", name = "archive")
    public JAXBElement<Archive> createArchive(Archive value) {
        // Wraps an Archive as the root element "archive"; the null scope marks it as a global
        // element declaration.
        return new JAXBElement<Archive>(_Archive_QNAME, Archive.class, null, value);
    }

}
