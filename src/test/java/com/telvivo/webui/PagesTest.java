/*
 * Requests each page path with the admin session and checks that it forwards to the matching HTML
 * under /WEB-INF/views, and that this file exists in the web app's source folder. The welcome
 * index.html is checked the same way.
 */
package com.telvivo.webui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.io.File;

import org.junit.Test;

/** Each page handler opens a view that the web app holds, and so does the welcome page. */
public class PagesTest extends AppTestSupport {

	/**
	 * This path is relative, so it resolves against the working directory and the test must run
	 * from the project root.
	 */
	private static final File WEBAPP = new File("src/main/webapp");

	@Test
	public void everyPageHandlerOpensItsView() throws Exception {
		String[] pages = { "user/user", "user/usercreate", "user/userview", "user/useredit", "organization/organization",
				"organization/organizationcreate", "organization/organizationview", "organization/organizationedit",
				"role/role", "role/roleAction" };
		for (String page : pages) {
			String view = mvc.perform(get("/" + page + ".thor").session(admin)).andReturn().getResponse().getForwardedUrl();
			// roleAction is the one page whose view file name, action.html, differs from its path.
			assertEquals("/WEB-INF/views/" + page.replace("roleAction", "action") + ".html", view);
			assertTrue(view, new File(WEBAPP, view).isFile());
		}
		assertTrue(new File(WEBAPP, "index.html").isFile());
	}
}
