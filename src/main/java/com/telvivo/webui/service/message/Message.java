package com.telvivo.webui.service.message;

/**
 * Message types, as MessageService.get takes them.
 */
public class Message {
	public static final Integer TYPE_CLIENT = 0;
	public static final Integer TYPE_SERVER = 1;
}
