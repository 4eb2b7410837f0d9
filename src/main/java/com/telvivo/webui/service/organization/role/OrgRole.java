/*
 * Enterprise entity that ties a role record to one Organization; the getter carries @NotNull, so
 * validation rejects a missing organization.
 */
package com.telvivo.webui.service.organization.role;

import com.telvivo.commons.entity.EnterpriseEntity;
import com.telvivo.commons.validation.NotNull;
import com.telvivo.webui.service.organization.Organization;

/**
 * 企业（直系客户）角色对象，用以标注生效的直系客户的角色和权限
 */
public class OrgRole  extends EnterpriseEntity{

    private static final long serialVersionUID = 1958876719879970524L;
    
    private Organization organization;

	@NotNull
	public Organization getOrganization() {
		return organization;
	}

	public void setOrganization(Organization organization) {
		this.organization = organization;
	}
    
}
