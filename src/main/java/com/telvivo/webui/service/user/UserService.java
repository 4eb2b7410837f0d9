/*
 * JAX-RS contract for user operations under /user that exchanges UTF-8 JSON. login takes the login
 * name from the path and credentials from the body and returns a LoginUser. save, enable, disable
 * and the two password operations also take operator details and may fail with
 * ThorServiceException. query and getPermissionIds have no HTTP method annotation, so JAX-RS
 * exposes no endpoint for them.
 */
package com.telvivo.webui.service.user;

import com.telvivo.commons.entity.BeanOperateInfo;
import com.telvivo.commons.entity.OperateInfo;
import com.telvivo.commons.exception.ThorServiceException;
import com.telvivo.commons.query.QueryResult;
import com.telvivo.commons.query2.QueryDefinition2;

import java.util.Date;
import java.util.Set;

import javax.ws.rs.BeanParam;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

@Path("/user")
@Produces("application/json; charset=utf-8")
@Consumes("application/json; charset=utf-8")
public interface UserService {
	@POST
	@Path("/login/{login}")
	LoginUser login(@PathParam("login") String login, LoginRequest loginRequest)
			throws LoginException;

	@POST
	@Path("/save")
	String save(User user, @QueryParam("") OperateInfo operateInfo)
			throws ThorServiceException;

	QueryResult<User> query(QueryDefinition2 definition, String fetchParts)
			throws IllegalArgumentException;

	/**
	 * POST with no body: the enterprise comes from a header and paging from query parameters, and
	 * an absent page_number or page_size becomes 0 because the parameters are primitive ints.
	 */
	@POST
	@Path("/download")
	QueryResult<User> download(@HeaderParam("enterprise") String enterprise,
			@QueryParam("start_date") Date startDate,
			@QueryParam("page_number") int pageNumber,
			@QueryParam("page_size") int pageSize);

	/**
	 * The {login} template matches a single path segment, so /user/get/abc reaches get rather than
	 * this method.
	 */
	@GET
	@Path("/{login}")
	User getByLogin(@HeaderParam("enterprise") String enterprise,
			@PathParam("login") String login,
			@QueryParam("fetch_parts") String fetchParts);

	@GET
	@Path("/get/{uuid}")
	User get(@HeaderParam("enterprise") String enterprise,
			@PathParam("uuid") String uuid,
			@QueryParam("fetch_parts") String fetchParts);

	@POST
	@Path("/disable/{uuid}")
	void disable(@PathParam("uuid") String uuid,
			@QueryParam("") OperateInfo operateInfo)
			throws ThorServiceException;

	@POST
	@Path("/enable/{uuid}")
	void enable(@PathParam("uuid") String uuid,
			@QueryParam("") OperateInfo operateInfo)
			throws ThorServiceException;

	@POST
	@Path("/change_password/{uuid}")
	void changePassword(@PathParam("uuid") String uuid,
			PasswordData passwordData, @BeanParam BeanOperateInfo operateInfo)
			throws ThorServiceException;

	/**
	 * newPassword is the whole request body, read through the JSON media type that the interface
	 * consumes.
	 */
	@POST
	@Path("/reset_password/{uuid}")
	void resetPassword(@PathParam("uuid") String uuid, String newPassword,
			@BeanParam BeanOperateInfo operateInfo) throws ThorServiceException;

	Set<String> getPermissionIds(String enterprise, String uuid);
}
