package system.tools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Methods for lists and maps.
 */
public class TList {

	public static boolean isEmpty(Collection<?> list) {
		return list == null || list.isEmpty();
	}

	public static boolean isSet(Collection<?> list) {
		return !isEmpty(list);
	}

	/**
	 * Joins the elements' strings with the separator; null elements are left out.
	 *
	 * @param nullIfEmpty true: null for a null or empty list, false: an empty string then
	 */
	public static String listToString(Collection<?> list, String separator, boolean nullIfEmpty) {
		if (isEmpty(list))
			return nullIfEmpty ? null : "";
		StringBuilder b = new StringBuilder();
		for (Object o : list) {
			if (o == null)
				continue;
			// The separator goes only between written elements, e.g. [a, null, b] with ", " gives
			// "a, b". A list holding only nulls gives "" even when nullIfEmpty is set.
			if (b.length() > 0)
				b.append(separator);
			b.append(o);
		}
		return b.toString();
	}

	/**
	 * A copy of the map whose keys are ordered by their values, ascending.
	 */
	public static <K, V extends Comparable<? super V>> Map<K, V> sortMapByValue(Map<K, V> map) {
		// A null map throws here.
		ArrayList<Map.Entry<K, V>> entries = new ArrayList<>(map.entrySet());
		// A null value throws during sorting; equal values keep the map's iteration order because
		// List.sort is stable.
		entries.sort(Map.Entry.comparingByValue());
		LinkedHashMap<K, V> sorted = new LinkedHashMap<>();
		for (Map.Entry<K, V> e : entries)
			sorted.put(e.getKey(), e.getValue());
		return sorted;
	}
}
