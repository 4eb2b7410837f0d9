/*
 * An enterprise entity for an employee account: login, name, stored password, position, contact
 * fields, roles, the organization it belongs to, authorized organizations, a third-party-login
 * flag and an enabled flag. Static helpers build the default admin and the switched-off entity
 * authorization for User. The JSON for belongOrg goes through its own serializer and deserializer.
 */
package com.telvivo.webui.service.user;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.telvivo.commons.entity.EnterpriseEntity;
import com.telvivo.commons.util.SecurityUtil;
import com.telvivo.webui.service.organization.Organization;
import com.telvivo.webui.service.organization.auth.AuthorizationState;
import com.telvivo.webui.service.organization.auth.EntityAuthorization;
import com.telvivo.webui.service.role.Role;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工；password保存的是摘要，authorizedOrgs为可登录的组织
 */
public class User extends EnterpriseEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * Every part of a user, as fetch parts.
	 */
	public static final String[] PART_WHOLE = { "roles", "belongOrg", "organizations.organization" };

	/**
	 * Each call returns a new enabled user "admin" whose password is the digest of "admin".
	 */
	public static User ADMIN() {
		User admin = new User();
		admin.login = "admin";
		admin.name = "系统管理员";
		// Set on the field directly as the result of encodeString, so the plain text is never
		// stored.
		admin.password = SecurityUtil.encodeString("admin");
		return admin;
	}

	/**
	 * The entity authorization of User, turned off.
	 */
	public static EntityAuthorization defaultEa() {
		EntityAuthorization ea = new EntityAuthorization();
		// Keyed by the fully qualified class name of User.
		ea.setEntityClass(User.class.getName());
		ea.setCaption("员工");
		ea.setState(AuthorizationState.off);
		return ea;
	}

	private String login;
	private String name;
	private String password;
	/**
	 * One of the PositionType constants that AllPosition lists as choices.
	 */
	private PositionType position;
	private String address;
	private String email;
	private String mobile;
	private String remark;
	/**
	 * roles and authorizedOrgs start empty, not null, so a user given no matching role keeps an
	 * empty list.
	 */
	private List<Role> roles = new ArrayList<Role>();
	private Organization belongOrg;
	private boolean thirdLogin;
	private List<Organization> authorizedOrgs = new ArrayList<Organization>();
	/**
	 * Every new user, ADMIN included, starts enabled.
	 */
	private boolean enabled = true;

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public PositionType getPosition() {
		return position;
	}

	public void setPosition(PositionType position) {
		this.position = position;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public List<Role> getRoles() {
		return roles;
	}

	public void setRoles(List<Role> roles) {
		this.roles = roles;
	}

	/**
	 * Jackson writes belongOrg with BelongOrgJsonSerializer instead of mapping Organization as a
	 * bean. The deserializer on the setter reads it back, so the two should keep one format.
	 */
	@JsonSerialize(using = BelongOrgJsonSerializer.class)
	public Organization getBelongOrg() {
		return belongOrg;
	}

	@JsonDeserialize(using = BelongOrgJsonDeserializer.class)
	public void setBelongOrg(Organization belongOrg) {
		this.belongOrg = belongOrg;
	}

	public boolean isThirdLogin() {
		return thirdLogin;
	}

	public void setThirdLogin(boolean thirdLogin) {
		this.thirdLogin = thirdLogin;
	}

	public List<Organization> getAuthorizedOrgs() {
		return authorizedOrgs;
	}

	public void setAuthorizedOrgs(List<Organization> authorizedOrgs) {
		this.authorizedOrgs = authorizedOrgs;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
