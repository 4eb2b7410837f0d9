/*
 * Reads an organization from JSON as a bare string and builds an Organization that carries only
 * that string as its uuid, reversing what BelongOrgJsonSerializer writes.
 */
package com.telvivo.webui.service.user;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.telvivo.webui.service.organization.Organization;

import java.io.IOException;

public class BelongOrgJsonDeserializer extends JsonDeserializer<Organization> {
	@Override
	public Organization deserialize(JsonParser jp, DeserializationContext ctxt)
			throws IOException, JsonProcessingException {
		String value = jp.getValueAsString();
		// Only the uuid is filled in; every other Organization field keeps whatever the
		// no-argument constructor leaves.
		Organization organization = new Organization();
		organization.setUuid(value);

		return organization;
	}
}
