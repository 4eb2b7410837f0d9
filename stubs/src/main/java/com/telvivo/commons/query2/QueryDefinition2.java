/* Stand-in for the maker's library, which no registry serves: only the members this app calls, written from its callers. */
package com.telvivo.commons.query2;

import com.telvivo.commons.query.QueryOrderDirection;

import java.io.Serializable;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Conditions by key, orders in the order added, pageNumber counting from 0, pageSize 0 for all. */
public class QueryDefinition2 implements Serializable {
	private static final long serialVersionUID = 1L;

	private Map<String, Object> conditions = new LinkedHashMap<String, Object>();
	private List<SimpleEntry<String, QueryOrderDirection>> orders = new ArrayList<SimpleEntry<String, QueryOrderDirection>>();
	private int pageNumber;
	private int pageSize;

	public void addCondition(String key, Object value) {
		conditions.put(key, value);
	}

	public void addOrder(String field, QueryOrderDirection direction) {
		orders.add(new SimpleEntry<String, QueryOrderDirection>(field, direction));
	}

	public Map<String, Object> getConditions() {
		return conditions;
	}

	public List<SimpleEntry<String, QueryOrderDirection>> getOrders() {
		return orders;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
