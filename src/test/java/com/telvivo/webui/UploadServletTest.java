/*
 * Runs UploadServlet directly against a mock servlet context whose root is a webapp folder inside
 * a temporary folder. It sends a hand-built multipart body and reads the JSON answer. A good
 * upload is stored under the uploadFolderRoot inside that folder, at the dated path it reports
 * back. The failure cases cover a size over maxFileSize, a request with no multipart body, a
 * missing root, and a root that points outside the web app.
 */
package com.telvivo.webui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telvivo.webui.servlet.UploadServlet;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

/** The upload servlet: stores the first file inside the web app's folder, and its failure answers. */
public class UploadServletTest {

	/**
	 * JUnit makes a new temporary folder for each test and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Null arguments leave out the matching parameter, and null content sends no multipart body at
	 * all. The part's file name dir/a.txt includes a folder, and storesTheFileUnderADatedFolder
	 * shows that only a.txt is kept.
	 */
	private JsonNode upload(String root, String maxFileSize, String fileContent) throws Exception {
		File webApp = new File(folder.getRoot(), "webapp");
		MockServletContext context = new MockServletContext("file:" + webApp.getPath(), new FileSystemResourceLoader());
		MockHttpServletRequest request = new MockHttpServletRequest(context, "POST", "/upload");
		if (root != null) request.setParameter("uploadFolderRoot", root);
		if (maxFileSize != null) request.setParameter("maxFileSize", maxFileSize);
		if (fileContent != null) {
			// Boundary XyZ, with the CRLF line breaks and the closing --XyZ-- that the multipart
			// format requires.
			request.setContentType("multipart/form-data; boundary=XyZ");
			request.setContent(("--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"dir/a.txt\"\r\n"
					+ "Content-Type: text/plain\r\n\r\n" + fileContent + "\r\n--XyZ--\r\n").getBytes(StandardCharsets.UTF_8));
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		new UploadServlet().service(request, response);
		return new ObjectMapper().readTree(response.getContentAsString(StandardCharsets.UTF_8));
	}

	@Test
	public void storesTheFileUnderADatedFolder() throws Exception {
		JsonNode answer = upload("uploads", null, "hello");
		assertTrue(answer.get("success").asBoolean());
		String remote = answer.get("remoteFileName").asText();
		// The reported name is six digits, eight digits, then eight digits, six digits and a
		// 36-character uuid, and finally a.txt. It is relative to webapp/uploads, where the
		// content is read back.
		assertTrue(remote, remote.matches("\\d{6}/\\d{8}/\\d{8}-\\d{6}-[0-9a-f-]{36}/a\\.txt"));
		assertEquals("hello", new String(Files.readAllBytes(new File(folder.getRoot(), "webapp/uploads/" + remote).toPath()),
				StandardCharsets.UTF_8));
	}

	@Test
	public void answersFailures() throws Exception {
		String root = "uploads";
		// The content is 19 bytes against a limit of 10, so the answer fails and its message
		// states the limit in bytes.
		JsonNode oversize = upload(root, "10", "more than ten bytes");
		assertFalse(oversize.get("success").asBoolean());
		assertEquals("文件大小超过限制，最大为10 bytes", oversize.get("message").asText());
		assertEquals("错误请求", upload(root, null, null).get("message").asText());
		assertEquals("传入参数uploadFolderRoot允许为空", upload(null, null, "x").get("message").asText());
		File outside = new File(folder.getRoot(), "outside");
		// The root is // followed by an absolute temporary path. The upload fails and creates no
		// folder there.
		assertFalse(upload("//" + outside.getPath(), null, "x").get("success").asBoolean());
		assertFalse("nothing is written outside the web app", outside.exists());
	}
}
