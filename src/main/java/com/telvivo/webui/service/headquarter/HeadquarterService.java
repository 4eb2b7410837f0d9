/*
 * Saves a Headquarter together with the operator's info, and reads one back without any key or
 * argument.
 */
package com.telvivo.webui.service.headquarter;

import com.telvivo.commons.entity.OperateInfo;
import com.telvivo.commons.exception.ThorServiceException;

public interface HeadquarterService {

	void save(Headquarter headquarter, OperateInfo operateInfo) throws ThorServiceException;

	Headquarter getHeadquarter() throws ThorServiceException;
}
