/*
 * Login contract: credentials and the servlet request go in, a String comes out, and
 * LoginException signals failure.
 */
package com.telvivo.webui.service.user;

import javax.servlet.http.HttpServletRequest;

public interface ThirdLoginService {
	public String login(String loginName, String password, HttpServletRequest request) throws LoginException;
}
