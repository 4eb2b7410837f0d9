/* Stand-in for the maker's library, which no registry serves: only the members this app calls, written from its callers. */
package com.telvivo.commons.entity;

import java.io.Serializable;
import java.util.Date;

public class OperateInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private Date time;
	private String enterprise;
	private Operator operator;

	/** The operation info of the system itself, operator id "system". */
	public static OperateInfo SYSTEM_OPERATEINFO() {
		OperateInfo info = new OperateInfo();
		info.setTime(new Date());
		Operator operator = new Operator();
		operator.setId("system");
		operator.setOperName("system");
		info.setOperator(operator);
		return info;
	}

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

	public Operator getOperator() {
		return operator;
	}

	public void setOperator(Operator operator) {
		this.operator = operator;
	}
}
