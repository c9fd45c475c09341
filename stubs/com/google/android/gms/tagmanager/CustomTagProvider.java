package com.google.android.gms.tagmanager;

import java.util.Map;

/**
 * Stand-in for Google Tag Manager's custom function tag (not served): Tag Manager creates the tag
 * class named in its container and calls execute with the tag's parameters.
 */
public interface CustomTagProvider {
    void execute(Map<String, Object> parameters);
}
