/*
 * Has no fields, so an instance carries no data of its own.
 */
package com.telvivo.webui.service.user;

import java.io.Serializable;

/**
 * Body of UserService.changePassword.
 */
public class PasswordData implements Serializable {
	private static final long serialVersionUID = 1L;
}
