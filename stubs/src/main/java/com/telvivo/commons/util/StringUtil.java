/* Stand-in for the maker's library, which no registry serves: only the members this app calls, written from its callers. */
package com.telvivo.commons.util;

public class StringUtil {

	public static boolean isNullOrBlank(String s) {
		return s == null || s.trim().isEmpty();
	}

	public static boolean isNullOrEmpty(String s) {
		return s == null || s.isEmpty();
	}

	public static String toString(Object o) {
		return o == null ? null : String.valueOf(o);
	}
}
