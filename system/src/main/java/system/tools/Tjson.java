/*
 * Converts between JSON text and maps or lists of maps using one static Jackson ObjectMapper.
 * Parse and write failures are recorded in the given Status and return null instead of throwing.
 */
package system.tools;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import system.status.Status;
import system.status.StatusItem;

public class Tjson {
	private static final ObjectMapper mapper = new ObjectMapper();

	public static Map<String, Object> jsonToMap(String jsonString, Status st) {
		try {
			// The anonymous subclass keeps the generic type, so Jackson builds a HashMap with
			// String keys.
			TypeReference<HashMap<String, Object>> typeRef = new TypeReference<HashMap<String, Object>>() {
			};

			HashMap<String, Object> map = mapper.readValue(jsonString, typeRef);
			return map;
		} catch (IOException e) {
			st.addError(new StatusItem("JSON", "error while parsing JSON", null, e));
			return null;
		}
	}
	
	public static List<Map> jsonToListOfMaps(String jsonString, Status st) {
		try {
			// Each list element is read as a raw Map, and nested values keep Jackson's default
			// types.
			List<Map> list = mapper.readValue(jsonString, TypeFactory.defaultInstance().constructCollectionType(List.class, Map.class));
			return list;
		} catch (IOException e) {
			st.addError(new StatusItem("JSON", "error while parsing JSON-List", null, e));
			return null;
		}
	}

	@SuppressWarnings("rawtypes")
	public static String toJson(Map map, Status st) {
		// A null map returns null without adding a status entry.
		if (map == null)
			return null;
		try {
			String s = mapper.writeValueAsString(map);
			return s;
		} catch (JsonProcessingException e) {
			st.addError(new StatusItem(null, "error creating json", null, e));
			System.err.println(e);
			return null;
		}
	}

}
