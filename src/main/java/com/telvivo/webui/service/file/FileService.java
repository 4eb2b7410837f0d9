/*
 * JAX-RS endpoint for GET /file?fileId=…, which returns a picture as a multipart/mixed Response or
 * fails with ThorServiceException.
 */
package com.telvivo.webui.service.file;

import com.telvivo.commons.exception.ThorServiceException;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

@Path("/file")
public interface FileService {

	@GET
	@Produces("multipart/mixed")
	public Response getPicture(@QueryParam("fileId") String fileId) throws ThorServiceException;

}
