/*
 * Checks that need no server: the JSON that the Action, TenantDSConfig and LoginUser mains print
 * to System.out, and the permission search in LoginInfo. It also covers how RoleAuthorization
 * gathers ids and reads JSON, and how a module's default messages are looked up by class name.
 */
package com.telvivo.webui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telvivo.commons.entity.UCN;
import com.telvivo.commons.exception.ThorServiceException;
import com.telvivo.webui.base.bean.LoginInfo;
import com.telvivo.webui.service.action.Action;
import com.telvivo.webui.service.action.Permission;
import com.telvivo.webui.service.action.RoleAuthorization;
import com.telvivo.webui.service.message.ClientMsgs;
import com.telvivo.webui.service.message.ComboMsgs;
import com.telvivo.webui.service.organization.OrganizeAndRoleComboMsgs;
import com.telvivo.webui.service.tenantds.TenantDSConfig;
import com.telvivo.webui.service.user.LoginUser;
import com.telvivo.webui.service.user.UserClientMsgs;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The three mains, and the rules that need no server. */
public class MainsAndRulesTest {

	/**
	 * Unlike Runnable it may throw checked exceptions, so each main fits in a lambda.
	 */
	private interface Main {
		void run() throws Exception;
	}

	private static String[] printed(Main main) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Output is captured as UTF-8 with autoflush; finally restores the real System.out even
		// when main throws.
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			main.run();
		} finally {
			System.setOut(out);
		}
		// Trim drops the last newline and \R splits on any line break, so n printed lines give n
		// strings.
		return bytes.toString("UTF-8").trim().split("\\R");
	}

	@Test
	public void mainsPrintTheirJson() throws Exception {
		ObjectMapper om = new ObjectMapper();
		String[] action = printed(() -> Action.main(new String[0]));
		// Action.main prints the same JSON twice.
		assertEquals(2, action.length);
		assertEquals(action[0], action[1]);
		JsonNode tree = om.readTree(action[0]);
		assertEquals("系统管理", tree.get(0).get("name").asText());
		// The second permission of the second child of the first top action.
		assertEquals("edit", tree.get(0).get("children").get(1).get("permissions").get(1).get("name").asText());

		JsonNode tenant = om.readTree(printed(() -> TenantDSConfig.main(new String[0]))[0]);
		assertEquals("123123", tenant.get("tenant").asText());
		assertTrue(tenant.get("dsConfig").get("url").asText().startsWith("jdbc:"));

		JsonNode user = om.readTree(printed(() -> LoginUser.main(new String[0]))[0]);
		assertEquals("1", user.get("user_uuid").asText());
		assertEquals("3", user.get("user_name").asText());
		assertEquals(2, user.get("authorizedOrgs").size());
		assertEquals(2, user.get("permissions").size());
	}

	/**
	 * Id 1 gives a permission named p1 with caption c1, so the results show which permission they
	 * came from.
	 */
	private static Action action(String name, String... permissionIds) {
		Action action = new Action();
		action.setName(name);
		for (String id : permissionIds) {
			Permission permission = new Permission();
			permission.setId(id);
			permission.setName("p" + id);
			permission.setCaption("c" + id);
			action.getPermissions().add(permission);
		}
		return action;
	}

	@Test
	public void loginInfoPermissionsSearchBelowTheTopActionsDepthFirst() {
		// Tree: top (t) holds 员工管理 (1, 2), a group holding 员工管理 (3), and 角色管理 (4).
		Action top = action("员工管理", "t");
		Action leaf = action("员工管理", "1", "2");
		Action group = action("分组");
		group.getChildren().add(action("员工管理", "3"));
		top.getChildren().addAll(Arrays.asList(leaf, group, action("角色管理", "4")));
		LoginInfo li = new LoginInfo();
		li.setActions(Collections.singletonList(top));

		List<String> codes = new ArrayList<String>();
		// Each UCN carries the action name as uuid, the permission name as code and the caption as
		// name.
		for (UCN ucn : li.getPermissions(Arrays.asList("员工管理"))) {
			assertEquals("员工管理", ucn.getUuid());
			codes.add(ucn.getCode() + "/" + ucn.getName());
		}
		// The top action's own t is left out; the direct child comes before the one nested in the
		// group.
		assertEquals(Arrays.asList("p1/c1", "p2/c2", "p3/c3"), codes);
		assertEquals(1, li.getPermissions(Arrays.asList("角色管理")).size());
	}

	@Test
	public void roleAuthorizationFullfillsAndDeserializes() throws Exception {
		RoleAuthorization ra = new RoleAuthorization();
		Action noPermissions = action("x");
		noPermissions.setPermissions(null);
		// Ids follow action order with duplicates kept; null permissions add nothing.
		ra.fullfillWith(Arrays.asList(action("a", "1", "2"), noPermissions, action("b", "1")));
		assertEquals(Arrays.asList("1", "2", "1"), ra.getPermissions());
		// Null input keeps the earlier ids, while an empty list clears them.
		ra.fullfillWith(null);
		assertEquals(3, ra.getPermissions().size());
		ra.fullfillWith(Collections.<Action>emptyList());
		assertTrue(ra.getPermissions().isEmpty());

		RoleAuthorization read = RoleAuthorization.deserialize("{\"role\":\"r1\",\"permissions\":[\"900101\"]}");
		assertEquals("r1", read.getRole());
		assertEquals(Arrays.asList("900101"), read.getPermissions());
		try {
			// Malformed JSON comes out as ThorServiceException with the underlying error as its
			// cause.
			RoleAuthorization.deserialize("{\"role\":");
			fail();
		} catch (ThorServiceException e) {
			assertTrue(e.getCause() != null);
		}
	}

	@Test
	public void moduleDefaultMessagesAreReadByClassName() {
		// The lookup answers the class's own defaultMsg object; a null name, an unknown class or a
		// class without that field gives an empty result.
		assertSame(UserClientMsgs.defaultMsg, ClientMsgs.getModuleDefaultMsgs(UserClientMsgs.class.getName()));
		assertTrue(ClientMsgs.getModuleDefaultMsgs(null).isEmpty());
		assertTrue(ClientMsgs.getModuleDefaultMsgs("no.such.Msgs").isEmpty());
		assertTrue(ClientMsgs.getModuleDefaultMsgs(String.class.getName()).isEmpty());
		assertSame(OrganizeAndRoleComboMsgs.defaultMsg, ComboMsgs.getModuleDefaultMsgs(OrganizeAndRoleComboMsgs.class.getName()));
		assertTrue(ComboMsgs.getModuleDefaultMsgs("no.such.Msgs").isEmpty());
	}
}
