/* Stand-in for the maker's library, which no registry serves: only the members this app calls, written from its callers. */
package com.telvivo.commons.json;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telvivo.commons.exception.ThorServiceException;

public class SerializeUtil {
	private static final ObjectMapper MAPPER = new ObjectMapper()
			.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

	public static <T> T deserialize(String json, Class<T> clazz) throws ThorServiceException {
		try {
			return MAPPER.readValue(json, clazz);
		} catch (Exception e) {
			throw new ThorServiceException(e);
		}
	}
}
