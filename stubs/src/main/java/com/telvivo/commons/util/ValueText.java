/* Stand-in for the maker's library, which no registry serves: only the members this app calls, written from its callers. */
package com.telvivo.commons.util;

import java.io.Serializable;

public class ValueText implements Serializable {
	private static final long serialVersionUID = 1L;

	private String value;
	private String text;

	public ValueText(String value, String text) {
		this.value = value;
		this.text = text;
	}

	public String getValue() {
		return value;
	}

	public String getText() {
		return text;
	}
}
