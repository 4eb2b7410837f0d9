/* Stand-in for the maker's library, which no registry serves: only the members this app calls, written from its callers. */
package com.telvivo.commons.entity;

public class StandardEntity extends Entity {
	private static final long serialVersionUID = 1L;

	private long version;

	public long getVersion() {
		return version;
	}

	public void setVersion(long version) {
		this.version = version;
	}
}
