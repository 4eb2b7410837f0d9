/*
 * An enterprise entity for one node of the organization structure: code, names, contact fields, an
 * attachment id, a store type, an enabled flag that starts true, a leaf flag and a link to the
 * upper organization. HQ builds a root with no upper; everything else is plain accessors without
 * checks.
 */
package com.telvivo.webui.service.organization;

import com.telvivo.commons.entity.EnterpriseEntity;

/**
 * 组织机构；upper为上级组织，authentication为企业认证码
 */
public class Organization extends EnterpriseEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * Each call returns a new, enabled headquarter organization with code 0000.
	 */
	public static Organization HQ() {
		Organization hq = new Organization();
		// Fields are set directly; the unset ones stay null or false, apart from enabled.
		hq.code = "0000";
		hq.name = "总部";
		return hq;
	}

	private String code;
	private String name;
	private String shortName;
	private String address;
	private String phone;
	private String contact;
	private boolean enabled = true;
	private String attachmentId;
	/**
	 * Exposed as getIsLeaf and setIsLeaf, so the bean property is named isLeaf, not leaf.
	 */
	private boolean isLeaf;
	private String storeType;
	/**
	 * Linking each organization to its parent makes a tree; the organization import resolves this
	 * link from the parent's code.
	 */
	private Organization upper;
	private String authentication;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getAttachmentId() {
		return attachmentId;
	}

	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
	}

	public boolean getIsLeaf() {
		return isLeaf;
	}

	public void setIsLeaf(boolean isLeaf) {
		this.isLeaf = isLeaf;
	}

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public Organization getUpper() {
		return upper;
	}

	public void setUpper(Organization upper) {
		this.upper = upper;
	}

	public String getAuthentication() {
		return authentication;
	}

	public void setAuthentication(String authentication) {
		this.authentication = authentication;
	}
}
