/*
 * Option lists for the organization-and-role module, held in a public static defaultMsg field of
 * the shape that ComboMsgs.getModuleDefaultMsgs reads by reflection.
 */
package com.telvivo.webui.service.organization;

import com.telvivo.commons.util.OptionItem;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizeAndRoleComboMsgs {
	public static final String bool = "bool";
	
	public static Map<String, List<OptionItem>> defaultMsg = new HashMap<>();

	static {
		defaultMsg.put(bool,
				Arrays.asList(new OptionItem("true", "是"), new OptionItem("false", "否")));

	}
}
