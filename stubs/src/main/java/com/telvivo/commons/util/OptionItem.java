/* Stand-in for the maker's library, which no registry serves: only the members this app calls, written from its callers. */
package com.telvivo.commons.util;

import java.io.Serializable;

public class OptionItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private String value;
	private String text;

	public OptionItem() {
	}

	public OptionItem(String value, String text) {
		this.value = value;
		this.text = text;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
