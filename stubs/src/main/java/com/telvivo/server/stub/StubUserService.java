/* Part of the in-memory stand-in for the service server, which cannot be had here: not the server's code. */
package com.telvivo.server.stub;

import com.telvivo.commons.entity.BeanOperateInfo;
import com.telvivo.commons.entity.OperateInfo;
import com.telvivo.commons.entity.UCN;
import com.telvivo.commons.exception.ThorServiceException;
import com.telvivo.commons.query.QueryResult;
import com.telvivo.commons.query2.QueryDefinition2;
import com.telvivo.commons.util.SecurityUtil;
import com.telvivo.commons.util.StringUtil;
import com.telvivo.webui.service.organization.Organization;
import com.telvivo.webui.service.organization.OrganizationService;
import com.telvivo.webui.service.role.Role;
import com.telvivo.webui.service.role.RoleService;
import com.telvivo.webui.service.user.LoginException;
import com.telvivo.webui.service.user.LoginRequest;
import com.telvivo.webui.service.user.LoginUser;
import com.telvivo.webui.service.user.PasswordData;
import com.telvivo.webui.service.user.User;
import com.telvivo.webui.service.user.UserServerMsgs;
import com.telvivo.webui.service.user.UserService;
import com.telvivo.webui.service.user.Users;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiPredicate;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Users in memory, a login taken once in an enterprise. A user is stored with the uuids of its
 * roles and organizations and given out with them as they stand now.
 */
public class StubUserService implements UserService {

	@Autowired
	private StubSettingsService settings;

	@Autowired
	private OrganizationService organizationService;

	@Autowired
	private RoleService roleService;

	@Autowired
	private StubActionService actionService;

	private final Map<String, User> users = new LinkedHashMap<String, User>();

	private final Map<String, BiPredicate<User, Object>> conditions = new HashMap<String, BiPredicate<User, Object>>();
	private final Map<String, Comparator<User>> orders = new HashMap<String, Comparator<User>>();

	public StubUserService() {
		conditions.put(Users.CONDITION_ENTERPRISEENTITY_EQUALS, (u, v) -> v.equals(u.getEnterprise()));
		conditions.put(Users.CONDITION_CODE_EQUALS, (u, v) -> v.equals(u.getLogin()));
		conditions.put("codeLike", (u, v) -> Stubs.contains(u.getLogin(), v));
		conditions.put(Users.CONDITION_NAME_LIKE, (u, v) -> Stubs.contains(u.getName(), v));
		orders.put(Users.ORDER_BY_CODE, Stubs.by(User::getLogin));
		orders.put(Users.ORDER_BY_NAME, Stubs.by(User::getName));
		orders.put(Users.ORDER_BY_ENABLE, Stubs.by(User::isEnabled));
	}

	private String text(String key) {
		return settings.serverText("user", key, UserServerMsgs.defaultMsg);
	}

	@Override
	public LoginUser login(String login, LoginRequest loginRequest) throws LoginException {
		if (StringUtil.isNullOrBlank(login) || StringUtil.isNullOrEmpty(loginRequest.getPassword()))
			throw new LoginException(text(UserServerMsgs.loginPasswordNotNull));
		if (StringUtil.isNullOrBlank(loginRequest.getAuthenticode()))
			throw new LoginException(text(UserServerMsgs.authCodeNotNull));
		Organization enterprise;
		try {
			enterprise = organizationService.getByAuthentication(loginRequest.getAuthenticode());
		} catch (ThorServiceException e) {
			throw new LoginException(e);
		}
		if (enterprise == null) throw new LoginException(text(UserServerMsgs.authCodeError));
		User user = getByLogin(enterprise.getUuid(), login, null);
		if (user == null) throw new LoginException(text(UserServerMsgs.userNotExists) + login);
		if (!SecurityUtil.encodeString(loginRequest.getPassword()).equals(user.getPassword()))
			throw new LoginException(text(UserServerMsgs.passwordError));
		if (!user.isEnabled()) throw new LoginException(text(UserServerMsgs.userDisabled) + login);

		LoginUser loginUser = new LoginUser();
		loginUser.setUser(new UCN(user.getUuid(), user.getLogin(), user.getName()));
		loginUser.setEnterprise(new UCN(enterprise.getUuid(), enterprise.getCode(), enterprise.getName()));
		loginUser.setAuthenticode(loginRequest.getAuthenticode());
		loginUser.setPosition(user.getPosition() == null ? null : user.getPosition().name());
		Organization belongOrg = user.getBelongOrg();
		if (belongOrg != null) loginUser.setBelongOrg(new UCN(belongOrg.getUuid(), belongOrg.getCode(), belongOrg.getName()));
		for (Organization org : user.getAuthorizedOrgs()) {
			loginUser.getAuthorizedOrgs().add(new UCN(org.getUuid(), org.getCode(), org.getName()));
		}
		loginUser.setPermissions(getPermissionIds(enterprise.getUuid(), user.getUuid()));
		return loginUser;
	}

