/*
 * Exercises the user endpoints against two fresh users whose logins share a unique tag, so queries
 * filtered by nameLike on that tag see only them. The user with login tag plus b is saved before
 * tag plus a, and their names sort in the opposite order to their logins. logins flattens a query
 * into the total followed by the returned logins. Other tests cover save refusals, updates, enable
 * and disable, password reset, the login org tree, positions, and system and package answers.
 */
package com.telvivo.webui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** The user handlers through the stand-in. */
public class UserHandlersTest extends AppTestSupport {

	/**
	 * Unique prefix for this run's logins and a suffix in both names, which is why nameLike tag
	 * matches exactly these two users.
	 */
	private String tag;

	@Before
	public void createTwoUsers() throws Exception {
		tag = unique("t");
		// b is saved first and gets a position; a gets neither a position nor an organization.
		save("{\"login\":\"" + tag + "b\",\"name\":\"乙" + tag + "\",\"password\":\"pw\",\"position\":\"storer\"}");
		save("{\"login\":\"" + tag + "a\",\"name\":\"甲" + tag + "\",\"password\":\"pw\"}");
	}

	/**
	 * Posts the JSON as the userJson parameter with the admin session and returns the raw body
	 * text unparsed.
	 */
	private String save(String userJson) throws Exception {
		return mvc.perform(post("/user/save.thor").param("userJson", userJson).session(admin)).andReturn().getResponse()
				.getContentAsString();
	}

	/**
	 * Same name/value pair convention as the organization test. Here the total and rows sit at the
	 * top of the answer rather than under data.
	 */
	private List<String> logins(String... params) throws Exception {
		MockHttpServletRequestBuilder request = get("/user/query.thor")
				.param("nameLike", tag);
		for (int i = 0; i < params.length; i += 2) request.param(params[i], params[i + 1]);
		JsonNode result = call(request);
		List<String> logins = new ArrayList<String>();
		logins.add(result.get("total").asText());
		for (JsonNode row : result.get("rows")) logins.add(row.get("login").asText());
		return logins;
	}

	private boolean loginAs(String login, String password) throws Exception {
		return login(new MockHttpSession(), login, password).get("success").asBoolean();
	}

	@Test
	public void queryFiltersOrdersAndPages() throws Exception {
		assertEquals(Arrays.asList("2", tag + "a", tag + "b"), logins("sort", "login", "order", "asc"));
		assertEquals(Arrays.asList("2", tag + "b", tag + "a"), logins("sort", "login", "order", "desc"));
		// Sorting by name puts b first, the reverse of the login order above.
		assertEquals(Arrays.asList("2", tag + "b", tag + "a"), logins("sort", "name", "order", "asc"));
		// Page 1 of size 1 gives the second login in ascending order, so pages count from zero,
		// while the total stays 2.
		assertEquals(Arrays.asList("2", tag + "b"), logins("sort", "login", "order", "asc", "pageNumber", "1", "pageSize", "1"));
		assertEquals(Arrays.asList("1", tag + "a"), logins("sort", "login", "order", "asc", "codeEquals", tag + "a"));
		assertEquals(Arrays.asList("1", tag + "b"), logins("sort", "login", "order", "asc", "codeLike", tag + "b"));
		JsonNode byCode = call(get("/user/query.thor").param("codeLike", tag + "b").param("sort", "login").param("order", "asc"));
		assertEquals(1, byCode.get("total").asInt());
		JsonNode byName = call(get("/user/query.thor").param("nameLike", "甲" + tag).param("sort", "login").param("order", "asc"));
		assertEquals(tag + "a", byName.get("rows").get(0).get("login").asText());
		assertEquals(1, byName.get("total").asInt());
	}

	@Test
	public void saveGetEnableAndResetPassword() throws Exception {
		// A duplicate login is refused with a message naming it. An unknown uuid is refused with a
		// message naming the login sent, q.
		assertTrue(loginAs(tag + "a", "pw"));
		assertEquals("已存在登录名为" + tag + "a的员工。",
				thrown(post("/user/save.thor").param("userJson", "{\"login\":\"" + tag + "a\",\"password\":\"x\"}")));
		assertEquals("找不到登录名为q的用户。", thrown(post("/user/save.thor").param("userJson", "{\"uuid\":\"nope\",\"login\":\"q\"}")));

		String uuid = call(get("/user/query.thor").param("codeEquals", tag + "b").param("sort", "login").param("order", "asc"))
				.get("rows").get(0).get("uuid").asText();
		String hq = call(get("/organization/getOrgTree.thor")).get("data").get("id").asText();
		// The update names the headquarters as belongOrg and sends no password. get then shows the
		// new name, and the organization has code 0000.
		save("{\"uuid\":\"" + uuid + "\",\"login\":\"" + tag + "b\",\"name\":\"丙\",\"belongOrg\":\"" + hq + "\"}");
		JsonNode user = call(get("/user/get.thor").param("uuid", uuid));
		assertEquals("丙", user.get("name").asText());
		assertEquals("0000", user.get("belongOrg").get("code").asText());
		assertTrue("an update keeps the password", loginAs(tag + "b", "pw"));

		// A disabled user cannot log in. After it is enabled and its password reset, only the new
		// password works.
		mvc.perform(post("/user/disable.thor").param("uuid", uuid).session(admin));
		assertFalse(loginAs(tag + "b", "pw"));
		mvc.perform(post("/user/enable.thor").param("uuid", uuid).session(admin));
		mvc.perform(post("/user/resetPassword.thor").param("uuid", uuid).param("newPassword", "new").session(admin));
		assertFalse(loginAs(tag + "b", "pw"));
		assertTrue(loginAs(tag + "b", "new"));
	}

	@Test
	public void loginOrgTreeKeepsTheAuthorizedOrganizations() throws Exception {
		// The admin's login org tree is the headquarters with no children. A user with no
		// authorized organizations gets an answer read as null.
		String adminUuid = call(get("/user/currentUser.thor")).get("data").get("user").get("uuid").asText();
		JsonNode tree = call(get("/user/getLoginOrgTree.thor").param("uuid", adminUuid));
		assertEquals("总部", tree.get("text").asText());
		assertEquals(0, tree.get("children").size());
		String uuid = call(get("/user/query.thor").param("codeEquals", tag + "a").param("sort", "login").param("order", "asc"))
				.get("rows").get(0).get("uuid").asText();
		assertNull(call(get("/user/getLoginOrgTree.thor").param("uuid", uuid)));
	}

	@Test
	public void positionsSystemAndAppPackages() throws Exception {
		// There are eleven positions, with manager first. The system version is 1.0, the apk type
		// answers a name ending in .apk, and an unknown type fails with text naming it.
		JsonNode positions = call(get("/user/getAllPosition.thor"));
		assertEquals(11, positions.size());
		assertEquals("manager", positions.get(0).get("name").asText());
		assertEquals("管理层人员", positions.get(0).get("caption").asText());
		assertEquals("1.0", call(get("/user/system.thor")).get("version").asText());
		String apk = mvc.perform(get("/user/ipapk.thor").param("type", "apk").session(admin)).andReturn().getResponse()
				.getContentAsString();
		assertTrue(apk.endsWith(".apk"));
		assertTrue(thrown(get("/user/ipapk.thor").param("type", "exe")).contains("exe"));
	}
}
