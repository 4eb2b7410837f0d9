/*
 * Switch recording whether authorization management is on or off.
 */
package com.telvivo.webui.service.organization.auth;

public enum AuthorizationState {
	
	on,
	off;
	
}
