/*
 * Tries each pattern from getRegexArray against the whole VAT number with Pattern.matches. It
 * returns true at the first full match and false when none matches.
 */
package vat.impl;

import java.util.regex.Pattern;

import vat.RegexValidator;

public abstract class AbstractRegexValidator implements RegexValidator {
    @Override
    public boolean validateRegex(final String vatNumber) {
        for (String regex : getRegexArray()) {
            if (Pattern.matches(regex, vatNumber)) {
                return true;
            }
        }
        return false;
    }
}
