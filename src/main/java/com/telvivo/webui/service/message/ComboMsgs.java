/*
 * Keeps default value/label option lists for dropdowns in a map keyed by list name. It also has a
 * reflective loader that fetches the same kind of map from a named class's public static
 * defaultMsg field.
 */
package com.telvivo.webui.service.message;

import com.telvivo.commons.util.OptionItem;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComboMsgs {
	public static final String bool = "bool";

	public static final String taskTypeEquals = "taskTypeEquals";
	
	public static final String boolTwo = "boolTwo";

	public static final String weekTimeType = "weekTimeType";
	
	public static final String weekTimeTypeTwo = "weekTimeTypeTwo";
	
	/**
	 * A mutable public static map that the static block fills once, when the class is loaded.
	 */
	public static Map<String, List<OptionItem>> defaultMsg = new HashMap<>();

	static {
		defaultMsg.put(bool,
				Arrays.asList(new OptionItem("true", "是"), new OptionItem("false", "否")));
		
		defaultMsg.put(boolTwo, Arrays.asList(new OptionItem("false", "否")));
		
		defaultMsg.put(weekTimeType, Arrays.asList(new OptionItem("single", "单日"),
				new OptionItem("range", "区间")));
		defaultMsg.put(weekTimeTypeTwo, Arrays.asList(
				new OptionItem("range", "区间")));

		// The first entry has an empty value and stands for all task types; the other six entries
		// are specific types.
		defaultMsg.put(taskTypeEquals, Arrays.asList(new OptionItem("", "全部"),
				new OptionItem("once", "单次任务"), new OptionItem("season", "季度任务"),
				new OptionItem("month", "月度任务"), new OptionItem("week", "周任务"),
				new OptionItem("day", "日任务"),
				new OptionItem("custom", "自定义任务")));

	}
	/**
	 * Returns an empty map for a null name, a class that cannot be found, a missing or non-public
	 * field, or any other reflection error. getField throws on a missing field instead of
	 * returning null, so the catch is what handles that case.
	 */
	public static Map<String, List<OptionItem>> getModuleDefaultMsgs(String className){
		if(className == null){
			return new HashMap<>();
		}
		try {
			Class clazz = Class.forName(className);
			Field field = clazz.getField("defaultMsg");
			if(field == null){
				return new HashMap<>();
			}
			
			// The null receiver only works for a static field; an instance field throws, and the
			// catch then returns an empty map. The cast is unchecked, so a field of another shape
			// fails only later, when its entries are used.
			return (Map<String, List<OptionItem>>)field.get(null);
		} catch (Exception ex) {
			return new HashMap<>();
		}
	}
}
