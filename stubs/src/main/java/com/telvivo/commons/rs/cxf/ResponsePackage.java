/* Stand-in for the maker's library, which no registry serves: only the members this app calls, written from its callers. */
package com.telvivo.commons.rs.cxf;

import java.io.Serializable;

/** The JSON answer {"success", "message", "data"}. */
public class ResponsePackage<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	private boolean success;
	private String message;
	private T data;

	public static <T> ResponsePackage<T> buildSuccess(T data) {
		ResponsePackage<T> rp = new ResponsePackage<T>();
		rp.success = true;
		rp.data = data;
		return rp;
	}

	public static <T> ResponsePackage<T> buildFailure(String message) {
		ResponsePackage<T> rp = new ResponsePackage<T>();
		rp.message = message;
		return rp;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public T getData() {
		return data;
	}
}
