/*
 * Checks what start-up leaves in place and that it holds when start-up runs again. Also covers the
 * gate that refuses .thor requests without a login, how the request language reaches the handlers,
 * and login, logout, menu and context answers. Most checks go through MockMvc with the admin
 * session from the base class. The language check instead builds a DispatcherServlet by hand and
 * sends Accept-Language headers through its service method. Users and roles are saved through the
 * services with the system operate info, then used by logging in on a new MockHttpSession.
 */
package com.telvivo.webui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;
import com.telvivo.commons.entity.OperateInfo;
import com.telvivo.commons.util.SecurityUtil;
import com.telvivo.webui.base.bean.LoginInfo;
import com.telvivo.webui.http.LangContext;
import com.telvivo.webui.service.action.ActionService;
import com.telvivo.webui.service.action.RoleAuthorization;
import com.telvivo.webui.service.headquarter.HeadquarterService;
import com.telvivo.webui.service.organization.Organization;
import com.telvivo.webui.service.organization.OrganizationService;
import com.telvivo.webui.service.organization.auth.EntityAuthorizationService;
import com.telvivo.webui.service.role.Role;
import com.telvivo.webui.service.role.RoleService;
import com.telvivo.webui.service.user.User;
import com.telvivo.webui.service.user.UserService;
import com.telvivo.webui.servlet.DispatcherServlet;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;

/** Start-up, the login gate, the request language and login. */
public class StartAndLoginTest extends AppTestSupport {

	@Autowired
	private RoleService roleService;
	@Autowired
	private ActionService actionService;
	@Autowired
	private OrganizationService organizationService;
	@Autowired
	private HeadquarterService headquarterService;
	@Autowired
	private UserService userService;
	@Autowired
	private EntityAuthorizationService entityAuthorizationService;

	@Test
	public void startCreatesTheAdministrationOnce() throws Exception {
		// After start-up the admin role holds six permissions. The 0000 organization is its own
		// enterprise and the headquarters, and the admin user has that role and that organization
		// as its first authorized org.
		Role role = roleService.getByName(Role.ADMIN_NAME);
		assertEquals(6, actionService.getPermissionsByRole(role.getUuid()).size());
		Organization hq = organizationService.getByCode("0000");
		assertEquals("211534962", hq.getAuthentication());
		assertEquals(hq.getUuid(), hq.getEnterprise());
		assertEquals(hq.getUuid(), headquarterService.getHeadquarter().getOrganization().getUuid());
		User admin = userService.getByLogin(hq.getUuid(), "admin", null);
		assertEquals(role.getUuid(), admin.getRoles().get(0).getUuid());
		assertEquals(hq.getUuid(), admin.getAuthorizedOrgs().get(0).getUuid());
		assertNotNull(entityAuthorizationService.getByEntityClass(User.class.getName()));

		// Republishing the refresh event runs start-up a second time. It still leaves one admin
		// role, and the same headquarters and admin uuids.
		wac.publishEvent(new ContextRefreshedEvent(wac));
		// Counts roles by name over getAll, because getByName alone would not show a duplicate.
		int admins = 0;
		for (Role each : roleService.getAll()) {
			if (Role.ADMIN_NAME.equals(each.getName())) admins++;
		}
		assertEquals(1, admins);
		assertEquals(hq.getUuid(), organizationService.getByCode("0000").getUuid());
		assertEquals(admin.getUuid(), userService.getByLogin(hq.getUuid(), "admin", null).getUuid());
	}

	@Test
	public void thorRequestsWithoutLoginGet555() throws Exception {
		// A fresh session has no login, so each .thor request gets status 555. This includes a
		// path that carries login.thor only after a semicolon. A wrong password then fails.
		MockHttpSession anonymous = new MockHttpSession();
		assertEquals(555, mvc.perform(get("/user/menu.thor").session(anonymous)).andReturn().getResponse().getStatus());
		assertEquals(555, mvc.perform(get("/role/getAll.thor").session(anonymous)).andReturn().getResponse().getStatus());
		assertEquals(555, mvc.perform(get("/user/currentUser.thor;login.thor").session(anonymous)).andReturn().getResponse().getStatus());
		assertFalse(login(anonymous, "admin", "wrong").get("success").asBoolean());
	}

	@Test
	public void dispatcherServletHandsTheFirstAcceptedLanguageToHandlers() throws Exception {
		// Built by hand with the web context and the servlet name thor, so the request passes
		// through this servlet's own handling of the language header.
		DispatcherServlet servlet = new DispatcherServlet();
		servlet.setApplicationContext(wac);
		servlet.init(new MockServletConfig(wac.getServletContext(), "thor"));
		try {
			// Of en-US,zh-CN;q=0.8 the first entry, English, is used. With no header the Chinese
			// text is answered.
			assertEquals("Login name", context(servlet, "en-US,zh-CN;q=0.8").get("messages").get("login").asText());
			assertEquals("登录名", context(servlet, null).get("messages").get("login").asText());
		} finally {
			LangContext.clear();
		}
	}

