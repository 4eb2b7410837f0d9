/*
 * Fetches a module's texts by module id, either as key-to-text maps selected by type or as
 * dropdown option lists.
 */
package com.telvivo.webui.service.message;

import com.telvivo.commons.util.OptionItem;

import java.util.List;
import java.util.Map;

public interface MessageService {

	Map<String,String> get(String moduleId,Integer type);
	
	Map<String,List<OptionItem>> getComboMessage(String moduleId);
}
