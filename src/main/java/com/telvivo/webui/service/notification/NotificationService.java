/*
 * JAX-RS endpoint that accepts a Notice as a JSON body in a POST to /notification and returns
 * nothing; failures surface as ThorServiceException.
 */
package com.telvivo.webui.service.notification;

import com.telvivo.commons.exception.ThorServiceException;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

@Path("/notification")
@Produces("application/json")
@Consumes("application/json")
public interface NotificationService {
	
	@POST
	public void notice(Notice notice) throws ThorServiceException;
}
