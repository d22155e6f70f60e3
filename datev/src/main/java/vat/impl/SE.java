package vat.impl;

/**
 * Luhn algorithm
 * Sweden VAT Validator
 */
public class SE extends AbstractVatFormalValidator {
    @Override
    public boolean validateDigits(final String vatNumber) {
        final int R, // sum of the doubled digits at even indexes
                S; // sum of the digits at odd indexes

        int calculation = 0;
        for (int i = 0; i < 9; i += 2) {
            // Even indexes 0,2,4,6,8 are doubled; digit 7 gives 1 + 4 = 5.
            final int digit = Integer.parseInt(vatNumber.substring(i, i + 1));
            calculation += digit / 5 + (digit * 2 % 10);
        }

        R = calculation;

        calculation = 0;
        for (int i = 1; i < 9; i += 2) {
            calculation += Integer.parseInt(vatNumber.substring(i, i + 1));
        }

        S = calculation;

        // result
        final int rs = R + S;
        final int add = rs % 10;
        // Example: sum 33 gives 10 - 3 = 7; the % 10 maps 10 back to 0.
        final int subs = 10 - add;
        int cd = subs % 10; //control number

        // Compares against the tenth digit; the trailing "01" is checked only by the regex.
        return cd == Integer.parseInt(vatNumber.substring(9, 10));
    }

    @Override
    public String[] getRegexArray() {
        // Ten digits then a literal "01", twelve characters in all.
        return new String[]{"^(\\d{10}01)$"};
    }

}