	/**
	 * servletPath is set explicitly because MockHttpServletRequest does not derive it from the
	 * URI. The admin session gets the request past the login gate, and the body is read as UTF-8
	 * so the Chinese text survives.
	 */
	private JsonNode context(DispatcherServlet servlet, String acceptLanguage) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest(wac.getServletContext(), "GET", "/user/context.thor");
		request.setServletPath("/user/context.thor");
		request.setSession(admin);
		if (acceptLanguage != null) request.addHeader("Accept-Language", acceptLanguage);
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(request, response);
		return JSON.readTree(response.getContentAsString(StandardCharsets.UTF_8));
	}

	@Test
	public void loginAnswersTheUserOrWhyNot() throws Exception {
		// A successful login stores LoginInfo in the session under LoginInfo.KEY, with 0000 as the
		// current organization.
		MockHttpSession session = new MockHttpSession();
		JsonNode ok = login(session, "admin", "admin");
		assertTrue(ok.get("success").asBoolean());
		assertEquals("admin", ok.get("data").get("login").asText());
		LoginInfo li = (LoginInfo) session.getAttribute(LoginInfo.KEY);
		assertTrue(li.isLogin());
		assertEquals("0000", li.getCurrentOrganization().getCode());

		// Each refusal answers its own message: an unregistered authenticode, an empty password,
		// an unknown login and a wrong password.
		JsonNode unregistered = call(new MockHttpSession(), post("/user/login.thor").param("uname", "admin")
				.param("password", "admin").param("authenticode", "999"));
		assertEquals("未注册商家登录：999", unregistered.get("message").asText());
		assertEquals("用户名密码不能为空。", login(new MockHttpSession(), "admin", "").get("message").asText());
		assertEquals("指定的员工不存在：nobody", login(new MockHttpSession(), "nobody", "x").get("message").asText());
		assertEquals("密码不正确。", login(new MockHttpSession(), "admin", "x").get("message").asText());

		// A user saved with an encoded password can log in until it is disabled. After that the
		// message names the login, after the two spaces kept in the expected text.
		User user = new User();
		user.setLogin(unique("off"));
		user.setPassword(SecurityUtil.encodeString("pw"));
		user.setEnterprise(li.getCurrentOrganization().getUuid());
		String uuid = userService.save(user, OperateInfo.SYSTEM_OPERATEINFO());
		assertTrue(login(new MockHttpSession(), user.getLogin(), "pw").get("success").asBoolean());
		userService.disable(uuid, OperateInfo.SYSTEM_OPERATEINFO());
		assertEquals("指定员工被禁用:  " + user.getLogin(), login(new MockHttpSession(), user.getLogin(), "pw").get("message").asText());
	}

	@Test
	public void logoutEndsTheLoginAndCurrentUserAnswersIt() throws Exception {
		// Logout removes LoginInfo from the session, so the same session then gets status 555.
		MockHttpSession session = new MockHttpSession();
		login(session, "admin", "admin");
		assertEquals("admin", call(session, get("/user/currentUser.thor")).get("data").get("user").get("login").asText());
		mvc.perform(get("/user/logout.thor").session(session));
		assertNull(session.getAttribute(LoginInfo.KEY));
		assertEquals(555, mvc.perform(get("/user/currentUser.thor").session(session)).andReturn().getResponse().getStatus());
	}

	@Test
	public void menuKeepsWhatTheRolesMayView() throws Exception {
		// The admin's first menu group has three children.
		JsonNode top = call(get("/user/menu.thor")).get("data").get("actions");
		assertEquals("系统管理", top.get(0).get("name").asText());
		assertEquals(3, top.get(0).get("children").size());

		// The new role is granted 900101 and 900202. A user holding only that role sees one child
		// in the first group, carrying the single permission named view.
		Role clerk = new Role();
		clerk.setName(unique("clerk"));
		String roleUuid = roleService.save(clerk, OperateInfo.SYSTEM_OPERATEINFO());
		clerk.setUuid(roleUuid);
		RoleAuthorization ra = new RoleAuthorization();
		ra.setRole(roleUuid);
		ra.setPermissions(Arrays.asList("900101", "900202"));
		actionService.updateRolePermissions(ra, OperateInfo.SYSTEM_OPERATEINFO());
		User user = new User();
		user.setLogin(unique("clerk"));
		user.setPassword(SecurityUtil.encodeString("pw"));
		user.setEnterprise(organizationService.getByCode("0000").getUuid());
		user.getRoles().add(clerk);
		userService.save(user, OperateInfo.SYSTEM_OPERATEINFO());

		MockHttpSession session = new MockHttpSession();
		login(session, user.getLogin(), "pw");
		JsonNode children = call(session, get("/user/menu.thor")).get("data").get("actions").get(0).get("children");
		assertEquals(1, children.size());
		assertEquals("员工管理", children.get(0).get("name").asText());
		assertEquals(1, children.get(0).get("permissions").size());
		assertEquals("view", children.get(0).get("permissions").get(0).get("name").asText());
	}

	@Test
	public void contextGivesMessagesAndPermissionsAfterTheMenu() throws Exception {
		// Before any menu call the context has no permissions, though messages, current user and
		// current org are already there. After /user/menu.thor it holds two, so the context relies
		// on that call being made first.
		JsonNode before = call(get("/user/context.thor"));
		assertEquals(0, before.get("permissions").size());
		assertEquals("查询", before.get("messages").get("query").asText());
		assertEquals("管理组织", before.get("messages").get("loginOrg").asText());
		assertEquals("是", before.get("comboMessages").get("bool").get(0).get("text").asText());
		assertEquals("admin", before.get("currentUser").get("code").asText());
		assertEquals("0000", before.get("currentOrg").get("code").asText());

		call(get("/user/menu.thor"));
		JsonNode permissions = call(get("/user/context.thor")).get("permissions");
		assertEquals(2, permissions.size());
		assertEquals("员工管理", permissions.get(0).get("uuid").asText());
		assertEquals("view", permissions.get(0).get("code").asText());
	}
}
