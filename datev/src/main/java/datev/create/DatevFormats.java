/*
 * Holds shared length constants and number-format helpers for the export. The decimal formats are
 * created on first use and then reused. They take the default locale's symbols but force the
 * decimal separator to a dot. The patterns contain no grouping, so 1234.5 becomes "1234.50" with
 * getDeci2 and "1234.500" with getDeci3.
 */
package datev.create;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import system.tools.TC;
import system.tools.TString;

public class DatevFormats {
	public static final int LEN10 = 10;
	public static final int LEN12 = 12;
	public static final int LEN20 = 20;
	public static final int LEN30 = 30;
	public static final int LEN40 = 40;
	public static final int LEN41 = 41;
	public static final int LEN50 = 50;
	public static final int LEN60 = 60;

	private static DecimalFormat DECI2, DECI3;
	private static DecimalFormatSymbols symbols;

	private static DecimalFormatSymbols getSymbols() {
		if (symbols == null) {
			symbols = DecimalFormatSymbols.getInstance();
			symbols.setDecimalSeparator('.');
		}
		return symbols;
	}

	public static DecimalFormat getDeci2() {
		if (DECI2 == null) {
			DECI2 = new DecimalFormat("#0.00", getSymbols());
		}
		return DECI2;
	}

	public static DecimalFormat getDeci3() {
		if (DECI3 == null) {
			DECI3 = new DecimalFormat("#0.000", getSymbols());
		}
		return DECI3;
	}

	/**
	 * Returns the invoice ID with spaces replaced by hyphens.
	 *
	 * @param s invoice ID
	 * @return the cleaned invoice ID, or null if the input string is empty
	 */
	public static String cleanInvoiceId(String s) {
		if (TString.isEmpty(s)) return null;
		s = s.replace(" ", "-");
		return s;
	}

	/**
	 * negate flips the sign before formatting, for example 12.30 with negate becomes -12.30. A
	 * null amount is passed to TC.toString unchanged.
	 */
	protected static String numToString(BigDecimal bd, boolean negate, DecimalFormat format) {
		if (bd != null && negate) {
			bd = bd.negate();
		}
		return TC.toString(bd, format);
	}
}
