/*
 * Tests the IBAN and BIC checks, a SEPA direct-debit XML built from two payments, the refusal of
 * bad payments, the XML example of the validation class, and Sync. Sync sorts two keyed sets into
 * equal matches, unequal matches and items found in only one set. Each test builds its own objects
 * and Status.
 */
package system;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringWriter;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Objects;

import org.junit.jupiter.api.Test;

import system.sepa.TIban;
import system.sepa.TSepa;
import system.status.Status;
import system.sync.Sync;
import system.sync.SyncInterface;
import system.sync.SyncResult;
import system.tools.TXmlValidation;

/** IBAN rules, SEPA direct debits and Sync. */
class CheckTest {

	/**
	 * Covers a bank code of 7 digits, which gives null, an IBAN with spaces, which passes, check
	 * digits of 88 instead of 89, and an IBAN that is one digit short.
	 */
	@Test
	void ibanFromBankCodeAndAccountAndChecksOfIbanAndBic() {
		// A lower-case country code still gives an upper-case IBAN.
		assertEquals("DE89370400440532013000", TIban.getIban("de", "37040044", "532013000"));
		assertNull(TIban.getIban("DE", "3704004", "532013000"));
		assertTrue(TIban.checkIban("DE89 3704 0044 0532 0130 00", new Status()));
		Status st = new Status();
		assertFalse(TIban.checkIban("DE88370400440532013000", st));
		assertTrue(st.hasErrors());
		assertFalse(TIban.checkIban("DE8937040044053201300", new Status()));
		// a German BIC of 8 characters counts as padded with XXX
		assertTrue(TIban.checkBic("COBADEFF", new Status()));
		assertTrue(TIban.checkBic("COBADEFFXXX", new Status()));
		assertFalse(TIban.checkBic("COBADEF", new Status()));
	}

	/**
	 * Fills in a mandate reference of "M-" plus the name and a fixed signing date, so that only
	 * the IBAN and amount vary between payments.
	 */
	private static TSepa.SepaZahlung zahlung(TSepa sepa, String name, String iban, float betrag) {
		TSepa.SepaZahlung z = sepa.getNeueZahlung();
		z.name = name;
		z.iban = iban;
		z.setBetrag(betrag);
		z.mandatsReferenz = "M-" + name;
		z.mandatDatumUnterschrieben = LocalDate.of(2024, 1, 2);
		return z;
	}

	@Test
	void directDebitForTwoPayments() {
		TSepa sepa = new TSepa();
		sepa.AUFTRAGGEBER = "Firma";
		sepa.AUFTRAGGEBER_IBAN = "DE89370400440532013000";
		sepa.AUFTRAGGEBER_IDENTIFIER = "DE98ZZZ09999999999";
		Status st = new Status();
		// The two calls pass true and false, and the XML is expected to hold both a FRST and a
		// RCUR sequence type.
		assertTrue(sepa.addZahlung(zahlung(sepa, "Anna", "DE02120300000000202051", 19.95f), true, st));
		assertTrue(sepa.addZahlung(zahlung(sepa, "Bernd", "DE02500105170137075030", 5.05f), false, st));
		StringWriter w = new StringWriter();
		assertTrue(sepa.createSepaXml(LocalDate.of(2025, 3, 1), w, "MSG1", st), st.toString());
		String xml = w.toString();
		assertTrue(xml.contains("<GrpHdr><MsgId>MSG1</MsgId>"));
		// The control sum is 19.95 + 5.05 = 25.00, written with two decimals.
		assertTrue(xml.contains("<NbOfTxs>2</NbOfTxs><CtrlSum>25.00</CtrlSum>"));
		assertTrue(xml.contains("<SeqTp>FRST</SeqTp>") && xml.contains("<SeqTp>RCUR</SeqTp>"));
		assertTrue(xml.contains("<Dbtr><Nm>Anna</Nm></Dbtr><DbtrAcct><Id><IBAN>DE02120300000000202051</IBAN>"));
		assertTrue(xml.contains("<Dbtr><Nm>Bernd</Nm></Dbtr><DbtrAcct><Id><IBAN>DE02500105170137075030</IBAN>"));
		assertTrue(xml.contains("<ReqdColltnDt>2025-03-01</ReqdColltnDt>"));
	}

	@Test
	void paymentWithWrongIbanOrWithoutMandateIsRefused() {
		TSepa sepa = new TSepa();
		Status st = new Status();
		// Only the last digit of the IBAN differs from a valid one, so the check digits fail.
		assertFalse(sepa.addZahlung(zahlung(sepa, "Anna", "DE02120300000000202052", 1f), true, st));
		assertTrue(st.hasErrors());
		TSepa.SepaZahlung z = zahlung(sepa, "Anna", "DE02120300000000202051", 1f);
		z.mandatsReferenz = null;
		assertFalse(sepa.addZahlung(z, true, new Status()));
		// A TSepa with no accepted payment, a null date and a null message id gives no XML.
		assertFalse(sepa.createSepaXml(null, new StringWriter(), null, st));
	}

	@Test
	void exampleOfTheValidationClassHoldsItsPayment() {
		String xml = TXmlValidation.start();
		// with seconds also at second :00, as pain.008 wants the ISODateTime
		assertTrue(xml.matches("(?s).*<CreDtTm>\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d</CreDtTm>.*"), xml);
		assertTrue(xml.contains("<MndtId>Mandatsref 998</MndtId>"));
		assertTrue(xml.contains("<InstdAmt Ccy=\"EUR\">19.95</InstdAmt>"));
	}

	/**
	 * Items are matched by key and compared by value; a difference is recorded as text such as "1
	 * != 2".
	 */
	static class Item implements SyncInterface<String, Item> {
		final String key, value;
		Item(String key, String value) { this.key = key; this.value = value; }
		@Override public String getKey() { return key; }
		@Override public boolean equalsSync(Item other, SyncResult result) {
			if (Objects.equals(value, other.value)) return true;
			result.addDiff(value + " != " + other.value);
			return false;
		}
	}

	@Test
	void syncSortsTwoSetsIntoFourResults() {
		Sync<String, Item> sync = new Sync<>();
		Item a1 = new Item("a", "1"), b1 = new Item("b", "1"), c1 = new Item("c", "1");
		Item a2 = new Item("a", "1"), b2 = new Item("b", "2"), d2 = new Item("d", "1");
		sync.addAllTo1(Arrays.asList(a1, b1, c1));
		sync.addAllTo2(Arrays.asList(a2, b2, d2));
		// A second item with key "a" is refused; the status is expected to carry a warning after
		// execSync.
		assertFalse(sync.addTo1(new Item("a", "x")));
		sync.execSync();
		// Key a has equal values, b has different values, c exists only in set 1 and d only in set
		// 2.
		assertSame(a2, sync.getMatchEqual().get(a1));
		assertSame(b2, sync.getMatchNotEqual().get(b1));
		assertTrue(sync.getMatchNotEqualResults().get(b1, b2).hasDiffs());
		assertEquals(Arrays.asList(c1), sync.getOnlyIn1());
		assertEquals(Arrays.asList(d2), sync.getOnlyIn2());
		assertTrue(sync.getStatus().hasWarnings());
	}
}
