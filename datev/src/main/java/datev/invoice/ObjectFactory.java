package datev.invoice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the datev.invoice package. 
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

    private final static QName _SupplierIssuer_QNAME = new QName("http://xml.datev.de/bedi/tps/invoice/v030", "supplier_issuer");
    private final static QName _SupplierParty_QNAME = new QName("http://xml.datev.de/bedi/tps/invoice/v030", "supplier_party");
    /**
     * Recipients and delivery roles share InvoiceParticipant; only the QName tells them apart in
     * the XML, so the same object can be wrapped under any of these roles.
     */
    private final static QName _InvoiceRecipient_QNAME = new QName("http://xml.datev.de/bedi/tps/invoice/v030", "invoice_recipient");
    private final static QName _DeliveryRecipient_QNAME = new QName("http://xml.datev.de/bedi/tps/invoice/v030", "delivery_recipient");
    private final static QName _DeliveryParty_QNAME = new QName("http://xml.datev.de/bedi/tps/invoice/v030", "delivery_party");
    private final static QName _InvoiceParty_QNAME = new QName("http://xml.datev.de/bedi/tps/invoice/v030", "invoice_party");

    /**
     * Create a new ObjectFactory that can be used 
     * to create new instances of schema derived classes 
     * for package: datev.invoice
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link InvoiceParticipant}
     * 
     */
    public InvoiceParticipant createInvoiceParticipant() {
        // Every class the context should know must be reachable from this registry; dropping a
        // create method can leave that type unknown to a context built from this package.
        return new InvoiceParticipant();
    }

    /**
     * Create an instance of {@link Bonus}
     * 
     */
    public Bonus createBonus() {
        return new Bonus();
    }

    /**
     * Create an instance of {@link Discount}
     * 
     */
    public Discount createDiscount() {
        return new Discount();
    }

    /**
     * Create an instance of {@link AdditionalInfoPosition}
     * 
     */
    public AdditionalInfoPosition createAdditionalInfoPosition() {
        return new AdditionalInfoPosition();
    }

    /**
     * Create an instance of {@link AccountingAdditionalInfo}
     * 
     */
    public AccountingAdditionalInfo createAccountingAdditionalInfo() {
        return new AccountingAdditionalInfo();
    }

    /**
     * Create an instance of {@link InvoiceIssuer}
     * 
     */
    public InvoiceIssuer createInvoiceIssuer() {
        // InvoiceIssuer is listed in InvoiceParticipant's @XmlSeeAlso, so it is known as a
        // subclass whenever the participant type is bound.
        return new InvoiceIssuer();
    }

    /**
     * Create an instance of {@link AdditionalInfoHeader}
     * 
     */
    public AdditionalInfoHeader createAdditionalInfoHeader() {
        return new AdditionalInfoHeader();
    }

    /**
     * Create an instance of {@link InvoiceInfo}
     * 
     */
    public InvoiceInfo createInvoiceInfo() {
        return new InvoiceInfo();
    }

    /**
     * Create an instance of {@link DeliveryPeriod}
     * 
     */
    public DeliveryPeriod createDeliveryPeriod() {
        return new DeliveryPeriod();
    }

    /**
     * Create an instance of {@link AdditionalInfoFooter}
     * 
     */
    public AdditionalInfoFooter createAdditionalInfoFooter() {
        return new AdditionalInfoFooter();
    }

    /**
     * Create an instance of {@link InvoiceItemList}
     * 
     */
    public InvoiceItemList createInvoiceItemList() {
        return new InvoiceItemList();
    }

    /**
     * Create an instance of {@link PriceLineAmount}
     * 
     */
    public PriceLineAmount createPriceLineAmount() {
        return new PriceLineAmount();
    }

    /**
     * Create an instance of {@link AccountingInfo}
     * 
     */
    public AccountingInfo createAccountingInfo() {
        return new AccountingInfo();
    }

    /**
     * Create an instance of {@link Address}
     * 
     */
    public Address createAddress() {
        return new Address();
    }

    /**
     * Create an instance of {@link Rebate}
     * 
     */
    public Rebate createRebate() {
        return new Rebate();
    }

    /**
     * Create an instance of {@link PaymentConditions}
     * 
     */
    public PaymentConditions createPaymentConditions() {
        return new PaymentConditions();
    }

    /**
     * Create an instance of {@link TotalAmount}
     * 
     */
    public TotalAmount createTotalAmount() {
        return new TotalAmount();
    }

    /**
     * Create an instance of {@link TaxLine}
     * 
     */
    public TaxLine createTaxLine() {
        return new TaxLine();
    }

    /**
     * Create an instance of {@link BookingInfoBp}
     * 
     */
    public BookingInfoBp createBookingInfoBp() {
        return new BookingInfoBp();
    }

    /**
     * Create an instance of {@link Invoice}
     * 
     */
    public Invoice createInvoice() {
        return new Invoice();
    }

    /**
     * Create an instance of {@link Account}
     * 
     */
    public Account createAccount() {
        return new Account();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InvoiceParticipant }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.datev.de/bedi/tps/invoice/v030", name = "supplier_issuer")
    public JAXBElement<InvoiceParticipant> createSupplierIssuer(InvoiceParticipant value) {
        // The null scope makes this a global element declaration, usable anywhere the schema
        // allows supplier_issuer rather than only inside one parent type.
        return new JAXBElement<InvoiceParticipant>(_SupplierIssuer_QNAME, InvoiceParticipant.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InvoiceIssuer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.datev.de/bedi/tps/invoice/v030", name = "supplier_party")
    public JAXBElement<InvoiceIssuer> createSupplierParty(InvoiceIssuer value) {
        // supplier_party and invoice_party take InvoiceIssuer, not the plain participant, so only
        // the issuer subtype can fill these two roles.
        return new JAXBElement<InvoiceIssuer>(_SupplierParty_QNAME, InvoiceIssuer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InvoiceParticipant }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.datev.de/bedi/tps/invoice/v030", name = "invoice_recipient")
    public JAXBElement<InvoiceParticipant> createInvoiceRecipient(InvoiceParticipant value) {
        // Passing a subclass instance here still writes invoice_recipient, with an xsi:type to
        // mark the subtype.
        return new JAXBElement<InvoiceParticipant>(_InvoiceRecipient_QNAME, InvoiceParticipant.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InvoiceParticipant }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.datev.de/bedi/tps/invoice/v030", name = "delivery_recipient")
    public JAXBElement<InvoiceParticipant> createDeliveryRecipient(InvoiceParticipant value) {
        return new JAXBElement<InvoiceParticipant>(_DeliveryRecipient_QNAME, InvoiceParticipant.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InvoiceParticipant }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.datev.de/bedi/tps/invoice/v030", name = "delivery_party")
    public JAXBElement<InvoiceParticipant> createDeliveryParty(InvoiceParticipant value) {
        return new JAXBElement<InvoiceParticipant>(_DeliveryParty_QNAME, InvoiceParticipant.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InvoiceIssuer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.datev.de/bedi/tps/invoice/v030", name = "invoice_party")
    public JAXBElement<InvoiceIssuer> createInvoiceParty(InvoiceIssuer value) {
        return new JAXBElement<InvoiceIssuer>(_InvoiceParty_QNAME, InvoiceIssuer.class, null, value);
    }

}
