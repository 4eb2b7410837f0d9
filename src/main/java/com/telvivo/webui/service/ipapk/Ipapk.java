/*
 * A serializable bean with an IpapkType and a background URL string, answered by IpapkService. It
 * has plain accessors and no behaviour.
 */
package com.telvivo.webui.service.ipapk;

import java.io.Serializable;

/**
 * 应用安装包信息
 */
public class Ipapk implements Serializable {
	private static final long serialVersionUID = 1L;

	private IpapkType type;
	private String backgroundUrl;

	public IpapkType getType() {
		return type;
	}

	public void setType(IpapkType type) {
		this.type = type;
	}

	public String getBackgroundUrl() {
		return backgroundUrl;
	}

	public void setBackgroundUrl(String backgroundUrl) {
		this.backgroundUrl = backgroundUrl;
	}
}
