/*
 * Converts dates and times between java.time types, legacy Calendar and Date, java.sql Date and
 * Timestamp, XMLGregorianCalendar and display or SQL strings. Most methods return null for null
 * input, and many go through the JVM default zone or default locale, so their results depend on
 * the machine. The UTC helpers move clock fields rather than instants: toTimestampUTC stores UTC
 * clock fields in a Timestamp and toZonedDateTimeUTC(Timestamp) reads them back as UTC. User text
 * in toLocalDate(String) is tried first as a bare day number, then as dotted day.month.year.
 */
package system.tools;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.format.FormatStyle;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;
import java.time.temporal.Temporal;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class TCal {

    // ---------------------------------------------------------------------
    // LOCAL DATE
    // ---------------------------------------------------------------------

    /**
     * LocalDate ->String "yyyy-MM-dd"
     *
     * @param date
     * @return
     */
    public static String toStringSql(LocalDate date) {
        if (date==null) return null;
        // Fixed pattern, independent of locale, so the text has the same shape on every machine.
        return toString(date, "yyyy-MM-dd");
    }
    
    public static String toStringSql(LocalDateTime ldt) {
        if (ldt==null) return null;
        return toString(ldt, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * LocalDate -> String im lokalisierten Format (MEDIUM)
     *
     * @param localDate
     * @return null, wenn localDate = null
     */
    public static String toString(LocalDate localDate) {
        if (localDate==null) return null;
        // MEDIUM style follows the default locale, so the same date prints differently on other
        // machines.
        return localDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
    }

    /**
     * LocalDate -> String
     *
     * @param localDate
     * @param pattern example "dd-MM-yyyy"
     * @return null, wenn localDate = null
     */
    public static String toString(LocalDate localDate, String pattern) {
        String date1;
        if (localDate==null) return null;
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern);
        date1 = formatter.format(localDate);
        return date1;
    }
    
    public static String toString(LocalDateTime ldt, String pattern) {
        if (ldt==null) return null;
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern);
        return ldt.format(formatter);
    }

    /**
     * 
     * @param localDateTime
     * @param yearLong
     * @param inclSeconds
     * @return null if localDateTime == null
     */
    public static String toString(LocalDateTime localDateTime, boolean yearLong, boolean inclSeconds) {
        if (localDateTime==null) return null;
        Locale loc = Locale.getDefault();
        DateTimeFormatter formatter;
        // Only when the default locale's country matches "DE" via TString.equals is an explicit
        // day.month.year • hour:minute format built; every other country gets the localized SHORT
        // style, which ignores yearLong and inclSeconds.
        if (TString.equals("DE", true, loc.getCountry())) {
            DateTimeFormatterBuilder b = new DateTimeFormatterBuilder();
            b.appendValue(ChronoField.DAY_OF_MONTH, 2);
            b.appendLiteral(".");
            b.appendValue(ChronoField.MONTH_OF_YEAR,2);
            b.appendLiteral(".");
            if (yearLong) b.appendValue(ChronoField.YEAR, 4);
            else b.appendValueReduced(ChronoField.YEAR, 2, 2, 2000);
            b.appendLiteral(" \u2022 ");
            b.appendValue(ChronoField.HOUR_OF_DAY,2,2,SignStyle.NORMAL);
            b.appendLiteral(":");
            b.appendValue(ChronoField.MINUTE_OF_HOUR, 2);
            if (inclSeconds) {
                b.appendLiteral(":");
                b.appendValue(ChronoField.SECOND_OF_MINUTE, 2);
            }
            formatter = b.toFormatter();
        } else {
            formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT);
        }
        return localDateTime.format(formatter);
    }
    
    public static String toString(Timestamp timestamp){
        if (timestamp==null) return null;
        // Timestamp is a Date, so this goes through toZonedDateTime(Date) and the default zone;
        // the output has a two-digit year and seconds.
        ZonedDateTime zdt = toZonedDateTime(timestamp);
        return toString(zdt, false, true);
    }

    /**
     * LocalDate to java.util.Calendar at 00:00
     *
     * @param localDate
     * @return null wenn null übergeben wurde
     */
    public static java.util.Calendar toCalendar(LocalDate localDate) {
        java.util.Calendar c;
        java.util.Date date;
        if (localDate==null) return null;
        c = java.util.Calendar.getInstance();
        // Midnight is taken in the default zone, so the Calendar points to the start of that local
        // day; only the Date's millis are copied into the Calendar.
        date = java.sql.Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
        c.setTimeInMillis(date.getTime());
        return c;
    }

    public static Calendar toCalendar (LocalDateTime localDateTime) {
        if (localDateTime==null) return null;
        return GregorianCalendar.from(ZonedDateTime.of(localDateTime,ZoneId.systemDefault()));
    }
    
    public static Calendar toCalendar(ZonedDateTime zdt) {
        if (zdt==null) return null;
        return GregorianCalendar.from(zdt);
    }
    
    public static LocalDate toLocalDate (String s){
        if (TString.isEmpty(s)) return null;
        // A bare day number like "5" is tried first and means day 5 of the current month; anything
        // else falls through to the dotted pattern.
        LocalDate ld = parseLocalDate(s);
        if (ld!=null) return ld;
        try {
            // Single pattern letters accept one or more digits, so a two-digit year such as 24
            // parses as year 24 and a four-digit year as itself; dots must separate the parts.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("d.M.y");
            ld = LocalDate.parse(s,formatter);
            // Two-digit years are windowed: 0–29 become 2000–2029 and 30–99 become 1930–1999, e.g.
            // 24 becomes 2024 and 85 becomes 1985; years 100 to 2100 stay as parsed and later
            // years give null.
            if (ld.getYear() < 30) ld = ld.plusYears(2000);
            else if (ld.getYear() <100) ld = ld.plusYears(1900);
            else if (ld.getYear()>2100) return null;
            return ld;
        } catch (DateTimeParseException ex) {
        }
        return null;
    }
    
    public static LocalDate toLocalDateFromSQL(String date) {
        if (date==null) return null;
        try {
            // valueOf accepts only year-month-day with dashes; anything else throws
            // IllegalArgumentException, which the catch turns into null.
            java.sql.Date sql = java.sql.Date.valueOf(date);
            return toLocalDate(sql);
        } catch (Exception e) {
        }
        return null;
    }
    
    public static LocalDate toLocalDate(ZonedDateTime zdt) {
        if (zdt==null) return null;
        return zdt.toLocalDate();
    }
    
    /**
     * Nur ein Tag als Zahl: Datum im aktuellen Monat
     */
    private static LocalDate parseLocalDate(String s) {
        if (TString.isEmpty(s))return null;
        // Text the default decimal format cannot read gives null here because
        // bReturnNullInsteadOfZero is true, and a value TMath.isIntegerValue rejects also ends the
        // day-only attempt.
        BigDecimal dayBd = TC.toBigDecimal(s, 1, true);
        if (!TMath.isIntegerValue(dayBd, false)) return null;
        // TC.toInt returns 0 for anything Integer.parseInt rejects after trimming, so the check
        // below also sends such text on to the dotted pattern.
        int day = TC.toInt(s);
        if (day<1) return null;
        LocalDate now = LocalDate.now();
        int maxDays = now.lengthOfMonth();
        // Days past the current month's length, such as 31 in a 30-day month, give null instead of
        // rolling into the next month.
        if (day>maxDays) return null;
        return LocalDate.of(now.getYear(), now.getMonth(), day);
    }

    public static LocalDate toLocalDate(java.util.Calendar cal) {
        if (cal==null) return null;
        Instant instant = cal.toInstant();
        // The instant is placed in the default zone, not the Calendar's own zone, so a Calendar
        // set near midnight in another zone can yield a neighbouring day.
        return instant.atZone(ZoneId.systemDefault()).toLocalDate();
    }

    // ---------------------------------------------------------------------
    // ZONED DATE-TIME
    // ---------------------------------------------------------------------

    public static ZonedDateTime toZonedDateTime(java.util.Calendar cal) {
        if (cal==null) return null;
        // A Calendar that is not a GregorianCalendar makes this cast throw ClassCastException;
        // unlike toLocalDate(Calendar), the result keeps the calendar's own zone.
        GregorianCalendar gcal= (GregorianCalendar)cal;
        return gcal.toZonedDateTime();
    }
    
    public static ZonedDateTime toZonedDateTime(Date date) {
        if (date==null) return null;
        return date.toInstant().atZone(ZoneId.systemDefault());
    }

    // ---------------------------------------------------------------------
    // LOCAL DATE-TIME
    // ---------------------------------------------------------------------

    public static LocalDateTime toLocalDateTime(ZonedDateTime zdt) {
        LocalDateTime ldt;
        if (zdt==null) return null;
        // Only the instant is kept: e.g. 12:00 in UTC becomes 14:00 when the default zone is two
        // hours ahead.
        ldt = LocalDateTime.ofInstant(zdt.toInstant(), ZoneId.systemDefault());
        return ldt;
    }
    
    public static String toString(ZonedDateTime zdt, boolean yearLong, boolean inclSeconds) {
        if (zdt==null) return null;
        // The value is moved to the default zone first, so the printed clock time is local
        // whatever zone zdt carried.
        ZonedDateTime zdtLocal = ZonedDateTime.ofInstant(zdt.toInstant(), ZoneId.systemDefault());
        return toString(toLocalDateTime(zdtLocal), yearLong, inclSeconds);
    }
    
    public static LocalDateTime toLocalDateTime(Timestamp timestamp){
        if (timestamp==null) return null;
        return timestamp.toLocalDateTime();
    }

    // ---------------------------------------------------------------------
    // UTC
    // ---------------------------------------------------------------------

    public static ZonedDateTime toZonedDateTimeUTC(LocalDateTime ldtUTC) {
        if (ldtUTC==null) return null;
        // The fields of ldtUTC are read as a UTC clock time; the result uses the region id "UTC".
        return ZonedDateTime.ofInstant(ldtUTC.toInstant(ZoneOffset.UTC), ZoneId.of("UTC"));
    }

    public static ZonedDateTime toZonedDateTimeUTC(Timestamp timestamp) {
        if (timestamp==null) return null;
        // The Timestamp's clock fields are relabelled as UTC without shifting, matching what
        // toTimestampUTC writes; toZonedDateTime(Date) would instead shift by the default zone.
        LocalDateTime ldt = timestamp.toLocalDateTime();
        ZonedDateTime z = ZonedDateTime.of(ldt, ZoneId.of("UTC"));
        return z;
    }

    // ---------------------------------------------------------------------
    // SQL.Date
    // ---------------------------------------------------------------------
    public static LocalDate toLocalDate(java.sql.Date date) {
        if (date==null) return null;
        return date.toLocalDate();
    }

    public static String toString(java.sql.Date date) {
        LocalDate ld = toLocalDate(date);
        return toString(ld);
    }

    // ---------------------------------------------------------------------
    // SQL.Timestamp
    // ---------------------------------------------------------------------
    
    public static LocalDateTime toLocalDateTime(long millis){
        Instant instant = Instant.ofEpochMilli(millis);
        return LocalDateTime.ofInstant(instant, ZoneId.systemDefault());
    }
    
    /**
     * @param zdt
     * @return null if zdt == null
     */
    public static Timestamp toTimestamp(ZonedDateTime zdt){
        if (zdt==null) return null;
        return Timestamp.from(zdt.toInstant());
    }
    
    /**
     * NICHT ins UTC umgesetzt
     * @param ldt
     * @return 
     */
    public static Timestamp toTimestamp(LocalDateTime ldt){
        if (ldt==null) return null;
        // Fields are read as clock time in the default zone, with no UTC conversion.
        return  Timestamp.valueOf(ldt);
    }
    
    /**
     * Timestamp mit der UTC-Ortszeit
     * @param zdt
     * @return 
     */
    public static Timestamp toTimestampUTC(ZonedDateTime zdt){
        if (zdt==null) return null;
        // Convert to the UTC clock first, then store those fields as if local: e.g. 14:00 in a
        // zone two hours ahead is stored as a Timestamp showing 12:00.
        zdt = zdt.withZoneSameInstant(ZoneId.of("UTC"));
        Timestamp ts = Timestamp.valueOf(zdt.toLocalDateTime());
        return ts;
    }
    
    public static java.sql.Date toSqlDate(LocalDate ld){
        if (ld==null) return null;
        return java.sql.Date.valueOf(ld);
    }
    
    /**
     * Mehrmals derselbe Tag wird nur EINMAL angezeigt, wenn beide Daten identisch sind
     * @param start
     * @param end
     * @param whenBothNull - wird geliefert, wenn start und end null sind
     * @return "start - end" or "start" or whenBothNull
     */
    public static String toStringInterval(LocalDate start, LocalDate end, String whenBothNull){
        if (start==null && end==null) return whenBothNull;
        String s1 = toString(start);
        String s2 = toString(end);
        // The comparison is on formatted text, so a start and end on the same day are shown once.
        if (TString.equals(s1, true, s2)) return s1;
        return TString.concat(s1, " - ", s2, null);
    }

    //    ---------------------------------------------------------------------------
    //    STRING
    //    ---------------------------------------------------------------------------
    
    public static String toSqlString(LocalDate ld) {
        if (ld==null) return null;
        // java.sql.Date.toString gives year-month-day with dashes, the same shape as
        // toStringSql(LocalDate).
        return String.valueOf(toSqlDate(ld));
    }
    
    /**
     * @return Jetzt in UTC
     */
    public static ZonedDateTime getNowUTC(){
        return ZonedDateTime.now(ZoneId.of("UTC"));
    }
    
    /**
     * LocalDate ohne Zeit; LocalDateTime mit langem Jahr, ohne Sekunden
     * @param temporal 
     * @return 
     */
    public static String toString(Temporal temporal) {
        if (temporal==null) return null;
        // Dispatch is on the runtime type: a ZonedDateTime passed as Temporal reaches
        // temporal.toString(), not the ZonedDateTime overload.
        if (temporal instanceof LocalDate) return toString((LocalDate)temporal);
        // Four-digit year and no seconds in the DE format; other locales get SHORT style.
        if (temporal instanceof LocalDateTime) return toString((LocalDateTime)temporal, true, false);
        return temporal.toString();
    }

    //    ---------------------------------------------------------------------------
    //    XML
    //    ---------------------------------------------------------------------------
    /**
     * @param date
     * @return null. Wenn null übergeben wurde
     */
    public static XMLGregorianCalendar toXml(LocalDate date){
        if (date==null) return null;
        try {
            // Start of day in the default zone, so the XML value carries that zone's offset.
            GregorianCalendar gcal = GregorianCalendar.from(date.atStartOfDay(ZoneId.systemDefault()));
            // If no DatatypeFactory can be created, DatatypeConfigurationException is caught and
            // null returned below.
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(gcal);
        } catch (DatatypeConfigurationException e) {
        }
        return null;
    }
    
    //    ---------------------------------------------------------------------------
    //    YearMonth
    //    ---------------------------------------------------------------------------

    public static YearMonth toYearMonth(String s){
        if (TString.isEmpty(s)) return null;
        try {
            // Only a four-digit year, a dash and a two-digit month parse; toString(YearMonth)
            // writes the same form, so the two round-trip.
            return YearMonth.parse(s);
        } catch (DateTimeParseException e) {
        }
        return null;
    }
    
    public static String toString(YearMonth ym){
        if (ym==null) return null;
        return ym.toString();
    }
    
    //    ---------------------------------------------------------------------------
    //    Time
    //    ---------------------------------------------------------------------------

    /**
     * Hier geht dann nur HH:mm
     * @param s
     * @return 
     */
    public static LocalTime toLocalTime(String s){
        LocalTime lt;
        try {
            // HH:mm needs exactly two digits each, so "9:30" fails; null input throws inside parse
            // and is caught like bad text, giving null.
            lt = LocalTime.parse(s,DateTimeFormatter.ofPattern("HH:mm"));
        } catch (Exception e) {
            lt = null;
        }
        return lt;
    }
    

    /**
     * Hier werden die Zonen gesetzt
     * @param ld
     * @param lt
     * @return 
     */
    public static ZonedDateTime toZonedDateTime(LocalDate ld, LocalTime lt) {
        ZonedDateTime zdt;
        if (ld==null || lt==null) return null;
        // Both parts are placed in the default zone; a time inside a daylight-saving gap is moved
        // forward.
        zdt = ZonedDateTime.of(ld, lt, ZoneId.systemDefault());
        return zdt;
    }
    
    /**
     * Angezeigt in HH:mm
     * @param localTime Normal local time
     * @return HH:mm
     */
    public static String toString(LocalTime localTime){
        if (localTime==null) return null;
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("HH:mm");
        return localTime.format(dtf);
    }
    
    public static LocalDateTime toLocalDateTime(ZonedDateTime zdt, ZoneId zoneId){
        if (zdt==null) return null;
        zdt = zdt.withZoneSameInstant(zoneId);
        return zdt.toLocalDateTime();
    }
    
    /**
     * 
     * @param zdt UTC
     * @return Local Date - Time. Gerechnet auf Europe/Berlin
     */
    public static LocalDateTime toLocalDateTimeGMT(ZonedDateTime zdt){
        if (zdt==null) return null;
        // The zone is fixed to Europe/Berlin regardless of the machine default; only zdt's instant
        // is used, so its own zone does not change the result.
        ZoneId zone = ZoneId.of("Europe/Berlin");
        return toLocalDateTime(zdt, zone);
    }

}
