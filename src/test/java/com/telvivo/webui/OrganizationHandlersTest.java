/*
 * Exercises the organization endpoints against a fresh area with two stores beneath it, so every
 * check can be narrowed to data this test created. The @Before method saves the area first and
 * keeps its uuid, because the store JSON built by store points its upper link at that uuid. codes
 * limits each query to the area's path and flattens the answer into the total followed by the row
 * codes. That lets ordering, paging and filters be compared as one list. The other tests read
 * trees, store types and context built from the same records.
 */
package com.telvivo.webui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** The organization handlers through the stand-in. */
public class OrganizationHandlersTest extends AppTestSupport {

	/**
	 * Unique code for this run's area; the store codes are built from it as area-1 and area-2, and
	 * the area name is the same code behind a fixed prefix.
	 */
	private String area;
	private String areaUuid;

	/**
	 * The -2 store is saved before -1, so insertion order and ascending code order differ.
	 */
	@Before
	public void createAreaWithTwoStores() throws Exception {
		area = unique("A");
		// The save answer's data field holds the new uuid. It is read before the store saves
		// because store embeds it as the upper link.
		areaUuid = save("{\"code\":\"" + area + "\",\"name\":\"华东" + area + "\"}").get("data").asText();
		save(store(area + "-2", "直营"));
		save(store(area + "-1", "加盟"));
	}

	/**
	 * Builds a leaf store under the current area. For code area-1 the name becomes 店 followed by
	 * area-1, and upper.uuid is areaUuid, so it needs createAreaWithTwoStores to have set that
	 * field.
	 */
	private String store(String code, String storeType) {
		return "{\"code\":\"" + code + "\",\"name\":\"店" + code + "\",\"isLeaf\":true,\"storeType\":\"" + storeType
				+ "\",\"upper\":{\"uuid\":\"" + areaUuid + "\"}}";
	}

	private JsonNode save(String json) throws Exception {
		return call(post("/organization/save.thor").param("organizationJson", json));
	}

	/**
	 * Extra params are name/value pairs; an odd count throws at params[i + 1]. The fixed pathLike
	 * of 0000/ plus area keeps other runs' organizations out. Element 0 is the total as text and
	 * the rest are the codes of the returned page. With pageNumber 1 and pageSize 1 in ascending
	 * order the answer is ["3", area-1]: the total still counts all three, and page 1 holds the
	 * second row, so pages count from zero.
	 */
	private List<String> codes(String... params) throws Exception {
		MockHttpServletRequestBuilder request = get("/organization/query.thor")
				.param("pathLike", "0000/" + area);
		for (int i = 0; i < params.length; i += 2) request.param(params[i], params[i + 1]);
		JsonNode data = call(request).get("data");
		List<String> codes = new ArrayList<String>();
		codes.add(data.get("total").asText());
		for (JsonNode row : data.get("rows")) codes.add(row.get("code").asText());
		return codes;
	}

	private static List<String> list(String... values) {
		return Arrays.asList(values);
	}

	@Test
	public void saveCreatesUpdatesAndRefuses() throws Exception {
		// A second store with an existing code is refused with a message naming that code. A save
		// with an unknown uuid is refused with a message naming the uuid.
		assertEquals("已存在代码为" + area + "-1的组织。请修改后重试", save(store(area + "-1", "直营")).get("message").asText());
		assertEquals("找不到uuid为nope的组织。", save("{\"uuid\":\"nope\",\"code\":\"x\"}").get("message").asText());

		JsonNode got = call(get("/organization/get.thor").param("uuid", areaUuid)).get("data");
		assertEquals(area, got.get("code").asText());
		// Renames the area while keeping its code. The store looked up by exact code then reports
		// the new name on its upper link, so get returns the parent's current data.
		assertTrue(save("{\"uuid\":\"" + areaUuid + "\",\"code\":\"" + area + "\",\"name\":\"改名\"}").get("success").asBoolean());
		assertEquals("改名", call(get("/organization/get.thor").param("uuid", areaUuid)).get("data").get("name").asText());
		String storeUuid = call(get("/organization/query.thor").param("codeEquals", area + "-1").param("sort", "code")
				.param("order", "asc")).get("data").get("rows").get(0).get("uuid").asText();
		JsonNode store = call(get("/organization/get.thor").param("uuid", storeUuid)).get("data");
		assertEquals("改名", store.get("upper").get("name").asText());
	}

