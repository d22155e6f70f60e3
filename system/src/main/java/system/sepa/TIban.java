/*
 * Builds German-style IBANs from a country code, bank code and account number using the mod-97
 * check-digit rule, validates IBAN length and check digits, checks BIC length, and looks up BICs
 * for bank codes in a tab-separated file under the working directory. IBANs and BICs are
 * normalized by formatIbanBic, which strips whitespace and uppercases, before they are checked.
 * Validation methods write messages into the caller's Status and return whether it holds no
 * errors. The bank code list is loaded lazily into static fields shared by all callers, and a
 * failed load is remembered so it is not retried. An instance only holds a normalized IBAN.
 */
package system.sepa;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import system.global.Global;
import system.status.Status;
import system.tools.TFiles;
import system.tools.TRegex;
import system.tools.TString;

public class TIban {

	private final static long MODULUS = 97;
	/**
	 * Once the running total passes these nine nines it is reduced mod 97, so total*100+35 stays
	 * far below the long limit.
	 */
	private final static long MAX = 999999999;
	
	/**
	 * Maps bank codes to BICs and is shared by all callers; it stays null until readBicVerzeichnis
	 * loads the file successfully.
	 */
	private static HashMap<String, String> blzToBic;
	private static ArrayList<String> bicListe;
	/**
	 * Set after a failed load so that later lookups return null at once without reading the file
	 * again.
	 */
	private static boolean blzBicFileFehlt = false;

	public final String iban;
	public String bic;
	public String bank;
	public String konto;
	public String blz;

	
	/**
	 * A null or whitespace-only argument leaves iban null.
	 */
	public TIban(String iban) {
		this.iban = formatIbanBic(iban);
	}

	/**
	 * Returns null unless the account number and bank code are digits only and the country code
	 * has two characters; for DE the bank code must also have 8 digits.
	 */
	public static String getIban(String countryCode, String blz, String konto) {
		konto = TRegex.removeWhitespaces(konto);
		blz = TRegex.removeWhitespaces(blz);

		if (TString.isEmpty(konto) || TString.isEmpty(blz)
				|| TString.isEmpty(countryCode)) {
			return null;
		}

		if (!konto.matches("[0-9]+")) {
			return null;
		}
		if (!blz.matches("[0-9]+")) {
			return null;
		}
		countryCode = countryCode.toUpperCase();
		if (countryCode.length() != 2) {
			return null;
		}
		if (countryCode.equals("DE") && blz.length() != 8) {
			return null;
		}

		// Maps A to Z onto 10 to 35, so the country code DE becomes 1314.
		Hashtable characterConversionTable = new Hashtable();
		String[] character = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
				"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
				"U", "V", "W", "X", "Y", "Z" };
		for (int i = 0; i < 26; i++) {
			characterConversionTable.put(character[i], "" + (i + 10));
		}
		int lengthOfAccountNumber = konto.length();
		// Account numbers shorter than 10 digits are left-padded with zeros, e.g. 1234 becomes
		// 0000001234.
		for (int i = 0; i < 10 - lengthOfAccountNumber; i++) {
			konto = "0" + konto;
		}
		// Check digits are computed on bank code, account number, country code and 00, the
		// rearranged form that the mod-97 rule works on.
		String iban = blz + konto + countryCode + "00";

		String tmp;
		int lengthOfIban = iban.length();
		String tmpIban = new String();
		for (int i = 0; i < lengthOfIban; i++) {
			tmp = String.valueOf(iban.charAt(i));
			tmp = (String) characterConversionTable.get(tmp);
			if (tmp == null) {
				tmpIban += String.valueOf(iban.charAt(i));
			} else {
				tmpIban += tmp;
			}
		}

		// The long digit string is reduced mod 97 in pieces: first 9 digits, then each remainder
		// is put in front of the next digits so that every parsed number has at most 9 digits and
		// fits an int.
		tmp = tmpIban.substring(0, 9);
		int checkDigit = Integer.parseInt(tmp) % 97;
		int lengthOfCheckDigit;
		int lengthOfTmpIban = tmpIban.length();

		for (int countCalculatedDigits = 9; countCalculatedDigits < lengthOfTmpIban; countCalculatedDigits += (9 - lengthOfCheckDigit)) {
			tmp = checkDigit + "";
			lengthOfCheckDigit = tmp.length();
			int lastIndex;
			if (9 + countCalculatedDigits - lengthOfCheckDigit > lengthOfTmpIban) {
				lastIndex = lengthOfTmpIban;
			} else {
				lastIndex = 9 + countCalculatedDigits - lengthOfCheckDigit;
			}
			tmp = checkDigit
					+ tmpIban.substring(countCalculatedDigits, lastIndex);

			checkDigit = Integer.parseInt(tmp) % 97;
		}
		// Subtracting the remainder from 98 gives the check digits, padded to two places, e.g.
		// remainder 95 gives 03.
		checkDigit = 98 - checkDigit;
		String pruefZiffer = String.valueOf(checkDigit);
		if (pruefZiffer.length() == 1) {
			pruefZiffer = "0" + pruefZiffer;
		}

