/*
 * Creates each Property subclass once through its no-argument constructor and caches it in a
 * static map keyed by class; a failed instantiation is printed, yields null and is retried on the
 * next call.
 */
package system.properties;

import java.util.HashMap;

public class Props {

	private static final HashMap<Class<? extends Property>, Property> PROPERTY_MAP = new HashMap<Class<? extends Property>, Property>();

	@SuppressWarnings("unchecked")
	public static <T> T get(Class<? extends Property> clazz) {
		Property set = PROPERTY_MAP.get(clazz);
		if (set == null) {
			try {
				set = clazz.newInstance();
				PROPERTY_MAP.put(clazz, set);
			}
			catch (IllegalAccessException | InstantiationException e) {
				System.err.println(e);
			}
		}
		return (T) set;
	}

}
