// Stand-in for the media SDK's app-log engine interface (com.prirovio.common, not served).
package com.prirovio.common.applog;

import com.prirovio.common.Parameter;

import org.json.JSONObject;

public interface IAppLogEngine {
    void onUpload(String key, JSONObject msg);

    String getDeviceID();

    String getUUID();

    void addDataObserver(IApplogObserver observer);

    Parameter getConfig();

    void onResume();

    void onPause();
}
