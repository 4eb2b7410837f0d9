/* Stand-in for the maker's library, which no registry serves: only the members this app calls, written from its callers. */
package com.telvivo.commons.entity;

import java.io.Serializable;

public class Operator implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String operName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOperName() {
		return operName;
	}

	public void setOperName(String operName) {
		this.operName = operName;
	}
}
