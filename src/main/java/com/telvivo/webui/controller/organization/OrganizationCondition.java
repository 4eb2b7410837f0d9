/*
 * Carries filter values, sort and order strings and paging numbers as a plain serializable bean
 * with no logic of its own.
 */
package com.telvivo.webui.controller.organization;

import java.io.Serializable;

public class OrganizationCondition implements Serializable {
	private static final long serialVersionUID = -6109940480372689120L;

	private String codeEquals;
	private String nameLike;
	private String typeEquals;
	/**
	 * The Boolean and Integer filters are wrapper types, so null can mark a filter that was not
	 * given, apart from false or 0.
	 */
	private Boolean leaf;
	private Integer levelEquals;
	private String pathLike;
	/**
	 * sort and order are free strings, and nothing here checks their values.
	 */
	private String sort;
	private String order;
	/**
	 * The paging fields are primitive ints and stay 0 when never set.
	 */
	private int pageNumber;
	private int pageSize;
	private Boolean enable;

	public String getCodeEquals() {
		return codeEquals;
	}

	public void setCodeEquals(String codeEquals) {
		this.codeEquals = codeEquals;
	}

	public String getNameLike() {
		return nameLike;
	}

	public void setNameLike(String nameLike) {
		this.nameLike = nameLike;
	}

	public String getTypeEquals() {
		return typeEquals;
	}

	public void setTypeEquals(String typeEquals) {
		this.typeEquals = typeEquals;
	}

	public Boolean getLeaf() {
		return leaf;
	}

	public void setLeaf(Boolean leaf) {
		this.leaf = leaf;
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

	public Integer getLevelEquals() {
		return levelEquals;
	}

	public void setLevelEquals(Integer levelEquals) {
		this.levelEquals = levelEquals;
	}

	public String getPathLike() {
		return pathLike;
	}

	public void setPathLike(String pathLike) {
		this.pathLike = pathLike;
	}

	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

}
