/*
 * Declares a pass-or-fail check of a VAT number's digits.
 */
package vat;

public interface DigitValidator {

    boolean validateDigits(String vatNumber);


}
