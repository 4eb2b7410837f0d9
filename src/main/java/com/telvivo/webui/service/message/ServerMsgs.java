/*
 * A shared default message map; nothing in this class puts entries into it.
 */
package com.telvivo.webui.service.message;

import java.util.HashMap;
import java.util.Map;

public class ServerMsgs {

    public static final Map<String, String> defaultMsg = new HashMap<String, String>();
    
}
