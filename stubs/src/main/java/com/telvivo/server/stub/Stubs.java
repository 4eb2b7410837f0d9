/* Part of the in-memory stand-in for the service server, which cannot be had here: not the server's code. */
package com.telvivo.server.stub;

import com.telvivo.commons.query.QueryOrderDirection;
import com.telvivo.commons.query.QueryResult;
import com.telvivo.commons.query2.QueryDefinition2;

import java.io.Serializable;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiPredicate;
import java.util.function.Function;

import org.apache.commons.lang3.SerializationUtils;

/** What the stand-in's services share: copies in and out, new uuids, and queries. */
final class Stubs {

	private Stubs() {
	}

	/** A deep copy, so that callers change nothing stored without saving it. */
	static <T extends Serializable> T copy(T value) {
		return value == null ? null : SerializationUtils.clone(value);
	}

	static String newUuid() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	static boolean contains(String text, Object part) {
		return text != null && text.contains(part.toString());
	}

	static <T, K extends Comparable<? super K>> Comparator<T> by(Function<T, K> key) {
		return Comparator.comparing(key, Comparator.nullsFirst(Comparator.<K>naturalOrder()));
	}

	/**
	 * Filters by the definition's conditions (null or blank values are no condition), orders, then
	 * cuts the page; the count is taken before paging. An unknown key is refused.
	 */
	static <T> QueryResult<T> query(List<T> all, QueryDefinition2 definition,
			Map<String, BiPredicate<T, Object>> conditions, Map<String, Comparator<T>> orders) {
		List<T> rows = new ArrayList<T>(all);
		for (Map.Entry<String, Object> condition : definition.getConditions().entrySet()) {
			Object value = condition.getValue();
			if (value == null || value.toString().trim().isEmpty()) continue;
			BiPredicate<T, Object> test = conditions.get(condition.getKey());
			if (test == null) throw new IllegalArgumentException("不支持的查询条件：" + condition.getKey());
			rows.removeIf(row -> !test.test(row, value));
		}
		Comparator<T> comparator = null;
		for (SimpleEntry<String, QueryOrderDirection> order : definition.getOrders()) {
			if (order.getKey() == null) continue;
			Comparator<T> next = orders.get(order.getKey());
			if (next == null) throw new IllegalArgumentException("不支持的排序字段：" + order.getKey());
			if (order.getValue() == QueryOrderDirection.desc) next = next.reversed();
			comparator = comparator == null ? next : comparator.thenComparing(next);
		}
		if (comparator != null) Collections.sort(rows, comparator);

		QueryResult<T> result = new QueryResult<T>();
		result.setRecordCount(rows.size());
		int size = definition.getPageSize();
		if (size > 0) {
			int from = Math.min(definition.getPageNumber() * size, rows.size());
			rows = rows.subList(from, Math.min(from + size, rows.size()));
		}
		result.setRecords(new ArrayList<T>(rows));
		return result;
	}
}
