/*
 * Checked exception for failed logins, built from a plain message, a cause, or a MessageFormat
 * pattern with arguments.
 */
package com.telvivo.webui.service.user;

import java.text.MessageFormat;

public class LoginException extends Exception {
	private static final long serialVersionUID = 7065383938772958591L;

	public LoginException(String s) {
		super(s);
	}

	public LoginException(Exception e) {
		super(e);
	}

	public LoginException(String s, Exception e) {
		super(s, e);
	}

	/**
	 * MessageFormat treats single quotes as escapes, so an apostrophe in the pattern must be
	 * doubled to show up in the message.
	 */
	public LoginException(String format, Object... args) {
		super(MessageFormat.format(format, args));
	}

	public LoginException(Exception cause, String format, Object... args) {
		super(MessageFormat.format(format, args), cause);
	}
}
