/* Part of the in-memory stand-in for the service server, which cannot be had here: not the server's code. */
package com.telvivo.server.stub;

import com.telvivo.commons.entity.OperateInfo;
import com.telvivo.commons.exception.ThorServiceException;
import com.telvivo.webui.service.organization.Organizations;
import com.telvivo.webui.service.organization.OrganizeAndRoleServerMsgs;
import com.telvivo.webui.service.role.Role;
import com.telvivo.webui.service.role.RoleService;
import com.telvivo.webui.service.role.RoleUpdateInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

/** Roles in memory, each name taken once. */
public class StubRoleService implements RoleService {

	@Autowired
	private StubSettingsService settings;

	private Map<String, Role> roles = new LinkedHashMap<String, Role>();

	private String text(String key) {
		return settings.serverText(Organizations.MODULEID, key, OrganizeAndRoleServerMsgs.defaultMsg);
	}

	@Override
	public synchronized Role get(String uuid) {
		return Stubs.copy(roles.get(uuid));
	}

	@Override
	public synchronized Role getByName(String rname) {
		for (Role role : roles.values()) {
			if (role.getName() != null && role.getName().equals(rname)) return Stubs.copy(role);
		}
		return null;
	}

	@Override
	public synchronized List<Role> getAll() {
		List<Role> all = new ArrayList<Role>();
		for (Role role : roles.values()) {
			all.add(Stubs.copy(role));
		}
		return all;
	}

	@Override
	public synchronized String save(Role role, OperateInfo operateInfo) throws ThorServiceException {
		RoleUpdateInfo info = new RoleUpdateInfo();
		(role.getUuid() == null ? info.getInserted() : info.getUpdated()).add(role);
		return apply(info).get(0);
	}

	@Override
	public synchronized void update(RoleUpdateInfo roleUpdateInfo, OperateInfo operateInfo) throws ThorServiceException {
		apply(roleUpdateInfo);
	}

	/**
	 * Applies the three lists to a copy and keeps it only when every name is still taken once;
	 * answers the uuids of the inserted and updated roles.
	 */
	private List<String> apply(RoleUpdateInfo info) throws ThorServiceException {
		Map<String, Role> next = new LinkedHashMap<String, Role>(roles);
		List<String> uuids = new ArrayList<String>();
		for (Role role : info.getDeleted()) {
			next.remove(role.getUuid());
		}
		for (Role role : info.getUpdated()) {
			if (!next.containsKey(role.getUuid()))
				throw new ThorServiceException(text(OrganizeAndRoleServerMsgs.specifiedRoleModifiedAnother));
			next.put(role.getUuid(), Stubs.copy(role));
			uuids.add(role.getUuid());
		}
		for (Role role : info.getInserted()) {
			Role saved = Stubs.copy(role);
			saved.setUuid(Stubs.newUuid());
			next.put(saved.getUuid(), saved);
			uuids.add(saved.getUuid());
		}
		Set<String> names = new HashSet<String>();
		for (Role role : next.values()) {
			if (!names.add(role.getName()))
				throw new ThorServiceException(text(OrganizeAndRoleServerMsgs.characterNamedAlreadyExists), role.getName());
		}
		roles = next;
		return uuids;
	}
}
