/*
 * Carries a page of grid rows and a count. build sets total to the list's size, so three rows give
 * 3; a larger full count can be set afterwards with setTotal.
 */
package com.telvivo.webui.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a grid and their total, as {"total": n, "rows": [...]}.
 */
public class DataGridResult<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	private int total;
	private List<T> rows = new ArrayList<T>();

	public static <T> DataGridResult<T> build(List<T> rows) {
		DataGridResult<T> result = new DataGridResult<T>();
		result.setRows(rows);
		// A null list fails here, because size() is called on it.
		result.setTotal(rows.size());
		return result;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<T> getRows() {
		return rows;
	}

	public void setRows(List<T> rows) {
		this.rows = rows;
	}
}
