/*
 * Holds the four JDBC settings of one tenant's database as a serializable bean with plain
 * accessors. sample returns a config filled with fixed values for a local MySQL database.
 */
package com.telvivo.webui.dsrouting;

import java.io.Serializable;

/**
 * A tenant's data source: JDBC driver, url, user and password.
 */
public class DataSourceConfig implements Serializable {
	private static final long serialVersionUID = 1L;

	private String driverClassName;
	private String url;
	private String username;
	private String password;

	/**
	 * Each call builds a new instance, so a caller may change what it returns without affecting
	 * later calls.
	 */
	public static DataSourceConfig sample() {
		DataSourceConfig config = new DataSourceConfig();
		config.setDriverClassName("com.mysql.jdbc.Driver");
		config.setUrl("jdbc:mysql://localhost:3306/thor");
		config.setUsername("thor");
		config.setPassword("thor");
		return config;
	}

	public String getDriverClassName() {
		return driverClassName;
	}

	public void setDriverClassName(String driverClassName) {
		this.driverClassName = driverClassName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
