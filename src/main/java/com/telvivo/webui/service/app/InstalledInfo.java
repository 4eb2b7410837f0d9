/*
 * Carries an enterprise's installation summary through plain getters and setters: the enterprise,
 * an IpapkType, a last-modified time and a count, on top of what Entity provides.
 */
package com.telvivo.webui.service.app;

import com.telvivo.commons.entity.Entity;
import com.telvivo.webui.service.ipapk.IpapkType;

import java.util.Date;

public class InstalledInfo extends Entity{
	private static final long serialVersionUID = 7011458504705095623L;

	private String enterprise;
	
	private IpapkType type;
	
	private Date lastmodified;
	
	/**
	 * Boxed, so the count is null until set, and null is distinct from zero.
	 */
	private Integer count;
	
	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public IpapkType getType() {
		return type;
	}

	public void setType(IpapkType type) {
		this.type = type;
	}

	public Date getLastmodified() {
		return lastmodified;
	}

	public void setLastmodified(Date lastmodified) {
		this.lastmodified = lastmodified;
	}

	public String getEnterprise() {
		return enterprise;
	}

	public void setEnterprise(String enterprise) {
		this.enterprise = enterprise;
	}
	
}
