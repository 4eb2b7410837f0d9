/*
 * Writes an Organization as a single JSON string holding just its uuid, so a nested organization
 * becomes a reference that BelongOrgJsonDeserializer can read back.
 */
package com.telvivo.webui.service.user;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.telvivo.webui.service.organization.Organization;

import java.io.IOException;

public class BelongOrgJsonSerializer extends JsonSerializer<Organization> {
	@Override
	public void serialize(Organization value, JsonGenerator jgen,
			SerializerProvider provider) throws IOException,
			JsonProcessingException {
		// All other fields of the organization are left out of the output, so a round trip keeps
		// only the uuid.
		jgen.writeString(value.getUuid());
	}
}
