/*
 * Holds one signed-in user's session state: the user, the tree of actions they may use, the
 * current and head-office organizations, and three one-way flags. It is kept in the HTTP session
 * under KEY, and the static helpers read it from there to stamp operations with the current user
 * and organization. getPermissions flattens the action tree into permission entries for a given
 * set of module names.
 */
package com.telvivo.webui.base.bean;

import com.telvivo.commons.entity.OperateInfo;
import com.telvivo.commons.entity.Operator;
import com.telvivo.commons.entity.UCN;
import com.telvivo.webui.service.action.Action;
import com.telvivo.webui.service.action.Permission;
import com.telvivo.webui.service.organization.Organization;
import com.telvivo.webui.service.user.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class LoginInfo implements Serializable {
	private static final long serialVersionUID = -6360662640171053039L;

	public static final String KEY = "_LoginInfo";

	/**
	 * Returns null when no LoginInfo was stored, and getSession() creates a session if the request
	 * has none.
	 */
	public static LoginInfo getLoginInfo(HttpServletRequest req) {
		return (LoginInfo) req.getSession().getAttribute(KEY);
	}

	/**
	 * Needs a stored LoginInfo with a user and a current organization, or it throws
	 * NullPointerException. The operator id is the user's login and the enterprise is the current
	 * organization's uuid.
	 */
	public static OperateInfo buildOperateInfo(HttpServletRequest req) {
		LoginInfo li = getLoginInfo(req);
		OperateInfo info = new OperateInfo();
		info.setTime(new Date());
		info.setEnterprise(li.getCurrentOrganization().getUuid());
		Operator operator = new Operator();
		info.setOperator(operator);
		operator.setId(li.user.getLogin());
		operator.setOperName(li.user.getName());
		return info;
	}
	public static String getCurrentOrgUuid(HttpServletRequest req) {
		return ((LoginInfo) req.getSession().getAttribute(KEY)).getCurrentOrganization().getUuid();
	}
	private boolean isLogin = false;
	private boolean actionsLoad = false;
	private boolean roleLoad = false;
	private User user;
	private List<Action> actions = new ArrayList<Action>();
	private Organization currentOrganization;
	private Organization hq;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}


	public List<Action> getActions() {
		return actions;
	}

	public void setActions(List<Action> actions) {
		this.actions = actions;
	}

	public boolean isLogin() {
		return isLogin;
	}

	/**
	 * The three flags only go from false to true in this class, and nothing here resets them.
	 */
	public void login() {
		this.isLogin = true;
	}

	public boolean isActionsLoad() {
		return actionsLoad;
	}

	public void actionsLoad() {
		this.actionsLoad = true;
	}

	public boolean isRoleLoad() {
		return roleLoad;
	}

	public void roleLoad() {
		this.roleLoad = true;
	}

	public Organization getCurrentOrganization() {
		return currentOrganization;
	}

	public void setCurrentOrganization(Organization currentOrganization) {
		this.currentOrganization = currentOrganization;
	}

	/**
	 * Checks the descendants of each top-level action, depth first, but never the top-level
	 * actions themselves. For example, a child named "org" with two permissions and moduleNames
	 * ["org"] gives two UCN entries, and a name met twice adds its permissions twice.
	 */
	public List<UCN> getPermissions(List<String> moduleNames) {
		List<UCN> permissions = new ArrayList<UCN>();
		for (Action action : actions) {
			getPermissions(moduleNames, action, permissions);
		}
		return permissions;
	}

	private void getPermissions(List<String> moduleNames, Action action, List<UCN> permissions) {
		for (Action child : action.getChildren()) {
			if (moduleNames.contains(child.getName())) {
				for (Permission permission : child.getPermissions()) {
					permissions.add(new UCN(child.getName(), permission.getName(), permission.getCaption()));
				}
			}
			if (!child.getChildren().isEmpty()) {
				getPermissions(moduleNames, child, permissions);
			}
		}
	}

	public Organization getHq() {
		return hq;
	}

	public void setHq(Organization hq) {
		this.hq = hq;
	}

}
