/*
 * Null-tolerant string helpers built on String, regular expressions and Apache Commons. Here
 * "empty" means null or whitespace only, as decided by isEmpty.
 */
package system.tools;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

public class TString {

    /**
     * Ist ein String null oder besteht nur aus Whitespaces?
     *
     * @param s Der String
     * @return True, wenn ja
     */
    
    public static boolean isEmpty(String s) {
        // Whitespace is every character matched by \s, so "\t \n" counts as empty.
        return (s == null || TRegex.removeWhitespaces(s).isEmpty());
    }

    /**
     * Enthaelt ein String andere Zeichen als Whitespaces?
     *
     * @param s Der String
     * @return True, wenn ja
     */
    public static boolean isSet(String s) {
        return !isEmpty(s);
    }

    /**
     * With alle true the result is true only if every string is empty; otherwise it is true as
     * soon as one string is empty. With no strings, alle true gives true and alle false gives
     * false.
     */
    public static boolean isEmptyMulti(boolean alle, String... s) {
        if (alle) {
            for (String s1 : s) {
                if (!isEmpty(s1)) {
                    return false;
                }
            }
            return true;
        } else {
            for (String s1 : s) {
                if (isEmpty(s1)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static String removeMultipleSpaces(String string) {
        if (isEmpty(string)) {
            return string;
        }
        // Only space characters are collapsed; tabs and newlines stay.
        return string.trim().replaceAll(" +", " ");
    }

    /**
     * Example: concat("a", ", ", "b", "-") gives "a, b". With only "b" set, the splitter is left
     * out and "b" is returned; with neither set, whenEmpty is returned.
     */
    public static String concat(String original, String splitter, String stringToConcatenate, String whenEmpty) {
        if (isEmpty(original) && isEmpty(stringToConcatenate)) {
            return whenEmpty;
        } else if (isEmpty(original)) {
            return stringToConcatenate;
        } else if (isEmpty(stringToConcatenate)) {
            return original;
        } else {
            return original + splitter + stringToConcatenate;
        }
    }

    public static boolean containsMultipart(String fullText, String searchText) {
        if (isEmpty(fullText)) {
            return false;
        }
        if (isEmpty(searchText)) {
            return true;
        }
        // Splits on single spaces, and every part must occur, in any order and case. A double
        // space yields an empty part, which Commons treats as contained.
        for (String searchPart : searchText.split(" ")) {
            if (!containsIgnoreCase(fullText, searchPart)) {
                return false;
            }
        }
        return true;
    }

    public static boolean containsIgnoreCase(String fullText, String searchText) {
        if (isEmpty(fullText)) {
            return false;
        }
        return StringUtils.containsIgnoreCase(fullText, searchText);
    }

    public static String trimCut(String s, int maxLen) {
        if (s == null) {
            return s;
        }
        // Trims both before and after cutting, so trimCut("  abcdef", 3) gives "abc".
        return StringUtils.left(s.trim(), maxLen).trim();
    }

    public static String trim(String s) {
        if (TString.isEmpty(s)) {
            return s;
        }
        return s.trim();
    }

    public static String replaceEnd(String fullString, String toReplace, String replacement) {
        if (isEmpty(fullString)) {
            return fullString;
        }

        // The greedy (.*) lets only an occurrence at the very end match, so
        // replaceEnd("a.txt.txt", ".txt", ".csv") gives "a.txt.csv". Both toReplace and
        // replacement are taken literally.
        return fullString.replaceFirst("(.*)" + Pattern.quote(toReplace) + "$", "$1" + Matcher.quoteReplacement(replacement));
    }

    public static String replaceLast(String text, String regex, String replacement) {
        // regex is used as a pattern, not quoted. The lookahead skips every match that has another
        // match after it, so replaceLast("a-b-c", "-", "+") gives "a-b+c".
        return text.replaceFirst("(?s)" + regex + "(?!.*?" + regex + ")", replacement);
    }

    /**
     * True if s equals any entry; null entries never match.
     */
    public static boolean equals(String s, boolean ignoreCase, String... stringList) {
        if (s == null || stringList == null) {
            return false;
        }
        for (String str : stringList) {
            if (ignoreCase) {
                if (s.equalsIgnoreCase(str)) {
                    return true;
                }
            } else if (!ignoreCase) {
                if (s.equals(str)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int getLength(String s) {
        if (s == null) {
            return -1;
        }
        return s.length();
    }

    public static String cutLength(String s, int maxLen) {
        if (isEmpty(s)) {
            return s;
        }
        if (s.length() > maxLen) {
            return s.substring(0, maxLen).trim();
        }
        return s.trim();
    }

    /**
     * A negative bound turns that check off: checkLenght("abc", -1, 2) is false and
     * checkLenght("abc", 2, -1) is true.
     */
    public static boolean checkLenght(String s, int min, int max) {
        if (s == null) {
            return false;
        }
        if (min > -1) {
            if (s.length() < min) {
                return false;
            }
        }
        if (max > -1) {
            if (s.length() > max) {
                return false;
            }
        }
        return true;
    }

    /**
     * Liefert den ersten gesetzten String, sonst null.
     */
    public static String getFirstData(String... strings) {
        for (String s : strings) {
            // Whitespace-only strings are skipped just like null.
            if (isSet(s)) {
                return s;
            }
        }
        return null;
    }

    public static String substring(String s, int begin, int end) {
        if (s == null) {
            return null;
        }
        // Out-of-range indices are clamped instead of throwing: substring("hello", -2, 10) gives
        // "hello", and a begin at or past end gives an empty string.
        if (begin < 0) {
            begin = 0;
        }
        if (end < 0 || end > s.length()) {
            end = s.length();
        }
        if (begin >= end) {
            return new String();
        }
        return s.substring(begin, end);
    }

    public static String adjustCharset(String s, Charset wrongChar, Charset newChar) {
        if (isEmpty(s)) {
            return s;
        }
        if (newChar == null) {
            newChar = StandardCharsets.UTF_8;
        }
        // Re-decodes text that was decoded with the wrong charset. Its bytes are taken in
        // wrongChar and read again as newChar, or as UTF-8 if newChar is null. Returns null if the
        // conversion throws.
        InputStream stream = new ByteArrayInputStream(s.getBytes(wrongChar));
        try {
            return IOUtils.toString(stream, newChar);
        } catch (Exception e) {
            System.err.println(e);
        }
        return null;
    }
    
    public static int countLines(String s) {
        if (s == null) {
            return -1;
        }
        if (s.isEmpty()) {
            return 0;
        }        
        // Counts newlines plus one, so "a\n" has 2 lines; null gives -1 and "" gives 0.
        return 1+ StringUtils.countMatches(s, "\n");
    }


}
