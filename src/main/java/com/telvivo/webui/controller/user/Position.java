package com.telvivo.webui.controller.user;

import java.io.Serializable;

/**
 * A position as a choice: the PositionType's name and its caption.
 */
public class Position implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String caption;

	public Position(String name, String caption) {
		this.name = name;
		this.caption = caption;
	}

	public String getName() {
		return name;
	}

	public String getCaption() {
		return caption;
	}
}
