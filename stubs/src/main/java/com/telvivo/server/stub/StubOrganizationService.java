/* Part of the in-memory stand-in for the service server, which cannot be had here: not the server's code. */
package com.telvivo.server.stub;

import com.telvivo.commons.entity.OperateInfo;
import com.telvivo.commons.exception.ThorServiceException;
import com.telvivo.commons.query.QueryResult;
import com.telvivo.commons.query2.QueryDefinition2;
import com.telvivo.commons.util.ValueText;
import com.telvivo.webui.service.organization.Organization;
import com.telvivo.webui.service.organization.OrganizationService;
import com.telvivo.webui.service.organization.Organizations;
import com.telvivo.webui.service.organization.OrganizeAndRoleServerMsgs;
import com.telvivo.webui.service.organization.SOrganization;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.BiPredicate;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Organizations in memory. An organization's parent is its upper, else (for any but the enterprise
 * itself) its enterprise; trees and paths ("0000/01/0101") follow those links, and trees leave
 * disabled organizations out.
 */
public class StubOrganizationService implements OrganizationService {

	@Autowired
	private StubSettingsService settings;

	private final Map<String, Organization> organizations = new LinkedHashMap<String, Organization>();

	private final Map<String, BiPredicate<Organization, Object>> conditions = new HashMap<String, BiPredicate<Organization, Object>>();
	private final Map<String, Comparator<Organization>> orders = new HashMap<String, Comparator<Organization>>();

	public StubOrganizationService() {
		conditions.put(Organizations.CONDITION_ENTERPRISEENTITY_EQUALS, (o, v) -> v.equals(o.getEnterprise()));
		conditions.put(Organizations.CONDITION_CODE_EQUALS, (o, v) -> v.equals(o.getCode()));
		conditions.put(Organizations.CONDITION_NAME_LIKE, (o, v) -> Stubs.contains(o.getName(), v));
		conditions.put(Organizations.CONDITION_STORETYPE_EQUALS, (o, v) -> v.equals(o.getStoreType()));
		conditions.put(Organizations.CONDITION_ISLEAF, (o, v) -> v.equals(o.getIsLeaf()));
		conditions.put(Organizations.CONDITION_ENABLE_EQUALS, (o, v) -> v.equals(o.isEnabled()));
		conditions.put(Organizations.CONDITION_PATH_LIKE, (o, v) -> Stubs.contains(path(o), v));
		orders.put(Organizations.ORDER_BY_CODE, Stubs.by(Organization::getCode));
		orders.put(Organizations.ORDER_BY_NAME, Stubs.by(Organization::getName));
		orders.put(Organizations.ORDER_BY_ENABLE, Stubs.by(Organization::isEnabled));
		orders.put(Organizations.ORDER_BY_STORETYPE, Stubs.by(Organization::getStoreType));
	}

	private String text(String key) {
		return settings.serverText(Organizations.MODULEID, key, OrganizeAndRoleServerMsgs.defaultMsg);
	}

	@Override
	public synchronized String save(Organization org, OperateInfo operateInfo) throws ThorServiceException {
		for (Organization other : organizations.values()) {
			if (other.getCode() != null && other.getCode().equals(org.getCode()) && !other.getUuid().equals(org.getUuid()))
				throw new ThorServiceException(text(OrganizeAndRoleServerMsgs.organizationsAlreadyModification), org.getCode());
		}
		Organization saved = Stubs.copy(org);
		if (saved.getUuid() == null) {
			saved.setUuid(Stubs.newUuid());
		} else if (!organizations.containsKey(saved.getUuid())) {
			throw new ThorServiceException(text(OrganizeAndRoleServerMsgs.specifiedOrganizationExist));
		}
		organizations.put(saved.getUuid(), saved);
		return saved.getUuid();
	}

	@Override
	public synchronized QueryResult<Organization> query(QueryDefinition2 definition) throws IllegalArgumentException {
		List<Organization> all = new ArrayList<Organization>();
		for (String uuid : organizations.keySet()) {
			all.add(find(uuid));
		}
		return Stubs.query(all, definition, conditions, orders);
	}

	/** A copy of the stored organization with its uppers as they stand now. */
	private Organization find(String uuid) {
		Organization org = Stubs.copy(organizations.get(uuid));
		if (org != null && org.getUpper() != null) org.setUpper(find(org.getUpper().getUuid()));
		return org;
	}

	@Override
	public synchronized Organization get(String uuid) {
		return find(uuid);
	}

	@Override
	public synchronized Organization getByCode(String code) {
		for (Organization org : organizations.values()) {
			if (org.getCode() != null && org.getCode().equals(code)) return find(org.getUuid());
		}
		return null;
	}

	@Override
	public synchronized Organization getByAuthentication(String authentication) {
		for (Organization org : organizations.values()) {
			if (org.getAuthentication() != null && org.getAuthentication().equals(authentication)) return find(org.getUuid());
		}
		return null;
	}

	@Override
	public synchronized void disable(String uuid, OperateInfo operateInfo) throws ThorServiceException {
		stored(uuid).setEnabled(false);
	}

	@Override
	public synchronized void enable(String uuid, OperateInfo operateInfo) throws ThorServiceException {
		stored(uuid).setEnabled(true);
	}

	private Organization stored(String uuid) throws ThorServiceException {
		Organization org = organizations.get(uuid);
		if (org == null) throw new ThorServiceException(text(OrganizeAndRoleServerMsgs.specifiedOrganizationExist));
		return org;
	}

	private String parentUuid(Organization org) {
		if (org.getUpper() != null) return org.getUpper().getUuid();
		return org.getUuid().equals(org.getEnterprise()) ? null : org.getEnterprise();
	}

	/** The codes from the top down, joined by "/". */
	private String path(Organization org) {
		Organization parent = parentUuid(org) == null ? null : organizations.get(parentUuid(org));
		return parent == null ? org.getCode() : path(parent) + "/" + org.getCode();
	}

	@Override
	public synchronized SOrganization getTree(String parent) throws ThorServiceException {
		return tree(stored(parent), false);
	}

	@Override
	public synchronized SOrganization getAreaTree(String enterprise) throws ThorServiceException {
		return tree(stored(enterprise), true);
	}

	private SOrganization tree(Organization org, boolean areasOnly) {
		SOrganization node = new SOrganization();
		node.setId(org.getUuid());
		node.setText(org.getName());
		node.getAttribute().put("storeType", org.getStoreType());
		for (Organization child : organizations.values()) {
			if (child.isEnabled() && org.getUuid().equals(parentUuid(child)) && !(areasOnly && child.getIsLeaf()))
				node.getChildren().add(tree(child, areasOnly));
		}
		return node;
	}

	@Override
	public synchronized List<ValueText> getStoreTypes(String enterprise) {
		TreeSet<String> types = new TreeSet<String>();
		for (Organization org : organizations.values()) {
			if (enterprise.equals(org.getEnterprise()) && org.getStoreType() != null && !org.getStoreType().isEmpty())
				types.add(org.getStoreType());
		}
		List<ValueText> storeTypes = new ArrayList<ValueText>();
		for (String type : types) {
			storeTypes.add(new ValueText(type, type));
		}
		return storeTypes;
	}
}
