/* Stand-in for the maker's library, which no registry serves: only the members this app calls, written from its callers. */
package com.telvivo.commons.exception;

import java.text.MessageFormat;

public class ThorServiceException extends Exception {
	private static final long serialVersionUID = 1L;

	/** The message is format filled with args by MessageFormat ({0}, {1}, ...). */
	public ThorServiceException(String format, Object... args) {
		super(MessageFormat.format(format, args));
	}

	public ThorServiceException(Throwable cause) {
		super(cause);
	}
}