	@Override
	public synchronized String save(User user, OperateInfo operateInfo) throws ThorServiceException {
		for (User other : users.values()) {
			if (other.getEnterprise() != null && other.getEnterprise().equals(user.getEnterprise())
					&& other.getLogin() != null && other.getLogin().equals(user.getLogin())
					&& !other.getUuid().equals(user.getUuid()))
				throw new ThorServiceException(text(UserServerMsgs.loginExists), user.getLogin());
		}
		User saved = Stubs.copy(user);
		if (saved.getUuid() == null) {
			saved.setUuid(Stubs.newUuid());
		} else if (!users.containsKey(saved.getUuid())) {
			throw new ThorServiceException(text(UserServerMsgs.userNotFound), saved.getUuid());
		}
		users.put(saved.getUuid(), saved);
		return saved.getUuid();
	}

	/** A copy of the stored user with its roles and organizations as they stand now. */
	private User find(String uuid) {
		User user = Stubs.copy(users.get(uuid));
		if (user == null) return null;
		try {
			List<Role> roles = new ArrayList<Role>();
			for (Role role : user.getRoles()) {
				Role current = roleService.get(role.getUuid());
				if (current != null) roles.add(current);
			}
			user.setRoles(roles);
			if (user.getBelongOrg() != null) user.setBelongOrg(organizationService.get(user.getBelongOrg().getUuid()));
			List<Organization> orgs = new ArrayList<Organization>();
			for (Organization org : user.getAuthorizedOrgs()) {
				Organization current = organizationService.get(org.getUuid());
				if (current != null) orgs.add(current);
			}
			user.setAuthorizedOrgs(orgs);
		} catch (ThorServiceException e) {
			throw new IllegalStateException(e);
		}
		return user;
	}

	@Override
	public synchronized QueryResult<User> query(QueryDefinition2 definition, String fetchParts) throws IllegalArgumentException {
		List<User> all = new ArrayList<User>();
		for (String uuid : users.keySet()) {
			all.add(find(uuid));
		}
		return Stubs.query(all, definition, conditions, orders);
	}

	/** Not called by the web app. */
	@Override
	public QueryResult<User> download(String enterprise, Date startDate, int pageNumber, int pageSize) {
		throw new UnsupportedOperationException("download");
	}

	@Override
	public synchronized User getByLogin(String enterprise, String login, String fetchParts) {
		for (User user : users.values()) {
			if (user.getLogin() != null && user.getLogin().equals(login) && enterprise != null && enterprise.equals(user.getEnterprise()))
				return find(user.getUuid());
		}
		return null;
	}

	@Override
	public synchronized User get(String enterprise, String uuid, String fetchParts) {
		User user = users.get(uuid);
		return user != null && enterprise != null && enterprise.equals(user.getEnterprise()) ? find(uuid) : null;
	}

	private User stored(String uuid) throws ThorServiceException {
		User user = users.get(uuid);
		if (user == null) throw new ThorServiceException(text(UserServerMsgs.userNotFound), uuid);
		return user;
	}

	@Override
	public synchronized void disable(String uuid, OperateInfo operateInfo) throws ThorServiceException {
		stored(uuid).setEnabled(false);
	}

	@Override
	public synchronized void enable(String uuid, OperateInfo operateInfo) throws ThorServiceException {
		stored(uuid).setEnabled(true);
	}

	/** Not called by the web app, which resets passwords instead. */
	@Override
	public void changePassword(String uuid, PasswordData passwordData, BeanOperateInfo operateInfo) {
		throw new UnsupportedOperationException("changePassword");
	}

	@Override
	public synchronized void resetPassword(String uuid, String newPassword, BeanOperateInfo operateInfo) throws ThorServiceException {
		if (StringUtil.isNullOrEmpty(newPassword)) throw new ThorServiceException(text(UserServerMsgs.newPasswordNotNull));
		stored(uuid).setPassword(newPassword);
	}

	@Override
	public synchronized Set<String> getPermissionIds(String enterprise, String uuid) {
		List<String> roleUuids = new ArrayList<String>();
		User user = get(enterprise, uuid, null);
		if (user != null) {
			for (Role role : user.getRoles()) {
				roleUuids.add(role.getUuid());
			}
		}
		return actionService.granted(roleUuids);
	}
}
