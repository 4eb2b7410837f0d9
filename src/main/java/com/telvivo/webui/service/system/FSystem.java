/*
 * A serializable pair of a system name and a version string, with plain accessors and no checks.
 */
package com.telvivo.webui.service.system;

import java.io.Serializable;

/**
 * 系统信息
 */
public class FSystem implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String version;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
