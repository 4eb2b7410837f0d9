/* Stand-in for the maker's library, which no registry serves: only the members this app calls, written from its callers. */
package com.telvivo.commons.entity;

public class OperateInfoToBeanConverter {
	private static final OperateInfoToBeanConverter INSTANCE = new OperateInfoToBeanConverter();

	public static OperateInfoToBeanConverter getInstance() {
		return INSTANCE;
	}

	public BeanOperateInfo convert(OperateInfo source) {
		if (source == null) return null;
		BeanOperateInfo target = new BeanOperateInfo();
		target.setTime(source.getTime());
		target.setEnterprise(source.getEnterprise());
		if (source.getOperator() != null) {
			target.setOperId(source.getOperator().getId());
			target.setOperName(source.getOperator().getOperName());
		}
		return target;
	}
}
