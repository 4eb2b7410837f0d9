/*
 * Contract with a single method, getSystem, that hands callers an FSystem instance.
 */
package com.telvivo.webui.service.system;

public interface SystemService {

	public FSystem getSystem();

}
