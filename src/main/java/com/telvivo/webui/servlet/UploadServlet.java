/*
 * Handles a multipart POST by saving only its first part as a file under a caller-named folder
 * inside the web application. The file goes into a fresh month/day/timestamp-UUID subfolder. The
 * reply is always JSON holding success, message and remoteFileName, where remoteFileName is the
 * path relative to that folder. An optional maxFileSize parameter caps the part's size. Every
 * failure is reported through the JSON success flag rather than an HTTP error status.
 */
package com.telvivo.webui.servlet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItemIterator;
import org.apache.commons.fileupload.FileItemStream;
import org.apache.commons.fileupload.FileUploadBase;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.tapestry.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UploadServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// Declared outside the try so the catch can put the limit into its message.
		long maxFileSize = -1;
		response.setContentType("application/json;charset=utf-8");
		try {
			boolean isMultipart = ServletFileUpload.isMultipartContent(request);
			if (!isMultipart) {
				throw new ServletException("错误请求");
			}
			String realUploadFolderRoot = getRealUploadFolderRoot(request);
			String subFolder = getSubFolder();
			File folder = new File(realUploadFolderRoot + "/" + subFolder);
			folder.mkdirs();

			String maxFileSizeStr = request.getParameter("maxFileSize");
			// An absent parameter keeps -1, meaning no limit. A non-numeric value throws
			// NumberFormatException, which the catch reports.
			maxFileSize = (maxFileSizeStr == null) ? -1 : new Long(maxFileSizeStr).longValue();
			ServletFileUpload upload = new ServletFileUpload();
			//解析request，设置文件大小时超出设置跑一次喔异常，无法上传，需要通过catch获取异常
			if (maxFileSize != -1L) {
				// With the streaming API, the limit is checked while the part is read. The overrun
				// surfaces inside the copy loop wrapped in an IOException, hence the getCause test
				// in the catch.
				upload.setFileSizeMax(maxFileSize);
			}
			FileItemIterator iter = upload.getItemIterator(request);
			// Only the first part is read, and any parts after it are ignored.
			FileItemStream item = iter.next();
			// Strips any client-side directory, so "C:\docs\a.txt" becomes "a.txt".
			String fileName = FilenameUtils.getName(item.getName());
			// Has the form "yyyyMM/yyyyMMdd/yyyyMMdd-HHmmss-uuid/a.txt".
			String remoteFileName = subFolder + "/" + fileName;
			String realFullFileName = realUploadFolderRoot + "/" + subFolder + "/" + fileName;
			File uploadedFile = new File(realFullFileName);
			// try-with-resources closes both streams even when the copy fails partway.
			try (InputStream uploadedStream = item.openStream(); FileOutputStream fos = new FileOutputStream(uploadedFile)) {
				byte[] byteArray = new byte[500];
				int i = 0;
				while ((i = uploadedStream.read(byteArray)) != -1) {
					fos.write(byteArray, 0, i);
				}
				fos.flush();
			}
			logger.info("上传文件成功. 服务端文件=[" + realFullFileName + "], 客户端文件=[" + item.getName() + "]");

			writeUploadReponse(response, true, null, remoteFileName);
		} catch (Exception e) {
			logger.error("", e);
			String message;
			if (e.getCause() instanceof FileUploadBase.FileSizeLimitExceededException) {
				// byteCountToDisplaySize rounds down to whole units, so a limit of 1048576 shows
				// as "1 MB".
				message = "文件大小超过限制，最大为" + FileUtils.byteCountToDisplaySize(maxFileSize);
			} else {
				message = e.getMessage();
			}
			writeUploadReponse(response, false, message, null);
		}

	}

	private static void writeUploadReponse(HttpServletResponse response, boolean success, String message,
			String remoteFileName) throws IOException {
		JSONObject jsonResponse = new JSONObject();
		jsonResponse.put("success", success);
		jsonResponse.put("message", message);
		jsonResponse.put("remoteFileName", remoteFileName);
		writeResponse(response, jsonResponse);
	}

	private static void writeResponse(HttpServletResponse response, JSONObject jsonResponse) throws IOException {
		PrintWriter w = response.getWriter();
		w.print(jsonResponse.toString());
		w.close();
		// The status is always 200, and the client must read the success flag.
		response.setStatus(HttpServletResponse.SC_OK);
	}

	/**
	 * Resolves the caller's folder to a real path and rejects it unless it lies inside the
	 * application directory.
	 */
	private static String getRealUploadFolderRoot(HttpServletRequest request) throws IOException {
		String uploadFolderRoot = request.getParameter("uploadFolderRoot");
		if (uploadFolderRoot == null || uploadFolderRoot.equals("")) {
			throw new NullPointerException("传入参数uploadFolderRoot允许为空");
		} else {
			// 上传目录只能在应用目录之内：盘符、网络路径及跳出应用目录的路径都不允许
			String realPath = request.getSession().getServletContext().getRealPath(uploadFolderRoot);
			String appRoot = request.getSession().getServletContext().getRealPath("/");
			// Rejected cases: a drive letter such as "C:/x", a "//" or "\\" network prefix, or a
			// folder whose real path cannot be resolved. A canonical path outside the app root is
			// also rejected, since canonicalizing resolves "..". Path.startsWith compares whole
			// components, so "/app2" does not count as inside "/app".
			if (uploadFolderRoot.indexOf(':') == 1 || uploadFolderRoot.startsWith("//")
					|| uploadFolderRoot.startsWith("\\\\") || realPath == null || appRoot == null
					|| !new File(realPath).getCanonicalFile().toPath().startsWith(new File(appRoot).getCanonicalFile().toPath())) {
				throw new IllegalArgumentException("传入参数uploadFolderRoot不在应用目录之内：" + uploadFolderRoot);
			} else {
				return realPath;
			}
		}
	}

	/**
	 * One Date feeds all three parts so they agree. The random UUID keeps uploads made in the same
	 * second apart.
	 */
	private static String getSubFolder() {
		Date d = new Date();
		String month = new SimpleDateFormat("yyyyMM").format(d);
		String day = new SimpleDateFormat("yyyyMMdd").format(d);
		String currentFileFolder = new SimpleDateFormat("yyyyMMdd-HHmmss").format(d) + "-" + UUID.randomUUID();
		return month + "/" + day + "/" + currentFileFolder;
	}
}
