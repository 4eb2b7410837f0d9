/* Stand-in for the maker's library, which no registry serves: only the members this app calls, written from its callers. */
package com.telvivo.commons.entity;

import java.io.Serializable;

public class Entity implements Serializable {
	private static final long serialVersionUID = 1L;

	private String uuid;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
