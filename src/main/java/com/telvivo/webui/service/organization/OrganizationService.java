/*
 * JAX-RS contract under /organization for saving, fetching, enabling, disabling and browsing
 * organizations as trees, with UTF-8 JSON bodies. Write calls bind OperateInfo through
 * @QueryParam(""), so the operator's fields arrive as separate query parameters while the
 * organization comes in the body. query and getByAuthentication carry neither an HTTP method nor a
 * @Path, so under JAX-RS they are plain Java methods and not reachable over HTTP.
 */
package com.telvivo.webui.service.organization;

import com.telvivo.commons.entity.OperateInfo;
import com.telvivo.commons.exception.ThorServiceException;
import com.telvivo.commons.query.QueryResult;
import com.telvivo.commons.query2.QueryDefinition2;
import com.telvivo.commons.util.ValueText;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

@Path("/organization")
@Produces("application/json; charset=utf-8")
@Consumes("application/json; charset=utf-8")
public interface OrganizationService {
	
	/**
	 * The organization is read from the JSON body; the String result comes straight from the
	 * implementation.
	 */
	@POST
	@Path("/save")
	public String save(Organization org, @QueryParam("") OperateInfo operateInfo) throws ThorServiceException;
	
	
	/**
	 * Unlike its siblings, this declares only the unchecked IllegalArgumentException.
	 */
	public QueryResult<Organization> query(QueryDefinition2 definition) throws IllegalArgumentException;
	
	@GET
	@Path("/get/{uuid}")
	public Organization get(@PathParam("uuid") String uuid) throws ThorServiceException;
	
	@GET
	@Path("/getbycode/{code}")
	public Organization getByCode(@PathParam("code") String code) throws ThorServiceException;
	
	public Organization getByAuthentication(@PathParam("authentication") String authentication) throws ThorServiceException;
	
	/**
	 * disable and enable take the uuid from the path and change state through PUT, with no request
	 * body beyond the operator query parameters.
	 */
	@PUT
	@Path("/disable/{uuid}")
	public void disable(@PathParam("uuid") String uuid, @QueryParam("") OperateInfo operateInfo) throws ThorServiceException;
	
	@PUT
	@Path("/enable/{uuid}")
	public void enable(@PathParam("uuid") String uuid, @QueryParam("") OperateInfo operateInfo) throws ThorServiceException;
	
	
	/**
	 * When the parent query parameter is absent, JAX-RS passes null to the implementation.
	 */
	@GET
	@Path("/tree")
	public SOrganization getTree(@QueryParam("parent") String parent) throws ThorServiceException;

	/**
	 * The store types of the enterprise's organizations, as a list the caller may change.
	 */
	@GET
	@Path("/storetypes")
	public List<ValueText> getStoreTypes(@QueryParam("enterprise") String enterprise);

	/**
	 * The tree of the enterprise's organizations that are not leaves.
	 */
	@GET
	@Path("/areatree")
	public SOrganization getAreaTree(@QueryParam("enterprise") String enterprise) throws ThorServiceException;
}
