/*
 * Describes an authenticated user as UserService.login returns it: the user, enterprise and owning
 * organization as UCN values, plus position, authenticode, authorized organizations and permission
 * ids. When Jackson writes it, the three UCN getters are flattened into the enclosing object
 * instead of nesting, each property p of a UCN appearing as user_p, enterprise_p or org_p. The two
 * sets serialize as JSON arrays.
 */
package com.telvivo.webui.service.user;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telvivo.commons.entity.UCN;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class LoginUser implements Serializable {
	private static final long serialVersionUID = -4438191119660705896L;

	private UCN user;
	private UCN enterprise;
	private String position;
	private String authenticode;
	private UCN belongOrg;
	/**
	 * Both sets start empty so callers can add to them straight away, as main does; the setters
	 * replace the whole set, null included.
	 */
	private Set<UCN> authorizedOrgs = new HashSet<UCN>();
	private Set<String> permissions = new HashSet<String>();

	/**
	 * Without the prefixes, the three unwrapped UCN values would write properties with the same
	 * names into one object and collide.
	 */
	@JsonUnwrapped(prefix = "user_")
	public UCN getUser() {
		return user;
	}

	public void setUser(UCN user) {
		this.user = user;
	}

	@JsonUnwrapped(prefix = "enterprise_")
	public UCN getEnterprise() {
		return enterprise;
	}

	public void setEnterprise(UCN enterprise) {
		this.enterprise = enterprise;
	}

	public String getAuthenticode() {
		return authenticode;
	}

	public void setAuthenticode(String authenticode) {
		this.authenticode = authenticode;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	@JsonUnwrapped(prefix = "org_")
	public UCN getBelongOrg() {
		return belongOrg;
	}

	public void setBelongOrg(UCN belongOrg) {
		this.belongOrg = belongOrg;
	}

	public Set<UCN> getAuthorizedOrgs() {
		return authorizedOrgs;
	}

	public void setAuthorizedOrgs(Set<UCN> authorizedOrgs) {
		this.authorizedOrgs = authorizedOrgs;
	}

	public Set<String> getPermissions() {
		return permissions;
	}

	public void setPermissions(Set<String> permissions) {
		this.permissions = permissions;
	}

	/**
	 * Builds a sample user with two organizations and two permissions and prints its Jackson JSON;
	 * enterprise and belongOrg stay null.
	 */
	public static void main(String[] args) throws Exception {
		LoginUser user = new LoginUser();
		user.setUser(new UCN("1", "2", "3"));
		user.setAuthenticode("123");
		user.getAuthorizedOrgs().add(new UCN("a", "b", "c"));
		user.getAuthorizedOrgs().add(new UCN("a1", "b2", "c3"));

		user.getPermissions().add("p1");
		user.getPermissions().add("p2");

		System.out.println(new ObjectMapper().writeValueAsString(user));
	}
}
