package system.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Math utilities for BigDecimal values.
 *
 */
public class TMath {

	/**
	 * Calculates how many percent x is of y (x * 100 / y).
	 * Percent values can be negative.
	 * If any number is null or y is zero, returns null when allowNull is set, otherwise zero.
	 * @param x
	 * @param y
	 * @return
	 */
	public static BigDecimal calcPercentOf(BigDecimal x, BigDecimal y, boolean allowNull) {
		// A zero y gives the fallback instead of an ArithmeticException.
		if (x != null && y != null && (y.signum() != 0)) {
			BigDecimal tmp = x.multiply(new BigDecimal(100));
			// Fixed at 5 decimals, e.g. x=1, y=3 gives 33.33333.
			tmp = tmp.divide(y, 5, BigDecimal.ROUND_HALF_UP);
			return tmp;
		} else {
			if (allowNull) {
				return null;
			} else {
				return new BigDecimal(0);
			}
		}
	}

	public static BigDecimal calcPercentDifference(BigDecimal x, BigDecimal y, boolean allowNull) {
		BigDecimal d = calcPercentOf(x, y, allowNull);
		if (d == null) {
			return null;
		}
		// A zero result, from a zero x or from the allowNull=false fallback, is returned as 0, not
		// -100.
		if (d.signum() == 0) {
			return d;
		}
		// Turns the ratio into a change, e.g. x=110, y=100 gives 110 - 100 = 10.
		BigDecimal tmp = d.subtract(new BigDecimal(100));
		return tmp;
	}

	/**
	 *
	 * @param x amount
	 * @param y rate
	 * @return
	 */
	public static BigDecimal calcPercent(BigDecimal x, BigDecimal y) {
		if (x == null || y == null) {
			return null;
		}
		// y is a rate in percent, e.g. 200 * 15 / 100 = 30.00000.
		return x.multiply(y).divide(new BigDecimal(100), 5, BigDecimal.ROUND_HALF_UP);
	}

	public static BigDecimal calcPercentDiscount(BigDecimal original, BigDecimal discountPercent) {
		if (original == null || discountPercent == null) {
			return null;
		}
		BigDecimal discount = calcPercent(original, discountPercent);
		// e.g. 200 at 15% gives 170.00000.
		return original.subtract(discount);
	}


	public static BigDecimal multiply(BigDecimal a, BigDecimal b, boolean allowNull) {
		if (a == null || b == null) {
			if (allowNull) {
				return null;
			} else {
				return BigDecimal.ZERO;
			}
		} else {
			return a.multiply(b);
		}
	}

	public static BigDecimal add(BigDecimal a, BigDecimal b, boolean allowNull) {
		// A single null counts as missing and the other value is returned, unlike multiply, which
		// treats any null as a failure.
		if (a == null && b != null) {
			return b;
		} else if (a != null && b == null) {
			return a;
		} else if (a != null && b != null) {
			return a.add(b);
		} else {
			if (allowNull) {
				return null;
			} else {
				return BigDecimal.ZERO;
			}
		}
	}

