/*
 * Base for tests that drive the whole web application: the context comes from spring-mvc.xml with
 * src/main/webapp as web root. Before each test a fresh MockMvc and session are built and the
 * admin is logged in. Helpers send requests in a session and parse the JSON answer, find the
 * innermost message of a failing handler, and make unique names.
 */
package com.telvivo.webui;

import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/** The app as its own Spring XML wires it, with the admin logged in through user/login.thor. */
@RunWith(SpringRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextConfiguration("classpath:spring-mvc.xml")
public abstract class AppTestSupport {
	/**
	 * Sent as the authenticode parameter of every login.
	 */
	protected static final String AUTHENTICODE = "211534962";
	protected static final ObjectMapper JSON = new ObjectMapper();

	@Autowired
	protected WebApplicationContext wac;
	protected MockMvc mvc;
	protected MockHttpSession admin;

	@Before
	public void setUpApp() throws Exception {
		mvc = MockMvcBuilders.webAppContextSetup(wac).build();
		admin = new MockHttpSession();
		// Each test starts from a new session, so no login or state carries over; a failed admin
		// login stops the test here.
		assertTrue(login(admin, "admin", "admin").get("success").asBoolean());
	}

	protected JsonNode login(MockHttpSession session, String uname, String password) throws Exception {
		return call(session, post("/user/login.thor").param("uname", uname).param("password", password)
				.param("authenticode", AUTHENTICODE));
	}

	/** The JSON answer of the request, made in the session; null for an empty body. */
	protected JsonNode call(MockHttpSession session, MockHttpServletRequestBuilder request) throws Exception {
		// The status is not checked, only the body.
		MvcResult result = mvc.perform(request.session(session)).andReturn();
		String body = result.getResponse().getContentAsString(StandardCharsets.UTF_8);
		return body.isEmpty() ? null : JSON.readTree(body);
	}

	protected JsonNode call(MockHttpServletRequestBuilder request) throws Exception {
		return call(admin, request);
	}

	/** The message of the exception that the handler ended in. */
	protected String thrown(MockHttpServletRequestBuilder request) {
		// MockMvc rethrows what the handler did not resolve; the loop follows getCause to the
		// innermost exception, whose message is returned.
		try {
			mvc.perform(request.session(admin));
		} catch (Exception e) {
			Throwable cause = e;
			while (cause.getCause() != null) cause = cause.getCause();
			return cause.getMessage();
		}
		throw new AssertionError("no exception");
	}

	protected static String unique(String prefix) {
		// Base 36 keeps the suffix short; for example, nanoTime 35 gives the prefix plus z.
		return prefix + Long.toString(System.nanoTime(), 36);
	}
}
