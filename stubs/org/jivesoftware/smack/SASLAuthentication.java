// Stand-in for Smack's SASL authentication registry: mechanism classes by name, in order of preference.
package org.jivesoftware.smack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SASLAuthentication {

	private static final Map<String, Class<?>> mechanisms = new HashMap<String, Class<?>>();
	private static final List<String> preferred = new ArrayList<String>();

	public static void registerSASLMechanism(String name, Class<?> mechanism) {
		mechanisms.put(name, mechanism);
	}

	/**
	 * Puts the mechanism at that place in the order of preference (0 first).
	 */
	public static void supportSASLMechanism(String name, int index) {
		preferred.remove(name);
		preferred.add(Math.min(index, preferred.size()), name);
	}

	/**
	 * A new instance of the most preferred registered mechanism that the server offers; null when
	 * there is none.
	 */
	static SASLMechanism selectMechanism(List<String> offered) throws ReflectiveOperationException {
		for (String name : preferred) {
			if (offered.contains(name) && mechanisms.containsKey(name)) {
				return (SASLMechanism) mechanisms.get(name).getDeclaredConstructor().newInstance();
			}
		}
		return null;
	}
}
