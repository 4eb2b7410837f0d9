/* Part of the in-memory stand-in for the service server, which cannot be had here: not the server's code. */
package com.telvivo.server.stub;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.telvivo.commons.entity.OperateInfo;
import com.telvivo.commons.exception.ThorServiceException;
import com.telvivo.commons.util.OptionItem;
import com.telvivo.webui.http.LangContext;
import com.telvivo.webui.service.ipapk.Ipapk;
import com.telvivo.webui.service.ipapk.IpapkService;
import com.telvivo.webui.service.ipapk.IpapkType;
import com.telvivo.webui.service.message.Message;
import com.telvivo.webui.service.message.MessageService;
import com.telvivo.webui.service.system.FSystem;
import com.telvivo.webui.service.system.SystemService;
import com.telvivo.webui.service.tenantds.TenantDSConfig;
import com.telvivo.webui.service.tenantds.TenantDSConfigService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The services that answer from the stand-in's settings file, /stub-server.json: registered
 * tenants, the system, the app package URLs, and message overrides by module, type ("client" or
 * "server") and language.
 */
public class StubSettingsService implements TenantDSConfigService, MessageService, SystemService, IpapkService {

	/** The settings file's form. */
	public static class Settings {
		public List<TenantDSConfig> tenants = new ArrayList<TenantDSConfig>();
		public FSystem system;
		public Map<String, String> ipapk = new HashMap<String, String>();
		public Map<String, Map<String, Map<String, Map<String, String>>>> messages = new HashMap<String, Map<String, Map<String, Map<String, String>>>>();
		public Map<String, Map<String, List<OptionItem>>> comboMessages = new HashMap<String, Map<String, List<OptionItem>>>();
	}

	private final Settings settings;

	public StubSettingsService() throws IOException {
		try (InputStream in = StubSettingsService.class.getResourceAsStream("/stub-server.json")) {
			settings = new ObjectMapper().readValue(in, Settings.class);
		}
		for (TenantDSConfig tenant : settings.tenants) {
			if (tenant.getUuid() == null) tenant.setUuid(Stubs.newUuid());
		}
	}

	@Override
	public synchronized void save(TenantDSConfig config, OperateInfo info) {
		TenantDSConfig saved = Stubs.copy(config);
		TenantDSConfig known = find(config.getAuthentication());
		if (known != null) {
			settings.tenants.remove(known);
			saved.setUuid(known.getUuid());
		}
		if (saved.getUuid() == null) saved.setUuid(Stubs.newUuid());
		settings.tenants.add(saved);
	}

	@Override
	public synchronized List<TenantDSConfig> getAll() {
		List<TenantDSConfig> all = new ArrayList<TenantDSConfig>();
		for (TenantDSConfig tenant : settings.tenants) {
			all.add(Stubs.copy(tenant));
		}
		return all;
	}

	@Override
	public synchronized TenantDSConfig getByAuthentication(String authentication) {
		return Stubs.copy(find(authentication));
	}

	private TenantDSConfig find(String authentication) {
		for (TenantDSConfig tenant : settings.tenants) {
			if (tenant.getAuthentication() != null && tenant.getAuthentication().equals(authentication)) return tenant;
		}
		return null;
	}

	/** The overrides of the module's messages of that type in the request's language. */
	@Override
	public Map<String, String> get(String moduleId, Integer type) {
		String lang = LangContext.getLang() == null ? "zh-CN" : LangContext.getLang();
		Map<String, String> texts = new HashMap<String, String>();
		Map<String, Map<String, Map<String, String>>> module = settings.messages.get(moduleId);
		Map<String, Map<String, String>> byLang = module == null ? null
				: module.get(Message.TYPE_CLIENT.equals(type) ? "client" : "server");
		if (byLang != null && byLang.get(lang) != null) texts.putAll(byLang.get(lang));
		return texts;
	}

	@Override
	public Map<String, List<OptionItem>> getComboMessage(String moduleId) {
		Map<String, List<OptionItem>> combos = new HashMap<String, List<OptionItem>>();
		if (settings.comboMessages.get(moduleId) != null) combos.putAll(settings.comboMessages.get(moduleId));
		return combos;
	}

	/** A server text of the module: its override in the request's language, else the default. */
	String serverText(String moduleId, String key, Map<String, String> defaults) {
		String text = get(moduleId, Message.TYPE_SERVER).get(key);
		return text != null ? text : defaults.get(key);
	}

	@Override
	public FSystem getSystem() {
		return Stubs.copy(settings.system);
	}

	@Override
	public Ipapk getIpapkInfo(IpapkType type) throws ThorServiceException {
		String url = settings.ipapk.get(type.name());
		if (url == null) throw new ThorServiceException("未配置{0}安装包", type.name());
		Ipapk ipapk = new Ipapk();
		ipapk.setType(type);
		ipapk.setBackgroundUrl(url);
		return ipapk;
	}
}
