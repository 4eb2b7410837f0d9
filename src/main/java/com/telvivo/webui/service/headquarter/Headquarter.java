/*
 * A standard entity whose only own field is the organization acting as headquarters; its other
 * fields come from StandardEntity.
 */
package com.telvivo.webui.service.headquarter;

import com.telvivo.commons.entity.StandardEntity;
import com.telvivo.webui.service.organization.Organization;

/**
 * 总部：指向总部组织
 */
public class Headquarter extends StandardEntity {
	private static final long serialVersionUID = 1L;

	private Organization organization;

	public Organization getOrganization() {
		return organization;
	}

	public void setOrganization(Organization organization) {
		this.organization = organization;
	}
}
