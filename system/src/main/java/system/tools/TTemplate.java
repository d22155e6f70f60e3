/*
 * Fills text templates, read from a file or set directly, by replacing placeholders with stored
 * key/value pairs through commons-lang StrSubstitutor. In the html type, values are HTML-escaped
 * by default. Templates read with caching on are kept in a static map keyed by path, so later
 * opens of that path skip the disk.
 */
package system.tools;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;

import org.apache.commons.lang.text.StrSubstitutor;
import org.apache.commons.text.StringEscapeUtils;

import system.paths.TPath;
import system.status.Status;

public class TTemplate {
    public static enum Type {
	plain, html
    }

    /**
     * Shared by all instances. Entries are added but never removed.
     */
    private static final HashMap<Path, String> TEMPLATE_CACHE = new HashMap<>();

    private final Type type;
    private String template;
    private final HashMap<String, String> valuesMap = new HashMap<>();

    public TTemplate(Type type) {
	this.type = type;
    }

    public boolean openFile(TPath tPath, boolean useCache, Status st) {
	if (tPath == null) {
	    st.addError("TPath is null");
	    return false;
	}
	Path path = tPath.getPath(st);
	return openFile(path, useCache, st);
    }

    public boolean openFile(Path path, boolean useCache, Status st) {
	if (path == null)
	    return false;

	if (useCache) {
	    // On a cache miss, template is null until the file read below.
	    template = TEMPLATE_CACHE.get(path);
	    if (TString.isSet(template))
		return true;
	}

	template = TFiles.readTextFile(path, StandardCharsets.UTF_8, st);

	if (TString.isSet(template)) {
	    if (useCache)
		TEMPLATE_CACHE.put(path, template);
	    return true;
	}

	return false;
    }

    public void setTemplate(String template) {
	this.template = template;
    }

    public void set(String key, String value) {
	set(key, value, true);
    }

    public void set(String key, String value, boolean escape) {
	if (TString.isEmpty(key))
	    return;
	// A null value becomes an empty string, so the placeholder is replaced by nothing instead of
	// being left in place.
	if (value == null)
	    value = new String();

	if (escape && type == Type.html)
	    value = StringEscapeUtils.escapeHtml4(value);

	valuesMap.put(key, value);
    }

    public String getString() {
	// A null or empty template is returned unchanged.
	if (TString.isEmpty(template))
	    return template;

	StrSubstitutor sub = new StrSubstitutor(valuesMap);
	return sub.replace(template);
    }

    @Override
    public String toString() {
	return getString();
    }
}
