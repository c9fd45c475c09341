/*
 * Recursively converts org.json trees into HashMaps and ArrayLists, and serializes any object to
 * JSON text with a default Gson.
 */
package com.cydara.bbcmembership.apiUtil;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Turns JSON into plain maps and lists, and objects into JSON text. */
public class JsonToMapUtil {
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws JSONException {
        // Converts recursively: {"a":[1,{"b":null}]} becomes {a=[1,{b=null}]}.
        if (value instanceof JSONObject) return toMap((JSONObject) value);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(toValue(array.get(i)));
            return list;
        }
        // JSONObject.NULL becomes Java null, so maps may hold null values; strings, numbers and
        // booleans pass through unchanged.
        return value == JSONObject.NULL ? null : value;
    }

    public static String toJSON(Object object) {
        // A new default Gson per call, which leaves out null fields.
        return new Gson().toJson(object);
    }
}
