/*
 * A serializable bean of three strings. In the role tests a role records the id, while name and
 * caption are copied into a login's permission list.
 */
package com.telvivo.webui.service.action;

import java.io.Serializable;

/**
 * 功能下的一项权限，如查看权(view)、编辑权(edit)
 */
public class Permission implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String caption;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}
}
