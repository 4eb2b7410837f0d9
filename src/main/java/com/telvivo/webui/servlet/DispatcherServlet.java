/*
 * Extends Spring's dispatcher so that each request's URL is logged and a language tag taken from
 * the Accept-Language header is stored in LangContext before normal dispatch.
 */
package com.telvivo.webui.servlet;

import com.telvivo.commons.util.StringUtil;
import com.telvivo.webui.http.LangContext;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DispatcherServlet extends org.springframework.web.servlet.DispatcherServlet {
	private static final long serialVersionUID = 1L;
	
	public static final Logger LOG = LoggerFactory.getLogger(DispatcherServlet.class);
	
	protected void doService(HttpServletRequest request, HttpServletResponse response)
			throws Exception {
	    LOG.info("请求：" + request.getRequestURL());
		String lang = request.getHeader("Accept-Language");
		if (StringUtil.isNullOrBlank(lang)) {
			lang = "zh-CN";
		} else {
			// Keeps only the first comma-separated entry: "en-US,en;q=0.9" becomes "en-US", but a
			// weight on that first entry stays attached.
			lang = lang.split(",")[0];
		}
		
		// Set before delegating so that handlers reached through super.doService see this
		// request's language.
		LangContext.setLang(lang);
		super.doService(request, response);
	}

}
