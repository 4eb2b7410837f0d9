/*
 * Carries the values a client sends to list users: an exact code, code and name patterns, a sort
 * field and direction, and a page position. Each is a plain getter and setter pair with no checks.
 */
package com.telvivo.webui.controller.user;

import java.io.Serializable;

/**
 * Filter, sort and paging values for user queries; pageNumber counts from 0 and pageSize 0 means
 * all.
 */
public class UserCondition implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * codeEquals sits beside codeLike, so a query can match a code exactly or by pattern.
	 */
	private String codeEquals;
	private String codeLike;
	private String nameLike;
	private String sort;
	private String order;
	/**
	 * Unset ints are 0, so a fresh condition asks for the first page with all rows.
	 */
	private int pageNumber;
	private int pageSize;

	public String getCodeEquals() {
		return codeEquals;
	}

	public void setCodeEquals(String codeEquals) {
		this.codeEquals = codeEquals;
	}

	public String getCodeLike() {
		return codeLike;
	}

	public void setCodeLike(String codeLike) {
		this.codeLike = codeLike;
	}

	public String getNameLike() {
		return nameLike;
	}

	public void setNameLike(String nameLike) {
		this.nameLike = nameLike;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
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
