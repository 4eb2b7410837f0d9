/* Part of the in-memory stand-in for the service server, which cannot be had here: not the server's code. */
package com.telvivo.server.stub;

import com.telvivo.commons.entity.OperateInfo;
import com.telvivo.webui.service.headquarter.Headquarter;
import com.telvivo.webui.service.headquarter.HeadquarterService;

/** The one headquarter record. */
public class StubHeadquarterService implements HeadquarterService {

	private Headquarter headquarter;

	@Override
	public synchronized void save(Headquarter headquarter, OperateInfo operateInfo) {
		Headquarter saved = Stubs.copy(headquarter);
		if (saved.getUuid() == null) saved.setUuid(this.headquarter != null ? this.headquarter.getUuid() : Stubs.newUuid());
		this.headquarter = saved;
	}

	@Override
	public synchronized Headquarter getHeadquarter() {
		return Stubs.copy(headquarter);
	}
}
