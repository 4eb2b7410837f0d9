/* Stand-in for the maker's library, which no registry serves: only the members this app calls, written from its callers. */
package com.telvivo.commons.query;

public enum QueryOrderDirection {
	asc, desc;
}
