/*
 * Collects SEPA direct-debit payments for one creditor and writes them as a pain.008.001.02 XML
 * document. addZahlung checks each payment, formats its IBAN through TIban and keeps it with its
 * sequence flag. createSepaXml then checks the creditor data in the four public fields and writes
 * a group header with count and control sum over all payments. After the header comes one PmtInf
 * block per sequence type, FRST before RCUR, and a type with no payments is left out. Errors go
 * into the caller's Status, and the list is never cleared, so a second createSepaXml writes the
 * same payments again.
 */
package system.sepa;

import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import system.status.Status;
import system.status.StatusItem;
import system.tools.TString;

/**
 * SEPA-Lastschriften (ISO 20022 pain.008.001.02) eines Auftraggebers (Gläubigers).
 */
public class TSepa {

	/**
	 * Creditor data, read only when writing. Name, IBAN and identifier are checked in
	 * createSepaXml. The reference is optional and becomes the EndToEndId of every transaction.
	 */
	public String AUFTRAGGEBER, AUFTRAGGEBER_IBAN, AUFTRAGGEBER_IDENTIFIER, AUFTRAGGEBER_REFERENZ;

	/**
	 * Holds only payments that passed addZahlung, in call order, which is also their order within
	 * each block.
	 */
	private final ArrayList<SepaZahlung> zahlungen = new ArrayList<>();

	public static class SepaZahlung {
		/** name: der Zahler, inhaber: der Kontoinhaber, wenn er ein anderer ist */
		public String name, inhaber, iban, verwendungszweck, mandatsReferenz;
		public LocalDate mandatDatumUnterschrieben;
		/**
		 * Set only through setBetrag, so it is null until then; addZahlung reports null as a
		 * missing amount.
		 */
		private BigDecimal betrag;
		/**
		 * Set by addZahlung, not by the caller; it decides whether the payment goes into the FRST
		 * or the RCUR block.
		 */
		private boolean erstLastschrift;

		public void setBetrag(float betrag) {
			// Float.toString gives the short decimal form, so 12.34f becomes 12.34 rather than its
			// long binary expansion. The value is then rounded half-up to cents, so 0.005f gives
			// 0.01.
			this.betrag = new BigDecimal(Float.toString(betrag)).setScale(2, RoundingMode.HALF_UP);
		}
	}

	/**
	 * Returns a new payment that counts only once it is passed to addZahlung.
	 */
	public SepaZahlung getNeueZahlung() {
		return new SepaZahlung();
	}

	/**
	 * Prüft die Zahlung und nimmt sie auf; Fehler kommen in den Status.
	 *
	 * @param erstLastschrift true: erste Lastschrift des Mandats (FRST), false: Folgelastschrift (RCUR)
	 */
	public boolean addZahlung(SepaZahlung z, boolean erstLastschrift, Status st) {
		// A separate Status for this payment. All checks run before the decision, so every problem
		// is reported at once.
		Status stZahlung = new Status<>();
		if (TString.isEmpty(z.name))
			stZahlung.addError("Name des Zahlers fehlt");
		// Zero and negative amounts are reported as a missing amount too.
		if (z.betrag == null || z.betrag.signum() <= 0)
			stZahlung.addError(new StatusItem("Betrag fehlt", z.name));
		if (TString.isEmpty(z.mandatsReferenz))
			stZahlung.addError(new StatusItem("Mandatsreferenz fehlt", z.name));
		if (z.mandatDatumUnterschrieben == null)
			stZahlung.addError(new StatusItem("Datum der Mandatsunterschrift fehlt", z.name));
		// IBAN findings are added to the same per-payment status, so an invalid IBAN also rejects
		// the payment.
		TIban.checkIban(z.iban, stZahlung);
		// Merged into the caller's Status before the decision, so the errors of a rejected payment
		// are visible there.
		st.addStatus(stZahlung);
		if (stZahlung.hasErrors())
			return false;
		// Stored in TIban's formatted form; konto formats it again when writing.
		z.iban = TIban.formatIbanBic(z.iban);
		// A payment object passed twice is listed twice, with the flag of the later call.
		z.erstLastschrift = erstLastschrift;
		zahlungen.add(z);
		return true;
	}

