/*
 * Serializable request body for UserService.login, carrying the password and an authenticode,
 * while the login name travels in the URL path.
 */
package com.telvivo.webui.service.user;

import java.io.Serializable;

public class LoginRequest implements Serializable {
	private static final long serialVersionUID = 5044192746451885279L;

	private String password;
	private String authenticode;

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getAuthenticode() {
		return authenticode;
	}

	public void setAuthenticode(String authenticode) {
		this.authenticode = authenticode;
	}
}
