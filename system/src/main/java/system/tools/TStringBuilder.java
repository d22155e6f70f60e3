/*
 * Collects text pieces, each with an optional prefix and suffix. A piece whose text is null or
 * whitespace only is dropped along with its prefix and suffix. toString trims the whole result, so
 * a trailing newline from addLn disappears.
 */
package system.tools;

public class TStringBuilder {

    private final StringBuilder b = new StringBuilder();
    
    @Override
    public String toString() {
        return b.toString().trim();
    }

    public TStringBuilder add(Object object) {
        if (object == null) {
            return this;
        }
        String s = String.valueOf(object);
        add(s);
        return this;
    }

    public TStringBuilder add(String s) {
        add(null, s, null);
        return this;
    }

    
    public TStringBuilder addLn() {
        // Unlike the other methods, this always appends, even to an empty builder.
        b.append("\n");
        return this;
    }
    public TStringBuilder addLn(String s) {
        add(null, s, "\n");
        return this;
    }

    public TStringBuilder addLn(String prefix, Number number) {
        // A null number is skipped entirely, prefix included.
        if(number == null) 
            return this;
        String numString = TC.toString(number, -1);
        return addLn(prefix, numString);
    }
    public TStringBuilder addLn(String prefix, String string) {
        add(prefix, string, "\n");
        return this;
    }
    public TStringBuilder add(String prefix, String string, String suffix) {
        if (TString.isEmpty(string)) {
            return this;
        }
        if(prefix != null)
            b.append(prefix);
        b.append(string);
        if(suffix != null)
            b.append(suffix);
        return this;
    }
}
