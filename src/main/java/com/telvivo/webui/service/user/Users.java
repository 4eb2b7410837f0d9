/*
 * Names the keys used to filter and sort users: the CONDITION constants identify filter conditions
 * and the ORDER_BY constants identify sort fields.
 */
package com.telvivo.webui.service.user;

public class Users {
	public static final String CONDITION_ENTERPRISEENTITY_EQUALS = "enterpriseEquals";
	public static final String CONDITION_CODE_EQUALS = "codeEquals";
	public static final String CONDITION_POSITION_EQUALS = "positionEquals";
	public static final String CONDITION_NAME_LIKE = "nameLike";
	public static final String CONDITION_LASTMODIFIED_FROM = "lastmodifiedFrom";
	public static final String CONDITION_ENABLE_EQUALS = "enabled";
	public static final String CONDITION_AUTHORIZEDORG_IN = "authorizedOrgIn";

	/**
	 * The code ordering uses the key login, although the matching condition is named codeEquals.
	 */
	public static final String ORDER_BY_CODE = "login";
	public static final String ORDER_BY_NAME = "name";
	/**
	 * The same key, enabled, is used both as a condition and as a sort order.
	 */
	public static final String ORDER_BY_ENABLE = "enabled";
	public static final String ORDER_BY_LASTMODIFYINFO = "lastModifyInfo";
}
