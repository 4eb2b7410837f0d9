/* Part of the in-memory stand-in for the service server, which cannot be had here: not the server's code. */
package com.telvivo.server.stub;

import com.telvivo.commons.entity.OperateInfo;
import com.telvivo.commons.exception.ThorServiceException;
import com.telvivo.webui.service.action.Action;
import com.telvivo.webui.service.action.ActionService;
import com.telvivo.webui.service.action.Permission;
import com.telvivo.webui.service.action.RoleAuthorization;
import com.telvivo.webui.service.organization.Organizations;
import com.telvivo.webui.service.organization.OrganizeAndRoleServerMsgs;
import com.telvivo.webui.service.role.RoleService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The action tree and the permission ids granted to each role. A leaf may be viewed by roles
 * holding its permission named "view".
 */
public class StubActionService implements ActionService {

	static final String VIEW = "view";

	@Autowired
	private RoleService roleService;

	@Autowired
	private StubSettingsService settings;

	private List<Action> actions = new ArrayList<Action>();
	private final Map<String, Set<String>> rolePermissions = new HashMap<String, Set<String>>();

	@Override
	public synchronized List<Action> getTop() {
		List<Action> top = new ArrayList<Action>();
		for (Action action : actions) {
			top.add(Stubs.copy(action));
		}
		return top;
	}

	@Override
	public synchronized List<Action> getAllActual() {
		List<Action> leaves = new ArrayList<Action>();
		addLeaves(actions, leaves);
		return leaves;
	}

	private void addLeaves(List<Action> from, List<Action> leaves) {
		for (Action action : from) {
			if (action.getChildren().isEmpty()) leaves.add(Stubs.copy(action));
			else addLeaves(action.getChildren(), leaves);
		}
	}

	@Override
	public synchronized List<Action> getTopViewActionsByRoles(List<String> roleUuids) {
		Set<String> granted = granted(roleUuids);
		List<Action> top = new ArrayList<Action>();
		for (Action action : getTop()) {
			if (keepViewable(action, granted)) top.add(action);
		}
		return top;
	}

	/** Prunes the copy to what the permissions let be viewed; false when nothing is left. */
	private boolean keepViewable(Action action, Set<String> granted) {
		if (action.getChildren().isEmpty()) {
			boolean viewable = false;
			for (Iterator<Permission> it = action.getPermissions().iterator(); it.hasNext();) {
				Permission permission = it.next();
				if (!granted.contains(permission.getId())) it.remove();
				else if (VIEW.equals(permission.getName())) viewable = true;
			}
			return viewable;
		}
		action.getChildren().removeIf(child -> !keepViewable(child, granted));
		return !action.getChildren().isEmpty();
	}

	/** The permission ids granted to any of the roles. */
	synchronized Set<String> granted(List<String> roleUuids) {
		Set<String> granted = new LinkedHashSet<String>();
		for (String roleUuid : roleUuids) {
			if (rolePermissions.containsKey(roleUuid)) granted.addAll(rolePermissions.get(roleUuid));
		}
		return granted;
	}

	@Override
	public synchronized List<Permission> getPermissionsByRole(String roleUuid) {
		Set<String> granted = granted(Collections.singletonList(roleUuid));
		List<Permission> permissions = new ArrayList<Permission>();
		for (Action leaf : getAllActual()) {
			for (Permission permission : leaf.getPermissions()) {
				if (granted.contains(permission.getId())) permissions.add(permission);
			}
		}
		return permissions;
	}

	@Override
	public synchronized void updateRolePermissions(RoleAuthorization roleAuth, OperateInfo operateInfo) throws ThorServiceException {
		if (roleService.get(roleAuth.getRole()) == null)
			throw new ThorServiceException(settings.serverText(Organizations.MODULEID,
					OrganizeAndRoleServerMsgs.specifiedRoleModifiedAnother, OrganizeAndRoleServerMsgs.defaultMsg));
		rolePermissions.put(roleAuth.getRole(), new LinkedHashSet<String>(roleAuth.getPermissions()));
	}

	@Override
	public synchronized void updateActions(Action[] actions, OperateInfo operateInfo) {
		List<Action> tree = new ArrayList<Action>();
		for (Action action : actions) {
			tree.add(Stubs.copy(action));
		}
		this.actions = tree;
	}
}
