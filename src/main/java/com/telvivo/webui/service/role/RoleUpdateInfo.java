/*
 * Batch of role changes split into inserted, deleted and updated lists. Each list starts empty, so
 * callers and JSON binding can add to them through the getters without null checks.
 */
package com.telvivo.webui.service.role;

import java.util.ArrayList;
import java.util.List;

public class RoleUpdateInfo {
	
	
	private List<Role> inserted = new ArrayList<Role>();
	private List<Role> deleted = new ArrayList<Role>();
	private List<Role> updated = new ArrayList<Role>();


	public List<Role> getInserted() {
		return inserted;
	}
	public void setInserted(List<Role> inserted) {
		this.inserted = inserted;
	}
	public List<Role> getDeleted() {
		return deleted;
	}
	public void setDeleted(List<Role> deleted) {
		this.deleted = deleted;
	}
	public List<Role> getUpdated() {
		return updated;
	}
	public void setUpdated(List<Role> updated) {
		this.updated = updated;
	}

	
}
