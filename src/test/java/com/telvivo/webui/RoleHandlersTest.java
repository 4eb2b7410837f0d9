/*
 * Drives the role endpoints. updateRoles takes one JSON body whose inserted, updated and deleted
 * lists are applied together, and uuidOf finds a role by name by scanning getAll. The permission
 * test grants ids to a new role, then saves a user with that role, logs in as that user and checks
 * that the menu follows the grant. The context test reads the module's messages.
 */
package com.telvivo.webui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;
import com.telvivo.commons.util.SecurityUtil;
import com.telvivo.webui.service.user.User;
import com.telvivo.webui.service.user.UserService;
import com.telvivo.webui.service.role.Role;
import com.telvivo.commons.entity.OperateInfo;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;

/** The role handlers through the stand-in. */
public class RoleHandlersTest extends AppTestSupport {

	@Autowired
	private UserService userService;

	/**
	 * Sends the JSON as the request body with a JSON content type, unlike the organization and
	 * user saves, which send a form parameter.
	 */
	private JsonNode update(String json) throws Exception {
		return call(post("/role/updateRoles.thor").contentType(MediaType.APPLICATION_JSON).content(json));
	}

	/**
	 * Returns null when no row carries the name; the delete check relies on this. Only the rows in
	 * getAll's answer are scanned.
	 */
	private String uuidOf(String name) throws Exception {
		for (JsonNode role : call(get("/role/getAll.thor")).get("data").get("rows")) {
			if (role.get("name").asText().equals(name)) return role.get("uuid").asText();
		}
		return null;
	}

	@Test
	public void updateRolesInsertsUpdatesAndDeletes() throws Exception {
		// Unique names keep runs apart, and the total is read first so the check after inserting
		// two roles is relative to it.
		String a = unique("ra"), b = unique("rb");
		int before = call(get("/role/getAll.thor")).get("data").get("total").asInt();
		assertTrue(update("{\"inserted\":[{\"name\":\"" + a + "\"},{\"name\":\"" + b + "\"}]}").get("success").asBoolean());
		assertEquals(before + 2, call(get("/role/getAll.thor")).get("data").get("total").asInt());

		String uuidB = uuidOf(b);
		// Renaming b to a's name is refused with a message naming a, and b keeps its name.
		// Inserting a second role named a is refused the same way.
		assertEquals("已存在名称为" + a + "的角色",
				update("{\"updated\":[{\"uuid\":\"" + uuidB + "\",\"name\":\"" + a + "\"}]}").get("message").asText());
		assertEquals("a refused update changes nothing", uuidB, uuidOf(b));
		assertEquals("已存在名称为" + a + "的角色", update("{\"inserted\":[{\"name\":\"" + a + "\"}]}").get("message").asText());

		// One request both renames b to b plus x and deletes a. The uuid of b survives the rename.
		update("{\"updated\":[{\"uuid\":\"" + uuidB + "\",\"name\":\"" + b + "x\"}],\"deleted\":[{\"uuid\":\"" + uuidOf(a) + "\"}]}");
		assertEquals(uuidB, uuidOf(b + "x"));
		assertEquals(null, uuidOf(a));
	}

	@Test
	public void authorizationGrantsPermissionsAndTheMenuFollows() throws Exception {
		// There are three action groups, and the first group's first permission has the id checked
		// here.
		JsonNode actions = call(get("/role/getAllActions.thor")).get("data");
		assertEquals(3, actions.size());
		assertEquals("900101", actions.get(0).get("permissions").get(0).get("id").asText());

		String name = unique("rc");
		update("{\"inserted\":[{\"name\":\"" + name + "\"}]}");
		String role = uuidOf(name);
		// The body names the role uuid and a list of permission ids. Afterwards the role has both
		// permissions, and the second is named edit.
		JsonNode saved = call(post("/role/saveAuthorization.thor").contentType(MediaType.APPLICATION_JSON)
				.content("{\"role\":\"" + role + "\",\"permissions\":[\"900301\",\"900302\"]}"));
		assertTrue(saved.get("success").asBoolean());
		JsonNode granted = call(get("/role/getRolePermissions.thor").param("roleUuid", role)).get("data");
		assertEquals(2, granted.size());
		assertEquals("edit", granted.get(1).get("name").asText());
		// An unknown role uuid answers the changed-by-others message rather than a not-found one.
		assertEquals("指定的角色已被其他用户修改。", call(post("/role/saveAuthorization.thor").contentType(MediaType.APPLICATION_JSON)
				.content("{\"role\":\"nope\",\"permissions\":[]}")).get("message").asText());

		User user = new User();
		user.setLogin(unique("u"));
		user.setPassword(SecurityUtil.encodeString("pw"));
		// The enterprise is the id of the org tree's root, the headquarters.
		user.setEnterprise(call(get("/organization/getOrgTree.thor")).get("data").get("id").asText());
		Role granted2 = new Role();
		granted2.setUuid(role);
		user.getRoles().add(granted2);
		userService.save(user, OperateInfo.SYSTEM_OPERATEINFO());
		// A new session logs in as the new user. Its menu's first group keeps only the role page,
		// with both granted permissions.
		MockHttpSession session = new MockHttpSession();
		login(session, user.getLogin(), "pw");
		JsonNode menu = call(session, get("/user/menu.thor")).get("data").get("actions").get(0).get("children");
		assertEquals(1, menu.size());
		assertEquals("角色管理", menu.get(0).get("name").asText());
		assertEquals(2, menu.get(0).get("permissions").size());
	}

	@Test
	public void contextGivesTheModuleMessages() throws Exception {
		JsonNode context = call(get("/role/context.thor"));
		assertEquals("保存修改", context.get("messages").get("saveModification").asText());
		assertEquals("是", context.get("comboMessages").get("bool").get(0).get("text").asText());
	}
}
