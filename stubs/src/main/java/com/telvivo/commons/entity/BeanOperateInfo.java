/* Stand-in for the maker's library, which no registry serves: only the members this app calls, written from its callers. */
package com.telvivo.commons.entity;

import java.io.Serializable;
import java.util.Date;

/** OperateInfo flattened into plain values, the form a request's bean parameters carry. */
public class BeanOperateInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private Date time;
	private String enterprise;
	private String operId;
	private String operName;

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public String getEnterprise() {
		return enterprise;
	}

	public void setEnterprise(String enterprise) {
		this.enterprise = enterprise;
	}

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getOperName() {
		return operName;
	}

	public void setOperName(String operName) {
		this.operName = operName;
	}
}
