/*
 * Maps option-list keys to lists of OptionItem. The bool entry holds the values "true" then
 * "false", labelled yes and no.
 */
package com.telvivo.webui.service.user;

import com.telvivo.commons.util.OptionItem;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserComboMsgs {

	public static final String bool = "bool";

	public static Map<String, List<OptionItem>> defaultMsg = new HashMap<String, List<OptionItem>>();

	static {
		// Arrays.asList returns a fixed-size list, so adding or removing an option throws
		// UnsupportedOperationException.
		defaultMsg.put(
				bool,
				Arrays.asList(new OptionItem(Boolean.TRUE.toString(), "是"),
						new OptionItem(Boolean.FALSE.toString(), "否")));
	}

}
