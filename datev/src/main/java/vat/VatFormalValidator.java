/*
 * Declares one formal check that says whether a VAT number is valid.
 */
package vat;

public interface VatFormalValidator {
    boolean validate(String vatNumber);
}
