/* Part of the in-memory stand-in for the service server, which cannot be had here: not the server's code. */
package com.telvivo.server.stub;

import com.telvivo.commons.entity.OperateInfo;
import com.telvivo.webui.service.organization.auth.EntityAuthorization;
import com.telvivo.webui.service.organization.auth.EntityAuthorizationService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Entity authorization records, one for each entity class. */
public class StubEntityAuthorizationService implements EntityAuthorizationService {

	private final Map<String, EntityAuthorization> byEntityClass = new LinkedHashMap<String, EntityAuthorization>();

	@Override
	public synchronized String save(EntityAuthorization entityAuthorization, OperateInfo operateInfo) {
		EntityAuthorization saved = Stubs.copy(entityAuthorization);
		EntityAuthorization known = byEntityClass.get(saved.getEntityClass());
		if (saved.getUuid() == null) saved.setUuid(known != null ? known.getUuid() : Stubs.newUuid());
		byEntityClass.put(saved.getEntityClass(), saved);
		return saved.getUuid();
	}

	@Override
	public synchronized List<EntityAuthorization> getAll() {
		List<EntityAuthorization> all = new ArrayList<EntityAuthorization>();
		for (EntityAuthorization ea : byEntityClass.values()) {
			all.add(Stubs.copy(ea));
		}
		return all;
	}

	@Override
	public synchronized EntityAuthorization getByEntityClass(String entityClass) {
		return Stubs.copy(byEntityClass.get(entityClass));
	}
}
