/*
 * Declares a JAX-RS resource under /statistics that speaks JSON. One POST takes a Statistics body
 * together with a BeanOperateInfo bound from the request. Two GETs read per-enterprise data, with
 * the enterprise name taken from the "enterprise" request header.
 */
package com.telvivo.webui.service.app;

import com.telvivo.commons.entity.BeanOperateInfo;
import com.telvivo.commons.exception.ThorServiceException;

import java.util.List;

import javax.ws.rs.BeanParam;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

@Path("/statistics")
@Produces("application/json; charset=utf-8")
@Consumes("application/json; charset=utf-8")
public interface StatisticsService {

	@POST
	@Path("/submit")
	void submit(Statistics statistics,@BeanParam BeanOperateInfo info) throws ThorServiceException;
	
	@GET
	@Path("/getuserinfo")
	List<UsersInfo> getUsersInfo(@HeaderParam("enterprise") String enterprise,
			@QueryParam("fromDays") Integer fromDays);
	
	@GET
	@Path("/getinstalledinfo")
	InstalledInfo getInstalledInfo(@HeaderParam("enterprise") String enterprise);
	
}