	/**
	 * Tests, if n is between min and max.
	 * n, min and max can be negative.
	 * If any of these are null, return value is specified by whenNull.
	 * @param n
	 * @param min
	 * @param max
	 * @param whenNull
	 * @return
	 */
	public static boolean isBetween(Number n, Number min, Number max, boolean whenNull) {
		if (n == null || min == null || max == null) {
			return whenNull;
		} else {
			// Both bounds are inclusive. Comparing as double can lose precision for large or
			// BigDecimal values.
			if (n.doubleValue() < min.doubleValue()) {
				return false;
			}
			if (n.doubleValue() > max.doubleValue()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * If the given bigdecimal is not null,
	 * this method returns a copy of bd with <b>digits</b> fraction digits,
	 * rounded half up.
	 * @param bd
	 * @param digits
	 * @return
	 */
	public static BigDecimal round(BigDecimal bd, int digits) {
		if (bd == null) {
			return null;
		} else {
			// A negative digits value rounds left of the decimal point, e.g. 1250 with -2 gives
			// 1.3E+3.
			return bd.setScale(digits, RoundingMode.HALF_UP);
		}
	}

	/**
	 * Checks, if the given big decimal has a positive value.
	 * If bd is null, returns whenNull.
	 * @param bd
	 * @return
	 */
	public static boolean isPositive(BigDecimal bd, boolean whenNull) {
		if (bd == null) {
			return whenNull;
		} else {
			return bd.signum() > 0;
		}
	}

	/**
	 * Checks, if the given BigDecimal has a negative value.
	 * Returns true if so.
	 * If bd is null, returns whenNull.
	 * @param bd
	 * @return
	 */
	public static boolean isNegative(BigDecimal bd, boolean whenNull) {
		if (bd == null) {
			return whenNull;
		} else {
			return bd.signum() < 0;
		}
	}

	/**
	 * Checks, if the given big decimal's value is equal to zero.
	 * @param bd
	 * @return
	 */
	public static boolean isZero(BigDecimal bd, boolean whenNull) {
		if (bd == null) {
			return whenNull;
		} else {
			return bd.signum() == 0;
		}
	}

	/**
	 * Checks, if the given big decimal's value is not equal to zero.
	 * (Does only check if signum != 0, sign is specified by positive / negative)
	 * @param bd
	 * @return
	 */
	public static boolean isNotZero(BigDecimal bd, boolean whenNull) {
		return !isZero(bd, whenNull);
	}

	/**
	 * Compares two BigDecimals by value (scale is ignored).
	 * Returns null if any of them is null.
	 * @param b1
	 * @param b2
	 * @return
	 */
	public static Integer compare(BigDecimal b1, BigDecimal b2) {
		if (b1 == null || b2 == null) {
			return null;
		} else {
			return b1.compareTo(b2);
		}
	}

	/**
	 * Tests if two BigDecimals have the same value; scale is ignored,
	 * so 1.0 equals 1.00.
	 * @param b1
	 * @param b2
	 * @return
	 */
	public static boolean isEqual(BigDecimal b1, BigDecimal b2, boolean whenNull) {
		Integer compResult = compare(b1, b2);
		if (compResult == null) {
			return whenNull;
		} else {
			return compResult.intValue() == 0;
		}
	}

	/**
	 * Checks, if b1 is smaller than b2.
	 * @param whenNull to return, if b1 or b2 are null.
	 * @param b1
	 * @param b2
	 * @return
	 */
	public static boolean isSmaller(BigDecimal b1, BigDecimal b2, boolean whenNull) {
		Integer compResult = compare(b1, b2);
		if (compResult == null) {
			return whenNull;
		} else {
			return compResult.intValue() < 0;
		}
	}

	/**
	 * Checks, if b1 is greater than b2.
	 * @param whenNull to return, if b1 or b2 are null.
	 * @param b1
	 * @param b2
	 * @return
	 */
	public static boolean isGreater(BigDecimal b1, BigDecimal b2, boolean whenNull) {
		Integer compResult = compare(b1, b2);
		if (compResult == null) {
			return whenNull;
		} else {
			return compResult.intValue() > 0;
		}
	}

	/**
	 * Tests, if a given BigDecimal has an integer value.
	 * Decimal zeros are ignored.
	 * @param bd
	 * @return
	 */
	public static boolean isIntegerValue(BigDecimal bd, boolean whenNull) {
		if (bd == null) {
			return whenNull;
		} else {
			// The short checks avoid stripTrailingZeros in the common cases; for example 2.500
			// strips to scale 1, so it is not an integer.
			return bd.signum() == 0 || bd.scale() <= 0 || bd.stripTrailingZeros().scale() <= 0;
		}
	}

}
