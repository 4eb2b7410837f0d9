/* Stand-in for the maker's library, which no registry serves: only the members this app calls, written from its callers. */
package com.telvivo.commons.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One page of records, and recordCount: how many matched before paging. */
public class QueryResult<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<T> records = new ArrayList<T>();
	private long recordCount;

	public List<T> getRecords() {
		return records;
	}

	public void setRecords(List<T> records) {
		this.records = records;
	}

	public long getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(long recordCount) {
		this.recordCount = recordCount;
	}
}