	/**
	 * Schreibt die Lastschriften als pain.008-Dokument, je Sequenztyp (FRST, RCUR) ein Zahlungsblock.
	 *
	 * @param faelligkeit das Fälligkeitsdatum (ReqdColltnDt); null: heute
	 * @param nachrichtenId die Nachrichten-Referenz (MsgId); null: aus der Uhrzeit gebildet
	 */
	public boolean createSepaXml(LocalDate faelligkeit, Writer writer, String nachrichtenId, Status st) {
		// Same pattern as addZahlung: collect all creditor errors, merge them into st, then decide
		// once.
		Status stGlaeubiger = new Status<>();
		if (TString.isEmpty(AUFTRAGGEBER))
			stGlaeubiger.addError("Name des Auftraggebers fehlt");
		if (TString.isEmpty(AUFTRAGGEBER_IDENTIFIER))
			stGlaeubiger.addError("Gläubiger-Identifikationsnummer fehlt");
		TIban.checkIban(AUFTRAGGEBER_IBAN, stGlaeubiger);
		if (zahlungen.isEmpty())
			stGlaeubiger.addError("Keine Zahlungen vorhanden");
		st.addStatus(stGlaeubiger);
		if (stGlaeubiger.hasErrors())
			return false;
		// Nanoseconds are dropped so that CreDtTm and a generated MsgId show the same whole
		// second.
		LocalDateTime now = LocalDateTime.now().withNano(0);
		if (faelligkeit == null)
			faelligkeit = now.toLocalDate();
		// E.g. MSG20261201093000 at 09:30:00, so two calls within the same second get the same id.
		if (nachrichtenId == null)
			nachrichtenId = "MSG" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));

		try {
			XMLStreamWriter w = XMLOutputFactory.newInstance().createXMLStreamWriter(writer);
			w.writeStartDocument("UTF-8", "1.0");
			w.writeStartElement("Document");
			w.writeDefaultNamespace("urn:iso:std:iso:20022:tech:xsd:pain.008.001.02");
			w.writeStartElement("CstmrDrctDbtInitn");
			w.writeStartElement("GrpHdr");
			text(w, "MsgId", nachrichtenId);
			text(w, "CreDtTm", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
			// Header count and sum cover all payments, so they equal the FRST and RCUR blocks
			// together.
			text(w, "NbOfTxs", String.valueOf(zahlungen.size()));
			// E.g. payments of 10.50 and 4.50 give CtrlSum 15.00. toPlainString keeps the two
			// decimals from setBetrag without exponent notation.
			text(w, "CtrlSum", summe(zahlungen).toPlainString());
			w.writeStartElement("InitgPty");
			text(w, "Nm", AUFTRAGGEBER);
			w.writeEndElement();
			w.writeEndElement();
			// true comes first, so a FRST block always precedes the RCUR block.
			for (boolean erst : new boolean[] { true, false }) {
				ArrayList<SepaZahlung> block = new ArrayList<>();
				for (SepaZahlung z : zahlungen)
					if (z.erstLastschrift == erst)
						block.add(z);
				// A sequence type without payments writes no PmtInf at all.
				if (!block.isEmpty())
					writeZahlungsblock(w, block, erst ? "FRST" : "RCUR", faelligkeit, nachrichtenId);
			}
			w.writeEndElement();
			w.writeEndElement();
			w.writeEndDocument();
			// Closes only the stream writer; the underlying Writer stays open for the caller.
			w.close();
			return true;
		} catch (XMLStreamException e) {
			// Stream errors go into st and false is returned. Part of the document may already
			// have been written to the Writer.
			st.addError(new StatusItem(null, "Fehler beim Erstellen der SEPA-Datei", null, e));
			return false;
		}
	}

	private void writeZahlungsblock(XMLStreamWriter w, ArrayList<SepaZahlung> block, String sequenz, LocalDate faelligkeit, String nachrichtenId) throws XMLStreamException {
		w.writeStartElement("PmtInf");
		// E.g. MSG20261201093000-FRST, so the two blocks of one message get distinct ids.
		text(w, "PmtInfId", nachrichtenId + "-" + sequenz);
		text(w, "PmtMtd", "DD");
		text(w, "NbOfTxs", String.valueOf(block.size()));
		text(w, "CtrlSum", summe(block).toPlainString());
		w.writeStartElement("PmtTpInf");
		w.writeStartElement("SvcLvl");
		text(w, "Cd", "SEPA");
		w.writeEndElement();
		w.writeStartElement("LclInstrm");
		text(w, "Cd", "CORE");
		w.writeEndElement();
		text(w, "SeqTp", sequenz);
		w.writeEndElement();
		// ISO yyyy-MM-dd from LocalDate.toString.
		text(w, "ReqdColltnDt", faelligkeit.toString());
		w.writeStartElement("Cdtr");
		text(w, "Nm", AUFTRAGGEBER);
		w.writeEndElement();
		// The creditor IBAN is formatted only here, inside konto, since createSepaXml checks it
		// but does not store a formatted copy.
		konto(w, "CdtrAcct", AUFTRAGGEBER_IBAN);
		agent(w, "CdtrAgt");
		text(w, "ChrgBr", "SLEV");
		w.writeStartElement("CdtrSchmeId");
		w.writeStartElement("Id");
		w.writeStartElement("PrvtId");
		w.writeStartElement("Othr");
		// The creditor identifier goes into PrvtId/Othr under the proprietary scheme name SEPA.
		text(w, "Id", AUFTRAGGEBER_IDENTIFIER);
		w.writeStartElement("SchmeNm");
		text(w, "Prtry", "SEPA");
		w.writeEndElement();
		w.writeEndElement();
		w.writeEndElement();
		w.writeEndElement();
		w.writeEndElement();
		for (SepaZahlung z : block) {
			w.writeStartElement("DrctDbtTxInf");
			w.writeStartElement("PmtId");
			// Every transaction gets the same EndToEndId: the creditor reference if it is set,
			// otherwise NOTPROVIDED.
			text(w, "EndToEndId", TString.isSet(AUFTRAGGEBER_REFERENZ) ? AUFTRAGGEBER_REFERENZ : "NOTPROVIDED");
			w.writeEndElement();
			w.writeStartElement("InstdAmt");
			// The currency is always EUR. The amount is written as stored, with two decimals.
			w.writeAttribute("Ccy", "EUR");
			w.writeCharacters(z.betrag.toPlainString());
			w.writeEndElement();
			w.writeStartElement("DrctDbtTx");
			w.writeStartElement("MndtRltdInf");
			text(w, "MndtId", z.mandatsReferenz);
			text(w, "DtOfSgntr", z.mandatDatumUnterschrieben.toString());
			w.writeEndElement();
			w.writeEndElement();
			agent(w, "DbtrAgt");
			w.writeStartElement("Dbtr");
			// When an account holder is given, that holder is the debtor and the payer follows as
			// ultimate debtor; otherwise the payer is the debtor.
			text(w, "Nm", TString.isSet(z.inhaber) ? z.inhaber : z.name);
			w.writeEndElement();
			konto(w, "DbtrAcct", z.iban);
			if (TString.isSet(z.inhaber)) {
				w.writeStartElement("UltmtDbtr");
				text(w, "Nm", z.name);
				w.writeEndElement();
			}
			// Remittance information is written only when a purpose text is set.
			if (TString.isSet(z.verwendungszweck)) {
				w.writeStartElement("RmtInf");
				text(w, "Ustrd", z.verwendungszweck);
				w.writeEndElement();
			}
			w.writeEndElement();
		}
		w.writeEndElement();
	}

	/**
	 * Used for the header and for each block. It relies on every betrag being non-null, which
	 * addZahlung ensures.
	 */
	private static BigDecimal summe(ArrayList<SepaZahlung> list) {
		BigDecimal sum = BigDecimal.ZERO;
		for (SepaZahlung z : list)
			sum = sum.add(z.betrag);
		return sum;
	}

	private static void konto(XMLStreamWriter w, String element, String iban) throws XMLStreamException {
		w.writeStartElement(element);
		w.writeStartElement("Id");
		// Formats at write time. For payer IBANs this repeats the formatting done in addZahlung.
		text(w, "IBAN", TIban.formatIbanBic(iban));
		w.writeEndElement();
		w.writeEndElement();
	}

	/** Ohne BIC (IBAN-only): NOTPROVIDED */
	private static void agent(XMLStreamWriter w, String element) throws XMLStreamException {
		w.writeStartElement(element);
		w.writeStartElement("FinInstnId");
		w.writeStartElement("Othr");
		text(w, "Id", "NOTPROVIDED");
		w.writeEndElement();
		w.writeEndElement();
		w.writeEndElement();
	}

	/**
	 * writeCharacters escapes characters such as & and < in the text.
	 */
	private static void text(XMLStreamWriter w, String element, String text) throws XMLStreamException {
		w.writeStartElement(element);
		w.writeCharacters(text);
		w.writeEndElement();
	}
}
