/*
 * JAX-RS resource under /option that returns JSON options for the enterprise named in the
 * "enterprise" header, either one option by its path key or all options.
 */
package com.telvivo.webui.service.option;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

@Path("/option")
@Produces("application/json; charset=utf-8")
@Consumes("application/json; charset=utf-8")
public interface OptionService{
	@GET
	@Path("get/{key}")
	Option getOption(@HeaderParam("enterprise") String enterprise, @PathParam("key") String key);

	
	@GET
	@Path("getall")
	List<Option> getAll(@HeaderParam("enterprise") String enterprise);
	
}
