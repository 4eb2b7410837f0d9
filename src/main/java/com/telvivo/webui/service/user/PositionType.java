/*
 * Fixed set of user positions, each pairing a constant name with a display caption that getCaption
 * returns.
 */
package com.telvivo.webui.service.user;

public enum PositionType {
	manager("管理层人员"),
	inspector("巡检人员"),
	storer("油站人员"),
	engineer("工程师"),
	purchaseMan("采购经理"),
	purchaser("采购员"),
	vendor("供应商"),
	none("无"),
	hq("集团人员"),
	mall("商场人员"),
	tenant("商户");

	private String caption;

	private PositionType(String caption) {
		this.caption = caption;
	}

	public String getCaption() {
		return caption;
	}
}
