/* Stand-in for the maker's library, which no registry serves: only the members this app calls, written from its callers. */
package com.telvivo.commons.util;

import java.util.Collection;

public class CollectionUtil {

	public static String toString(Collection<?> collection) {
		return toString(collection, ',');
	}

	/** The items joined by separator; null for a null collection. */
	public static String toString(Collection<?> collection, char separator) {
		if (collection == null) return null;
		StringBuilder sb = new StringBuilder();
		for (Object item : collection) {
			if (sb.length() > 0) sb.append(separator);
			sb.append(item);
		}
		return sb.toString();
	}
}
