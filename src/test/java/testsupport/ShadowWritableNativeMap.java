/*
 * Robolectric shadow that swaps WritableNativeMap's native storage for a per-instance HashMap.
 * Each put writes its key and value there, and values(map) hands that map to a test. A later put
 * of the same key overwrites the earlier value, and putNull keeps the key with a null value.
 */
package testsupport;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.HashMap;
import java.util.Map;

/**
 * React Native's part in a test: a native map (what Arguments.makeNativeMap returns) keeps its
 * entries in a Java map, read with values(map). Use with instrumentedPackages = "com.facebook.react.bridge".
 */
@Implements(WritableNativeMap.class)
public class ShadowWritableNativeMap {
    private final Map<String, Object> values = new HashMap<>();

    public static Map<String, Object> values(Object nativeMap) {
        return ((ShadowWritableNativeMap) Shadow.extract(nativeMap)).values;
    }

    @Implementation
    protected void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    @Implementation
    protected void putDouble(String key, double value) {
        values.put(key, value);
    }

    @Implementation
    protected void putInt(String key, int value) {
        values.put(key, value);
    }

    @Implementation
    protected void putNull(String key) {
        values.put(key, null);
    }

    @Implementation
    protected void putString(String key, String value) {
        values.put(key, value);
    }

    @Implementation
    protected void putMap(String key, ReadableMap value) {
        // A nested native map is stored as its own live Java map, not a copy, so
        // values(outer).get(key) is a Map that also shows later puts to the inner map.
        values.put(key, value instanceof WritableNativeMap ? values(value) : value);
    }

    @Implementation
    protected void putArray(String key, ReadableArray value) {
        values.put(key, value);
    }
}
