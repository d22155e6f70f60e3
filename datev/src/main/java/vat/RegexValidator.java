/*
 * Declares a regex check on a VAT number and its pattern strings.
 */
package vat;

public interface RegexValidator {
    boolean validateRegex(String vatNumber);

    String[] getRegexArray();
}
