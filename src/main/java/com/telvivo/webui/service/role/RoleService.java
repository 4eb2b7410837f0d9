/*
 * JAX-RS contract under /role for fetching roles by uuid or by name, listing all of them, saving
 * one, and applying a batch of inserts, deletes and updates through RoleUpdateInfo.
 */
package com.telvivo.webui.service.role;

import com.telvivo.commons.entity.OperateInfo;
import com.telvivo.commons.exception.ThorServiceException;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

@Path("/role")
@Produces("application/json; charset=utf-8")
@Consumes("application/json; charset=utf-8")
public interface RoleService {
	
	/**
	 * JAX-RS ranks templates with more literal characters first, so GET /role/all reaches getAll
	 * and not get with uuid "all".
	 */
	@GET
	@Path("/{uuid}")
	public Role get(@PathParam("uuid") String uuid) throws ThorServiceException;
	
	@GET
	@Path("/name/{rname}")
	public Role getByName(@PathParam("rname") String rname) throws ThorServiceException;
	
	@GET
	@Path("/all")
	public List<Role> getAll() throws ThorServiceException;
	
	@POST
	public String save(Role role, @QueryParam("") OperateInfo operateInfo) throws ThorServiceException;
	
	@POST
	@Path("/update")
	public void update(RoleUpdateInfo roleUpdateInfo, @QueryParam("") OperateInfo operateInfo) throws ThorServiceException;

}
