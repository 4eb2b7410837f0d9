/*
 * JAX-RS contract under /tenantds that reads and writes UTF-8 JSON. POST saves a TenantDSConfig,
 * GET /all returns every stored config, and GET /{authentication} returns the config whose
 * authentication matches the path segment.
 */
package com.telvivo.webui.service.tenantds;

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

@Path("/tenantds")
@Produces({"application/json; charset=utf-8"})
@Consumes("application/json; charset=utf-8")
public interface TenantDSConfigService {

	
	// The JSON body becomes the TenantDSConfig, while the OperateInfo argument is bound through a
	// query-parameter annotation.
	@POST
	public void save(TenantDSConfig config,@QueryParam("")OperateInfo info)throws ThorServiceException;
	
	@GET
	@Path("/all")
	public List<TenantDSConfig> getAll();
	
	@GET
	@Path("/{authentication}")
	public TenantDSConfig getByAuthentication(@PathParam("authentication")String authentication)throws ThorServiceException;
	
	
}
