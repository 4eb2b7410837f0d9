/*
 * Runs each spreadsheet import as a client would. A workbook built in memory is uploaded to
 * module/importdata.thor under an importId, getimportschedule.thor is polled until it reports
 * complete, and getimportreport.thor gives the counts, any exception and the result file name.
 * Tests then check the saved entities through the services and the result workbook written beside
 * the upload.
 */
package com.telvivo.webui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.telvivo.webui.service.organization.Organization;
import com.telvivo.webui.service.organization.OrganizationService;
import com.telvivo.webui.service.role.RoleService;
import com.telvivo.webui.service.user.User;
import com.telvivo.webui.service.user.UserService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;

/** The three spreadsheet imports as a client runs them. */
public class ImportsTest extends AppTestSupport {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void importIntoTheTemporaryFolder() {
		// importFolder expects the uploads under this root, at imports/date/importId.
		System.setProperty("import.path", folder.getRoot().getPath());
	}

	@Autowired
	private OrganizationService organizationService;
	@Autowired
	private RoleService roleService;
	@Autowired
	private UserService userService;

	/** A workbook whose null rows are left out and whose null cells are left empty. */
	private static byte[] workbook(Object[]... rows) throws Exception {
		return workbook(new XSSFWorkbook(), rows);
	}

	private static byte[] workbook(Workbook wb, Object[]... rows) throws Exception {
		Sheet sheet = wb.createSheet();
		for (int i = 0; i < rows.length; i++) {
			// A null entry makes no row, but later rows keep their array index as their sheet row
			// number.
			if (rows[i] == null) continue;
			Row row = sheet.createRow(i);
			for (int j = 0; j < rows[i].length; j++) {
				// Only String and Double values make cells; null or any other type leaves none, so
				// { "", " ", null } gives two cells.
				if (rows[i][j] instanceof String) row.createCell(j).setCellValue((String) rows[i][j]);
				if (rows[i][j] instanceof Double) row.createCell(j).setCellValue((Double) rows[i][j]);
			}
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		wb.write(bytes);
		return bytes.toByteArray();
	}

	/** Posts the file, polls the schedule until it completes, and answers the report. */
	private JsonNode runImport(String module, String fileName, byte[] content) throws Exception {
		return runImport(module, unique("imp"), fileName, content);
	}

	private JsonNode runImport(String module, String importId, String fileName, byte[] content) throws Exception {
		// The upload answer is ignored; the import finishes later, so its end is found by polling.
		mvc.perform(multipart("/" + module + "/importdata.thor").file(new MockMultipartFile("file", fileName, null, content))
				.param("importId", importId).session(admin));
		JsonNode progress = null;
		// At most 100 polls 50 ms apart, about five seconds, stopping at the first complete
		// answer.
		for (int i = 0; i < 100 && (progress == null || !progress.get("complete").asBoolean()); i++) {
			Thread.sleep(50);
			progress = call(get("/" + module + "/getimportschedule.thor").param("importId", importId));
		}
		assertTrue(progress.get("complete").asBoolean());
		JsonNode report = call(get("/" + module + "/getimportreport.thor").param("importId", importId));
		// fileName is text only when a result workbook was written; its path is then added to the
		// report as "back".
		if (report.get("fileName").isTextual()) {
			File back = new File(importFolder(importId), report.get("fileName").asText());
			((ObjectNode) report).put("back", back.getPath());
		}
		return report;
	}

	/** Where the controllers keep the upload of the import today. */
	private static File importFolder(String importId) {
		// Uses today's date as yyyy-MM-dd, so it matches only uploads stored on the same day.
		return new File(folder.getRoot(), "imports/" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "/" + importId);
	}

	private static String[] cells(String backFile, int rowIndex) throws Exception {
		Sheet sheet = WorkbookFactory.create(new FileInputStream(backFile)).getSheetAt(0);
		Row row = sheet.getRow(rowIndex);
		DataFormatter formatter = new DataFormatter();
		// getLastCellNum is one past the last cell index, so cells 0 to 8 give nine strings, with
		// missing cells as empty text.
		String[] cells = new String[row.getLastCellNum()];
		for (int j = 0; j < cells.length; j++) cells[j] = formatter.formatCellValue(row.getCell(j));
		return cells;
	}

	@Test
	public void organizationImportSavesValidRowsAndWritesResults() throws Exception {
		String area = unique("I");
		// Sheet rows: 0 is the header, 1 the area, 2 is absent, 3 holds blanks only, 4 a store
		// with its leaf flag as the number 1, and 5 a store without a name.
		JsonNode report = runImport("organization", "orgs.xlsx", workbook(
				new Object[] { "组织代码", "组织名称", "上级组织代码", "地址", "电话", "是否末级组织", "门店代码" },
				new Object[] { area, "区" + area, null, "广州", "020", "0", "m1" },
				null,
				new Object[] { "", " ", null },
				new Object[] { area + "-1", "店", area, "深圳", "0755", 1d, "m2" },
				new Object[] { area + "-2", null, area, null, null, "1", "m3" }));
		// Rows 1 and 4 are saved and row 5 fails; rows 2 and 3 count as neither.
		assertEquals(2, report.get("successes").asInt());
		assertEquals(1, report.get("failures").asInt());
		// Named after the upload, with _back before the extension.
		assertEquals("orgs_back.xlsx", report.get("fileName").asText());

		Organization store = organizationService.getByCode(area + "-1");
		// The upper was found by the area code saved from row 1 of the same file.
		assertEquals(area, store.getUpper().getCode());
		assertTrue(store.getIsLeaf());
		assertNull(organizationService.getByCode(area + "-2"));

		String back = report.get("back").asText();
		String[] head = cells(back, 0);
		// The result and reason columns follow the seven input columns.
		assertEquals("处理结果", head[7]);
		assertEquals("原因", head[8]);
		assertEquals("成功", cells(back, 1)[7]);
		// The blank row keeps its two cells and gets no result column.
		assertEquals("an empty row gets no result", 2, cells(back, 3).length);
		assertEquals("失败", cells(back, 5)[7]);
		assertEquals("组织名称不允许为空", cells(back, 5)[8]);
	}

	@Test
	public void roleAndUserImportsSaveTheirRows() throws Exception {
		String role = unique("角色");
		// An .xls file, so the older HSSF format is read too; the result lands at index 1, after
		// the single name column.
		JsonNode roles = runImport("role", "roles.xls", workbook(new HSSFWorkbook(), new Object[] { "角色名称" },
				new Object[] { role }, new Object[] { role + "2" }));
		assertEquals(2, roles.get("successes").asInt());
		assertEquals("成功", cells(roles.get("back").asText(), 2)[1]);
		assertNotNull(roleService.getByName(role + "2"));

		String login = unique("imp");
		// Row 2 names a missing role and no organization but is still saved; row 3 has no login
		// and fails.
		JsonNode users = runImport("user", "users.xlsx", workbook(
				new Object[] { "用户代码（登录名）", "用户姓名", "地址", "手机", "角色名称", "所属组织代码" },
				new Object[] { login, "王五", "北京", "139", role, "0000" },
				new Object[] { login + "2", "赵六", null, null, "无此角色", null },
				new Object[] { null, "无登录名" }));
		assertEquals(2, users.get("successes").asInt());
		// Six input columns put the result at index 6 and the reason at index 7.
		assertEquals("用户代码（登录名）不允许为空", cells(users.get("back").asText(), 3)[7]);
		assertEquals("成功", cells(users.get("back").asText(), 2)[6]);
		String hq = organizationService.getByCode("0000").getUuid();
		// The lookup takes the uuid of the organization with code 0000 as its first argument.
		User user = userService.getByLogin(hq, login, null);
		assertEquals(role, user.getRoles().get(0).getName());
		assertEquals("0000", user.getBelongOrg().getCode());
		assertTrue(userService.getByLogin(hq, login + "2", null).getRoles().isEmpty());
		// The imported user logs in with the password 123456.
		assertTrue(login(new MockHttpSession(), login, "123456").get("success").asBoolean());
	}

	@Test
	public void aFileWithoutExtensionEndsInAReportedFailure() throws Exception {
		// A valid .xlsx: only the file name without an extension makes the import fail.
		byte[] content = workbook(new Object[] { "角色名称" }, new Object[] { "x" });
		for (String module : new String[] { "user", "organization", "role" }) {
			JsonNode report = runImport(module, "noext", content);
			assertTrue(report.get("exception").isTextual());
			assertTrue(report.get("fileName").isNull());
			assertEquals(0, report.get("successes").asInt());
		}
	}

	@Test
	public void anUploadThatCannotBeStoredEndsInAReportedFailure() throws Exception {
		byte[] content = workbook(new Object[] { "角色名称" }, new Object[] { "x" });
		for (String module : new String[] { "user", "organization", "role" }) {
			String importId = unique("imp");
			// A directory already sits where the upload would be stored, so storing it fails;
			// mkdirs returning true shows the directory was made here.
			File taken = new File(importFolder(importId), "roles.xlsx");
			assertTrue(taken.mkdirs());
			JsonNode report = runImport(module, importId, "roles.xlsx", content);
			assertTrue(module, report.get("exception").isTextual());
			assertTrue(report.get("fileName").isNull());
		}
	}
}
