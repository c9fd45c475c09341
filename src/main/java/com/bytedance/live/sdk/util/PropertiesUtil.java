package com.bytedance.live.sdk.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class PropertiesUtil {
    private static final String DIR = "/com/bytedance/live/sdk/language/";

    /**
     * Loads the UTF-8 texts of one language (its tag, e.g. "zh-Hans") bundled with the SDK; an
     * unknown tag gives empty properties.
     */
    public static Properties loadProperties(Context context, String name) {
        Properties properties = new Properties();
        // A missing file gives a null stream, which leaves the properties empty.
        // Try-with-resources closes the stream.
        try (InputStream in = PropertiesUtil.class.getResourceAsStream(DIR + name + ".properties")) {
            if (in != null) {
                // A UTF-8 reader is used because Properties.load on a raw stream assumes
                // ISO-8859-1.
                properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // A read error is logged, and whatever was loaded before it is still returned.
            Log.e("PropertiesUtil", "load " + name + " failed", e);
        }
        return properties;
    }
}
