/*
 * Builds on first use a static map from each two-letter country code in Locale.getISOCountries to
 * a TCountry holding its name in the default locale and in US English. Code lookups hit the map
 * directly; name lookups try the upper-cased text as a code first, then scan all entries comparing
 * both names via TString.equals. Unknown names become warnings on the caller's Status.
 */
package system.tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import system.status.Status;
import system.status.StatusItem;

public class TCountries {
    
    private static HashMap<String, TCountry> COUNTRY_CODE_MAP;

    private static void initMap() {
        if (COUNTRY_CODE_MAP==null) {
            COUNTRY_CODE_MAP = new HashMap<>();
            Locale localeEn = new Locale("en","US");
            for (String code: Locale.getISOCountries()) {
                TCountry country = new TCountry();
                country.code = code;
                // A null locale makes getCountryNameByCode fall back to Locale.getDefault().
                country.nameLocale = getCountryNameByCode(code, null, new Status());
                country.nameEnglish = getCountryNameByCode(code, localeEn, null);
                COUNTRY_CODE_MAP.put(code, country);
            }
        }
    }
    
    public static ArrayList<TCountry> getAllCountires() {
        initMap();
        ArrayList<TCountry> list = new ArrayList<>(COUNTRY_CODE_MAP.values());
        // Sorted by code through TCountry.compareTo.
        Collections.sort(list);
        return list;
    }
    
    public static String getCodeByCountryName(String countryName, Status st) {
        TCountry country = getCountryByName(countryName, st);
        if (country!=null) {
            return country.getCode();
        } else {
            return null;
        }
    }
    
    /**
     * 
     * @param iso - case-insensitive
     * @param locale - if(null) Locale.getDefault()
     * @return 
     */
    public static String getCountryNameByCode(String iso, Locale locale, Status st) {
        if (TString.isEmpty(iso)) return null;
        try {
            // Upper-casing lets "de" and "DE" name the same country.
            iso = iso.toUpperCase();
            Locale l = new Locale("", iso);
            if (locale==null) locale=Locale.getDefault();
            return l.getDisplayCountry(locale);
        } catch (Exception e) {
            st.addWarning("ISO-Code invalod: "+iso);
            return null;
        }
    }
    
    public static TCountry getCountryByCode(String code) {
        // Only two-character strings reach the map, and this lookup does not upper-case, so "de"
        // misses here while getCountryByName finds it.
        if (!TString.checkLenght(code, 2,2)) return null;
        initMap();
        return COUNTRY_CODE_MAP.get(code);
    }
    
    public static TCountry getCountry(String string, Status st) {
        TCountry country = getCountryByCode(string);
        if (country==null) {
            country = getCountryByName(string, st);
        }
        return country;
    }
    
    public static TCountry getCountryByName(String countryName, Status st) {
        if (TString.isEmpty(countryName)) return null;
        initMap();
        TCountry country = COUNTRY_CODE_MAP.get(countryName.toUpperCase());
        if (country!=null) return country;
        // HashMap order decides which entry wins if two countries share a name.
        for (TCountry ccc : COUNTRY_CODE_MAP.values()) {
            if (TString.equals(countryName, true, ccc.nameLocale)) {
                return ccc;
            } else if (TString.equals(countryName, true, ccc.nameEnglish)) {
                return ccc;
            }
        }
        // st must be non-null whenever no country matches.
        st.addWarning(new StatusItem("unknown Countryname", countryName));
        return null;
    }
    
    public static TCountry getLocalCountry() {
        String code = Locale.getDefault().getCountry();
        return getCountryByCode(code);
    }

    /**
     * 
     * @param iso2Code
     * @return null if iso2Code is empty
     */
    public static String getIso3Code(String iso2Code) {
        if (TString.isEmpty(iso2Code)) return null;
        // getISO3Country throws MissingResourceException for codes without a three-letter
        // equivalent.
        Locale locale = new Locale(new String(), iso2Code);
        return locale.getISO3Country();
    }

}