	@Test
	public void queryFiltersOrdersAndPages() throws Exception {
		// The three rows are the area and its two stores. leaf true keeps the two stores and leaf
		// false keeps only the area. typeEquals, nameLike and codeEquals each pick out just the -2
		// store, which was saved with the 直营 type.
		assertEquals(list("3", area, area + "-1", area + "-2"), codes("sort", "code", "order", "asc"));
		assertEquals(list("3", area + "-2", area + "-1", area), codes("sort", "code", "order", "desc"));
		assertEquals(list("3", area + "-1"), codes("sort", "code", "order", "asc", "pageNumber", "1", "pageSize", "1"));
		assertEquals(list("2", area + "-1", area + "-2"), codes("sort", "code", "order", "asc", "leaf", "true"));
		assertEquals(list("1", area + "-2"), codes("sort", "code", "order", "asc", "typeEquals", "直营"));
		assertEquals(list("1", area + "-2"), codes("sort", "code", "order", "asc", "nameLike", "店" + area + "-2"));
		assertEquals(list("1", area + "-2"), codes("sort", "code", "order", "asc", "codeEquals", area + "-2"));
		assertEquals(list("1", area), codes("sort", "code", "order", "asc", "leaf", "false"));

		// After the area is disabled, an enable false filter finds only the area, since the stores
		// stay enabled.
		assertTrue(call(post("/organization/disable.thor").param("uuid", areaUuid)).get("success").asBoolean());
		assertEquals(list("1", area), codes("sort", "code", "order", "asc", "enable", "false"));
		// A query with only a sort and no filter answers success false.
		assertFalse(call(get("/organization/query.thor").param("sort", "code")).get("success").asBoolean());
		// Enabling an unknown uuid answers a not-found message instead of throwing.
		assertEquals("指定的组织不存在", call(post("/organization/enable.thor").param("uuid", "nope")).get("message").asText());
	}

	/**
	 * Returns the first child whose text matches, or null when none does. A node without a
	 * children field makes the loop throw a NullPointerException, because Jackson's get returns
	 * null there.
	 */
	private JsonNode child(JsonNode node, String text) {
		for (JsonNode child : node.get("children")) {
			if (child.get("text").asText().equals(text)) return child;
		}
		return null;
	}

	@Test
	public void treesFollowTheUpperLinks() throws Exception {
		// The org tree root is the headquarters, and the area node carries both stores. Each store
		// has its type under attribute.
		JsonNode tree = call(get("/organization/getOrgTree.thor")).get("data");
		assertEquals("总部", tree.get("text").asText());
		JsonNode areaNode = child(tree, "华东" + area);
		assertEquals(2, areaNode.get("children").size());
		assertEquals("加盟", child(areaNode, "店" + area + "-1").get("attribute").get("storeType").asText());

		// A storeType filter leaves only the 直营 store under the area.
		JsonNode direct = child(call(get("/organization/getOrgTree.thor").param("storeType", "直营")).get("data"), "华东" + area);
		assertEquals(1, direct.get("children").size());
		assertEquals("店" + area + "-2", direct.get("children").get(0).get("text").asText());

		// getAreaTree answers the tree directly rather than under data, and it lists the area
		// without its stores.
		JsonNode areas = call(get("/organization/getAreaTree.thor"));
		assertEquals(0, child(areas, "华东" + area).get("children").size());

		// A disabled area drops out of the org tree and comes back once it is enabled.
		call(post("/organization/disable.thor").param("uuid", areaUuid));
		assertEquals(null, child(call(get("/organization/getOrgTree.thor")).get("data"), "华东" + area));
		call(post("/organization/enable.thor").param("uuid", areaUuid));
		assertTrue(child(call(get("/organization/getOrgTree.thor")).get("data"), "华东" + area) != null);
	}

	@Test
	public void storeTypesAndContext() throws Exception {
		// allowEmpty true puts the 全部 entry first; without that parameter it is absent.
		JsonNode types = call(get("/organization/getStoreTypes.thor").param("allowEmpty", "true"));
		assertEquals("全部", types.get(0).get("text").asText());
		assertTrue(types.toString().contains("\"直营\""));
		assertFalse(call(get("/organization/getStoreTypes.thor")).toString().contains("全部"));

		// The menu is loaded first because the context's permissions are only filled after a menu
		// call, as StartAndLoginTest shows. The context's store types start with an entry whose
		// value is empty.
		call(get("/user/menu.thor"));
		JsonNode context = call(get("/organization/context.thor"));
		assertEquals("", context.get("storeTypes").get(0).get("value").asText());
		assertEquals("组织数据导入", context.get("messages").get("organizationDataImport").asText());
		assertEquals("组织管理", context.get("permissions").get(0).get("uuid").asText());
		assertEquals("admin", call(get("/organization/currentUser.thor")).get("data").get("user").get("login").asText());
	}
}
