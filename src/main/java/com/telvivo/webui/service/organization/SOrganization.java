/*
 * Nodes nest through children to any depth. attribute and children start empty rather than null,
 * so a leaf carries an empty list and callers can add entries without a null check; setAttribute
 * and setChildren replace the whole collection.
 */
package com.telvivo.webui.service.organization;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 组织树节点：id为组织uuid，text为名称，attribute中存放storeType
 */
public class SOrganization implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String text;
	private Map<String, Object> attribute = new HashMap<String, Object>();
	private List<SOrganization> children = new ArrayList<SOrganization>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Map<String, Object> getAttribute() {
		return attribute;
	}

	public void setAttribute(Map<String, Object> attribute) {
		this.attribute = attribute;
	}

	public List<SOrganization> getChildren() {
		return children;
	}

	public void setChildren(List<SOrganization> children) {
		this.children = children;
	}
}