		iban = countryCode + pruefZiffer + blz + konto;
		return iban;
	}

	/** 
	 * Reads the bank code to BIC list from data/BLZ-BIC.txt once.
	 * @return false if the list is not available
	 */
	@Deprecated
	private static boolean readBicVerzeichnis() {

		// The file is read only on the first successful call; afterwards the cached map is used.
		if (blzToBic == null) {

			if (blzBicFileFehlt) {
				return false;
			}

			Status st = new Status();
			Global global = Global.get();
			if (global == null) {
				blzBicFileFehlt = true;
				return false;
			}

			Path pathBicList = global.getWorkingDir().resolve("data/BLZ-BIC.txt");
			String blzToBicS = TFiles.readTextFile(pathBicList, null, st);

			if (blzToBicS == null) {
				blzBicFileFehlt = true;
				return false;
			}
			blzToBic = new HashMap<>();
			bicListe = new ArrayList<>();
			// Each line holds a bank code, a tab and a BIC; lines with fewer columns are skipped,
			// and a repeated bank code keeps the BIC of its last line.
			for (String zeile : blzToBicS.split("\n")) {
				String[] spalten = zeile.split("\t");

				if (spalten.length >= 2) {
					blzToBic.put(spalten[0], spalten[1]);
					bicListe.add(spalten[1]);
				}
			}
		}

		return true;
	}

	/** 
	 * Looks up the BIC for a bank code in the local list.
	 * @param blz the bank code
	 * @return BIC, or null if unknown or the list is not available
	 * @see #readBicVerzeichnis() 
	 */
	@Deprecated
	public static String getBic(String blz) {
		blz = TRegex.removeWhitespaces(blz);

		if (TString.isEmpty(blz)) {
			return null;
		}

		boolean ok = readBicVerzeichnis();
		if (!ok) {
			return null;
		}

		return blzToBic.get(blz);
	}

	public static String formatIbanBic(String code) {
		if (code == null) {
			return null;
		}
		code = TRegex.removeWhitespaces(code);
		if (code.isEmpty()) {
			return null;
		}
		code = code.toUpperCase();
		return code;
	}

	public static boolean checkBic(String bic, Status st) {
		bic = formatIbanBic(bic);
		if (TString.isEmpty(bic)) {
			st.addError("BIC fehlt");
			return false;
		}
		int len = bic.length();
		if (len != 8 && len != 11) {
			st.addError("ungültige Länge der BIC");
			return false;
		}
		// Characters 5 and 6 of a BIC are the country code; the length check above guarantees that
		// they exist.
		String countryCode = bic.substring(4, 6);
		if (countryCode.equals("DE")) {
			if (len == 8) {
				// An 8-character German BIC is padded to 11 and so passes the length check.
				bic += "XXX";
			}
			if (bic.length() != 11) {
				st.addError("ungültige Länge der BIC (11 Stellen in Deutschland)");
				return false;
			}
		}
		// This is also false if st already held errors before the call.
		return st.hasNoErrors();
	}

	public static boolean checkIban(String iban, Status st) {
		TIban tiban = new TIban(iban);
		return checkIbanOffline(tiban.iban, st);
	}

	public static boolean checkIbanOffline(String iban, Status st) {
		if (TString.isEmpty(iban)) {
			st.addError("IBAN fehlt");
			return false;
		}
		// Any IBAN shorter than 15 or longer than 31 characters fails before its check digits are
		// examined.
		if (iban.length() < 15) {
			st.addError("IBAN ist zu kurz");
			return false;
		}
		if (iban.length() > 31) {
			st.addError("IBAN ist zu lang");
			return false;
		}
		// The German length error does not return here; the hasErrors test below stops on it.
		if (iban.startsWith("DE") && iban.length() != 22) {
			st.addError("ungültige Länge der IBAN (22 Stellen in Deutschland)");
		}

		if (st.hasErrors()) {
			return false;
		}
		boolean pruefzifferOk = checkIbanPruefziffern(iban);

		if (!pruefzifferOk) {
			st.addError("IBAN ist fehlerhaft (Prüfziffern ungültig)");
		}

		return st.hasNoErrors();
	}

	private static boolean checkIbanPruefziffern(String iban) {
		if (iban == null || iban.length() < 5) {
			return false;
		}
		try {
			// A valid IBAN leaves remainder 1; a character that is neither a digit nor a letter
			// throws and counts as invalid.
			int modulusResult = calculateModulus(iban);
			return (modulusResult == 1);
		}
		catch (Exception ex) {
			return false;
		}
	}

	private static String calculate(String code) throws Exception {
		if (code == null || code.length() < 5) {
			throw new Exception("Invalid Code length="
					+ (code == null ? 0 : code.length()));
		}

		int modulusResult = calculateModulus(code);
		// Subtracting the remainder from 98 gives the check digits, zero-padded to two places,
		// e.g. remainder 90 gives 08.
		int charValue = (98 - modulusResult);
		String checkDigit = Integer.toString(charValue);

		return (charValue > 9 ? checkDigit : "0" + checkDigit);
	}

	private static int calculateModulus(String code) throws Exception {
		// The first four characters, country code and check digits, move to the end, as the mod-97
		// check requires.
		String reformattedCode = code.substring(4) + code.substring(0, 4);
		long total = 0;

		for (int i = 0; i < reformattedCode.length(); i++) {
			// Character.getNumericValue gives 0 to 9 for digits and 10 to 35 for the letters A to
			// Z in either case; anything else is rejected below.
			int charValue = Character.getNumericValue(reformattedCode.charAt(i));

			if (charValue < 0 || charValue > 35) {
				throw new Exception("Invalid Character[" + i + "] = '"
						+ charValue + "'");
			}

			/* letters count as two digits, digits as one */
			total = (charValue > 9 ? total * 100 : total * 10) + charValue;

			/* keep the running total small */
			if (total > MAX) {
				total %= MODULUS;
			}
		}

		total %= MODULUS;

		return (int) total;
	}

	/** only checks offline */
	@Deprecated
	public boolean checkOnline(boolean returnIfOnlineCheckIsNotPossible, Status st) {
		return checkIbanOffline(iban, st);
	}
}
