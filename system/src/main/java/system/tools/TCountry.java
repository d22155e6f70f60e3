/*
 * Country record with ISO code and names, filled in by TCountries through its protected fields and
 * ordered by code.
 */
package system.tools;

public class TCountry implements Comparable<TCountry> {
    protected String code;
    protected String nameLocale;
    protected String nameEnglish;

    public String getCode() {
        return code;
    }

    public String getName() {
        return nameLocale;
    }
    
    @Override
    public String toString() {
        return TString.concat(code," - ",nameLocale,null);
    }
    
    public boolean equalsCode(String code) {
        if (TString.isEmpty(code)) return false;
        // Case-insensitive; an empty argument gives false.
        return this.code.equalsIgnoreCase(code);
    }

    @Override
    public int compareTo(TCountry country) {
        // String.compareTo, so the order is case-sensitive and both codes must be non-null.
        return this.code.compareTo(country.code);
    }
}
