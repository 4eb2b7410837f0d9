/*
 * Fills a page's model map with client message texts and combo option lists for one module, each
 * built from three layers where later layers override earlier keys.
 */
package com.telvivo.webui.controller;

import com.telvivo.commons.util.OptionItem;
import com.telvivo.webui.service.message.ClientMsgs;
import com.telvivo.webui.service.message.ComboMsgs;
import com.telvivo.webui.service.message.Message;
import com.telvivo.webui.service.message.MessageService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class ThorController {
	
	@Autowired
	private MessageService messageService;

	/**
	 * Order matters because putAll replaces existing keys. A key present both in
	 * ClientMsgs.defaultMsg and in the service result for moduleId ends with the service value,
	 * and the combo lists follow the same rule.
	 */
	public void buildPageContext(String moduleId, String messageClassName, String comboClassName, Map<String, Object> context) throws Exception {
		Map<String, String> messages = new HashMap<String, String>();
		messages.putAll(ClientMsgs.defaultMsg);
		messages.putAll(ClientMsgs.getModuleDefaultMsgs(messageClassName));
		messages.putAll(messageService.get(moduleId, Message.TYPE_CLIENT));
		context.put("messages", messages);
		
		Map<String, List<OptionItem>> comboMessages = new HashMap<String, List<OptionItem>>();
		comboMessages.putAll(ComboMsgs.defaultMsg);
		comboMessages.putAll(ComboMsgs.getModuleDefaultMsgs(comboClassName));
		comboMessages.putAll(messageService.getComboMessage(moduleId));
		context.put("comboMessages", comboMessages);
	}

}
