/*
 * String constants for an organization module: its id, the keys for query conditions and the keys
 * for sort fields.
 */
package com.telvivo.webui.service.organization;

public class Organizations {
	public static final String MODULEID = "organAndrole";
	/**
	 * The constant's name says enterprise entity, but the key it holds is "enterpriseEquals".
	 */
	public static final String CONDITION_ENTERPRISEENTITY_EQUALS = "enterpriseEquals";
	public static final String CONDITION_CODE_EQUALS = "codeEquals";
	public static final String CONDITION_CODE_LIKE = "codeLike";
	public static final String CONDITION_NAME_LIKE = "nameLike";
	public static final String CONDITION_NAME_IN = "nameIn";
	public static final String CONDITION_CODEORNAME_LIKE = "codeNameLike";
	/**
	 * The enabled condition key has no operator suffix, unlike the other condition keys.
	 */
	public static final String CONDITION_ENABLE_EQUALS = "enabled";
	public static final String CONDITION_PATH_LIKE = "pathLike";
	public static final String CONDITION_UUID_NOT_IN = "uuidNotIn";
	public static final String CONDITION_UUID_IN = "uuidIn";
	public static final String CONDITION_ISLEAF = "isLeaf";
	public static final String CONDITION_CODE_IN ="codeIn";
	public static final String CONDITION_LEVEL_EQUALS = "levelEquals";
	public static final String CONDITION_STORETYPE_EQUALS = "storeTypeEquals";
	public static final String CONDITION_ORG_TYPE_EQUALS = "orgTypeEquals";
	public static final String CONDITION_UPPER_EQUALS = "orgUpperEquals";
	
	/**
	 * Sort keys are bare field names, while condition keys add an operator suffix such as Equals,
	 * Like or In.
	 */
	public static final String ORDER_BY_CODE = "code";
	public static final String ORDER_BY_NAME = "name";
	public static final String ORDER_BY_ENABLE = "enable";
	public static final String ORDER_BY_STORETYPE = "storeType";
	public static final String ORDER_BY_LASTMODIFYINFO = "lastModifyInfo";
	
}
