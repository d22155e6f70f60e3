package system.tools;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Klasse um Regex-Ausdrucke einfacher zu machen. Auch um komplexe Vorgaenge die dafuer notwendig sind vor Fehlern zu schuetzen.
 */
public class TRegex {

    /**
     * Gibt den String zurueck, der in einem anderen String zwischen 2 gegebenen Strings steht (ohne dazu gehoerende
     * Grenzen) z.B. (fullstring = "ich bin ein String", s1 = "bin", s2 = "String", zurcueck: " ein ")
     *
     * @param fullstring Der String, in dem der gesuchte String steht
     * @param s1 Der String, nach dem der gesuchte String kommt
     * @param s2 Der String, vor dem der gesuchte String kommt
     * @return der gefundene String zwischen s1 und s2, sonst null
     */
    public static String getStringBetweenStrings(String fullstring, String s1, String s2) {
        if (fullstring == null || s1 == null || s2 == null) {
            return null;
        }
        // Quoting makes s1 and s2 match literally, so characters such as '.' or '(' are not read
        // as regex syntax.
        s1 = Pattern.quote(s1);
        s2 = Pattern.quote(s2);
        // The lookarounds keep both bounds out of group 1. The lazy .*? stops at the first s2
        // after s1: "a[x]b[y]" with "[" and "]" gives "x". '.' does not cross line breaks.
        Pattern pattern = Pattern.compile("(?<=" + s1 + ")(.*?)(?=" + s2 + ")");
        Matcher matcher = pattern.matcher(fullstring);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public static String getStringBehindString(String fullstring, String s1) {
        if (fullstring == null || s1 == null) {
            return null;
        }
        s1 = Pattern.quote(s1);
        // The result is everything after the first s1 up to the end of that line.
        Pattern pattern = Pattern.compile("(?<=" + s1 + ").*");
        Matcher matcher = pattern.matcher(fullstring);
        if (matcher.find()) {
            return matcher.group(0);
        }
        return null;
    }

    public static String removeWhitespaces(String string) {
        if (string == null) {
            return null;
        }
        return string.replaceAll("\\s", "");
    }

    public static boolean matches(String string, String regex) {
        if (string == null) {
            return false;
        }
        // The whole string must match, not just a part of it.
        return string.matches(regex);
    }

    public static String removeXML(String xmlString) {
        if (TString.isEmpty(xmlString)) {
            return xmlString;
        }
        // Removes each <...> tag non-greedily: "<b>Hi</b> " gives "Hi".
        String noHTMLString = xmlString.replaceAll("\\<.*?>", "");
        return noHTMLString.trim(); 
    }

}
