/* Stand-in for the maker's library, which no registry serves: only the members this app calls, written from its callers. */
package com.telvivo.dsrouting;

/** The current tenant of this thread. */
public class TenantContext {
	private static final ThreadLocal<String> TENANT = new ThreadLocal<String>();

	public static void setTenant(String tenant) {
		TENANT.set(tenant);
	}

	public static String getTenant() {
		return TENANT.get();
	}

	public static void clear() {
		TENANT.remove();
	}
}
