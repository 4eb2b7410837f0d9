/* Stand-in for the maker's library, which no registry serves: only the members this app calls, written from its callers. */
package com.telvivo.commons.entity;

import java.io.Serializable;

/** uuid, code and name of an entity. */
public class UCN implements Serializable {
	private static final long serialVersionUID = 1L;

	private String uuid;
	private String code;
	private String name;

	public UCN() {
	}

	public UCN(String uuid, String code, String name) {
		this.uuid = uuid;
		this.code = code;
		this.name = name;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
