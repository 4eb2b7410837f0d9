/*
 * Carries one tenant's data-source settings: a tenant string, an authentication string and a
 * DataSourceConfig. sample fills an instance with a fixed tenant and the result of
 * DataSourceConfig.sample(). main writes that instance to standard output as JSON through
 * Jackson's ObjectMapper.
 */
package com.telvivo.webui.service.tenantds;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.telvivo.commons.entity.StandardEntity;
import com.telvivo.webui.dsrouting.DataSourceConfig;

public class TenantDSConfig extends StandardEntity {

	private static final long serialVersionUID = 8637980386416065072L;

	private String tenant;
	
	private String authentication;

	/**
	 * Set when the object is created, so a new instance returns a non-null DataSourceConfig until
	 * setDsConfig replaces it.
	 */
	private DataSourceConfig dsConfig = new DataSourceConfig();

	public String getTenant() {
		return tenant;
	}

	public void setTenant(String tenant) {
		this.tenant = tenant;
	}

	public DataSourceConfig getDsConfig() {
		return dsConfig;
	}

	public void setDsConfig(DataSourceConfig dsConfig) {
		this.dsConfig = dsConfig;
	}

	public static TenantDSConfig sample(){
		TenantDSConfig config = new TenantDSConfig();
		config.setTenant("123123");
		config.setDsConfig(DataSourceConfig.sample());
		return config;
	}
	
	public static void main(String[] args) throws Exception{
		ObjectMapper om = new ObjectMapper();
		System.out.println(om.writeValueAsString(TenantDSConfig.sample()));
	}

	public String getAuthentication() {
		return authentication;
	}

	public void setAuthentication(String authentication) {
		this.authentication = authentication;
	}

}
