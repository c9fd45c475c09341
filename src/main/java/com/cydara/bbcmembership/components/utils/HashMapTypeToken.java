package com.cydara.bbcmembership.components.utils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/** Gson type of a JSON object read as a map. */
public class HashMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
