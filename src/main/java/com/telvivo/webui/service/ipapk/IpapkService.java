/*
 * JAX-RS maps GET /ipapk/{type} to getIpapkInfo, turning the path segment into an IpapkType and
 * answering with UTF-8 JSON.
 */
package com.telvivo.webui.service.ipapk;

import com.telvivo.commons.exception.ThorServiceException;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

@Path("/ipapk")
@Produces("application/json; charset=utf-8")
public interface IpapkService {

	@GET
	@Path("/{type}")
	Ipapk getIpapkInfo(@PathParam("type") IpapkType type) throws ThorServiceException;
}
