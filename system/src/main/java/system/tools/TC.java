package system.tools;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.UUID;

import system.global.Global;

public class TC {
    private static final int ROUND = BigDecimal.ROUND_HALF_UP;

    /**
     * @param string input
     * @param decimalFormat null = Standardformat
     * @param Nachkommastellen -1 == nicht runden, 0-n = Anzahl Nachkommastellen, gerundet
     * @param bReturnNullInsteadOfZero   anstelle 0 wird null geliefert
     * @return
     */
    public static BigDecimal toBigDecimal(String string, DecimalFormat decimalFormat, int Nachkommastellen, boolean bReturnNullInsteadOfZero) {
        if (decimalFormat==null) decimalFormat = getDefaultDecimalFormat();
        // This sets BigDecimal parsing on the format instance passed in, which may be the shared
        // default, so the cast below holds.
        decimalFormat.setParseBigDecimal(true);
        BigDecimal bd=null;
        try {
            // parseObject reads only the leading parsable part of the string. A null string throws
            // NullPointerException, which is caught and handled as "not parsable".
            bd = (BigDecimal) decimalFormat.parseObject(string);
        } catch (ParseException e) {
        } catch (NullPointerException e) {
        }
        // Unparsable or null input ends up here and becomes either null or 0, depending on the
        // flag.
        if (bd==null) {
            if (bReturnNullInsteadOfZero) return null;
            else bd = BigDecimal.ZERO;  
        }
        // With a negative value the parsed scale is kept. Otherwise the value is rounded half up,
        // e.g. 2.345 with 2 places gives 2.35.
        if (Nachkommastellen>=0) {
            bd = bd.setScale(Nachkommastellen, ROUND);
        }
        return bd; 
    }
    
    /**
     * @param string input
     * @param Nachkommastellen -1 == nicht runden, 0-n = Anzahl Nachkommastellen, gerundet
     * @param bReturnNullInsteadOfZero   anstelle 0 wird null geliefert
     * @return
     */
    public static BigDecimal toBigDecimal(String string, int Nachkommastellen, boolean bReturnNullInsteadOfZero) {
        return toBigDecimal(string, null, Nachkommastellen, bReturnNullInsteadOfZero);
    }
    
    /**
     * 
     * @param s
     * @return hier wird NULL als 0 zurückgegeben
     */
    public static int toInt(String s) {
        // Null, blank or non-integer text gives 0, so 0 cannot be told apart from invalid input
        // here. Use toInteger for that.
        Integer integer = toInteger(s);
        if (integer==null) integer = 0;
        return integer;
    }
    
    /**
     * 
     * @param s
     * @return hier wird NULL wirklich als Null zurückgegeben
     */
    public static Integer toInteger(String s) {
        Integer iReturn;
        try {
            // Surrounding spaces are allowed. Decimals, grouping and values outside the int range
            // return null.
            iReturn = Integer.parseInt(s.trim());
        } catch (Exception e) { return null; }
        return iReturn;
    }

    public static long toLong(String string){
        // The value is rounded half up to a whole number before conversion, e.g. 2.5 gives 3.
        // Unparsable text gives 0.
        return toBigDecimal(string, 0, false).longValue();
    }
    
    public static double toDouble(String string, DecimalFormat decimalFormat) {
        return toBigDecimal(string, decimalFormat, -1, false).doubleValue();
    }
    /**
     * 
     * @param bd
     * @param decimalFormat - null wird Standardformat
     * @return
     */
    public static String toString(Number bd, DecimalFormat decimalFormat) {
        String str = null;
        if (bd==null) return str;
        if (decimalFormat==null) decimalFormat = getDefaultDecimalFormat();
        // A Number the format cannot handle gives null instead of an exception.
        try {
            str = decimalFormat.format(bd);
        } catch (IllegalArgumentException e) {}
        return str;
    }

    /**
     * 
     * @param bd
     * @param minDigits minimale Nachkommastellen, negativ = 0
     * @param maxDigits maximale Nachkommastellen, negativ = 10
     * @return gerundet
     */
    public static String toString(Number bd, int minDigits, int maxDigits) {
        DecimalFormat decimalFormat = getDefaultDecimalFormat();
        // A negative minimum means 0 and a negative maximum means 10. If the maximum is below the
        // minimum, DecimalFormat lowers the minimum to match.
        if (minDigits>=0) decimalFormat.setMinimumFractionDigits(minDigits);
        else decimalFormat.setMinimumFractionDigits(0);
        if (maxDigits>=0) decimalFormat.setMaximumFractionDigits(maxDigits);
        else decimalFormat.setMaximumFractionDigits(10);
        return toString(bd, decimalFormat);
    }
    
    /**
     * 
     * @param bd
     * @param digits
     * @return Alle Nachkommastellen sind verpflichtet; gerundet
     */
    public static String toString(Number bd, int digits) {
        // Minimum and maximum are equal, so trailing zeros are kept, e.g. 1.5 with 2 digits gives
        // 1.50.
        return toString(bd, digits, digits);
    }
    
    /**
     * 
     * @param bd
     * @param maxDigits
     * @return gerundet, mit angehängtem "%"
     */
    public static String toStringPercent(Number bd, int maxDigits){
        String s = toString(bd, -1, maxDigits);
        if (s==null) return null;
        return s+"%";
    }
    
    public static String toString(Number bd) {
        return toString(bd, -1, -1);
    }
    
    private static DecimalFormat getDefaultDecimalFormat() {
        return Global.get().getDecimalFormat();
    }
    
    public static String toStringFileSize(long bytes) {
        // Values up to and including 1024 stay in the smaller unit. For example, 1048576 bytes
        // gives "1024.0 kB", while 1572864 bytes gives 1536 kB, which becomes 1.5 MB.
        double kb = bytes / 1024d;
        if (kb <= 1024) return toString(kb, 1) + " kB";
        double mb = kb / 1024;
        if (mb <= 1024) return toString(mb, 1) + " MB";
        double gb = mb / 1024;
        return toString(gb, 2) + " GB";
    }
    
    public static String toStringLeadingZeros(int i, int digits) {
        // Longer numbers are never cut. Padding only adds zeros on the left.
        String s = String.valueOf(i);
        while (s.length() < digits) s = "0" + s;
        return s;
    }
    
    public static String toStringCurrency(Number num, String currency) {
        String s = toString(num, 2);
        // A null number gives null, with no currency appended.
        if (s!=null) s += " "+ currency;
        return s;
    }
    
    public static String toString(Boolean bool, String trueStr,   String falseStr) {
        if (bool==null) return null;
        if (bool) return trueStr;
        return falseStr;
    }

    public static int toInt(Boolean bool) {
        // Null maps to -1, so three states survive as an int.
        if (bool==null) return -1;
        if (bool) return 1;
        return 0;
    }
    
    //------------ F Ü R   U U I D ------------------------//
    
    public static String toString(UUID uuid) {
        if (uuid==null) return null;
        else return uuid.toString();
    }
    
    public static UUID toUUID(String uuidString){
        try {
            // Null or malformed text gives null instead of an exception.
            return UUID.fromString(uuidString);
        } catch (Exception e) {
            return null;
        }
    }
}
