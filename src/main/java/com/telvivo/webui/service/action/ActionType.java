/*
 * Kinds of function whose names Action stores in its type string.
 */
package com.telvivo.webui.service.action;

/**
 * 功能类型
 *
 */
public enum ActionType {
	
	webModule,
	mobileModule,
	virtual;
}
