/*
 * Runs a two-stage VAT check: the regex check first, then the subclass's digit test.
 */
package vat.impl;

import vat.DigitValidator;
import vat.VatFormalValidator;

public abstract class AbstractVatFormalValidator extends AbstractRegexValidator implements VatFormalValidator, DigitValidator {
    @Override
    public boolean validate(final String vatNumber) {
        // The digit test runs only on numbers that matched the pattern.
        if (validateRegex(vatNumber)) {
            return validateDigits(vatNumber);
        }
        return false;
    }
}
