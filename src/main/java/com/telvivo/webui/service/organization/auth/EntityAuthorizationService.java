/*
 * JAX-RS contract under /organization/auth that saves an EntityAuthorization, lists all of them,
 * or finds one by entity class name passed as a query parameter.
 */
package com.telvivo.webui.service.organization.auth;

import com.telvivo.commons.entity.OperateInfo;
import com.telvivo.commons.exception.ThorServiceException;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

@Path("/organization/auth")
@Produces("application/json; charset=utf-8")
@Consumes("application/json; charset=utf-8")
public interface EntityAuthorizationService {

	/**
	 * The record comes from the JSON body and the operator fields from query parameters.
	 */
	@POST
	@Path("/save")
	public String save(EntityAuthorization entityAuthorization, @QueryParam("") OperateInfo operateInfo) throws ThorServiceException;
	
	@GET
    @Path("/getall")
    public List<EntityAuthorization> getAll() throws ThorServiceException;
	
	@GET
    @Path("/getbyentityclass")
    public EntityAuthorization getByEntityClass(@QueryParam("entityClass") String entityClass) throws ThorServiceException;
	
}
