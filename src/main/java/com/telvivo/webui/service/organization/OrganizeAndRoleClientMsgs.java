/*
 * Default display texts for the organization-and-role client. Each public constant is a message
 * key, and the static block maps every one of the 17 keys to its default Chinese text in
 * defaultMsg. A key's string equals its constant's name, so lookups by name and by constant agree.
 */
package com.telvivo.webui.service.organization;

import java.util.HashMap;
import java.util.Map;

public class OrganizeAndRoleClientMsgs {
	public static final String uuid = "uuid";
	public static final String saveModification = "saveModification";
	public static final String cancellationModification = "cancellationModification";
	public static final String salesDataImport = "salesDataImport";
	public static final String ignore = "ignore";
	public static final String foregroundPermission = "foregroundPermission";
	public static final String backgroundPermission = "backgroundPermission";
	public static final String deleteSelectedRows = "deleteSelectedRows";
	public static final String organizationDataImport = "organizationDataImport";
	public static final String selectOrganizationEnabled = "selectOrganizationEnabled";
	public static final String selectOrganizationDeactivated = "selectOrganizationDeactivated";
	public static final String isLeafNode = "isLeafNode";
	public static final String enclosure = "enclosure";
	public static final String selectOrganizationCannotOrganization = "selectOrganizationCannotOrganization";
	public static final String noteJie = "noteJie";
	public static final String firstLevelNotDisabled = "firstLevelNotDisabled";
	public static final String importItInHierarchicalOrder = "importItInHierarchicalOrder";
	
	/**
	 * The final modifier only fixes the reference. Entries can still be added or replaced through
	 * the public map, which is a plain HashMap without synchronization.
	 */
	public static final Map<String, String> defaultMsg = new HashMap<>();
	
	static {
		// The uuid key maps to a permissions label, not to an identifier.
		defaultMsg.put(uuid, "权限");
		defaultMsg.put(saveModification, "保存修改");
		defaultMsg.put(cancellationModification, "撤销修改");
		defaultMsg.put(salesDataImport, "销售数据导入");
		defaultMsg.put(ignore, "忽略");
		defaultMsg.put(foregroundPermission, "前台权限");
		defaultMsg.put(backgroundPermission, "后台权限");
		defaultMsg.put(deleteSelectedRows, "删除选中行");
		defaultMsg.put(organizationDataImport, "组织数据导入");
		defaultMsg.put(selectOrganizationEnabled, "请选择需要启用的组织");
		defaultMsg.put(selectOrganizationDeactivated, "请选择需要停用的组织");
		defaultMsg.put(isLeafNode, "是否叶子节点" );
		defaultMsg.put(enclosure, "附件");
		defaultMsg.put(selectOrganizationCannotOrganization, "请重新选择组织，不能选择组织末端的节点");
		// This text is stored exactly as written, including its doubled spaces.
		defaultMsg.put(noteJie, "注：门店请在 资料管理  - 门店管理 中创建");
		defaultMsg.put(firstLevelNotDisabled, "第一级组织不能被禁用");
		defaultMsg.put(importItInHierarchicalOrder, "请按照层次顺序导入");
	}
}
