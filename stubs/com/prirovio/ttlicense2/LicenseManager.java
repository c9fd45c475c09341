package com.prirovio.ttlicense2;

import android.content.Context;

/**
 * Stand-in for the live engine's licence manager, a licence check: no licence can be had here, so
 * every licence that is added is refused through onLicenseLoadError.
 */
public class LicenseManager {
    public interface Callback {
        void onLicenseLoadSuccess(String id, String filePath);

        void onLicenseLoadError(String id, Exception e, boolean isRetrying);

        void onLicenseLoadRetry(String id);

        void onLicenseUpdateSuccess(String id, String filePath);

        void onLicenseUpdateError(String id, Exception e, boolean isRetrying);

        void onLicenseUpdateRetry(String id);
    }

    private static LicenseManager instance;

    public static void init(Context context) {
        instance = new LicenseManager();
    }

    public static LicenseManager getInstance() {
        return instance;
    }

    public void addLicense(String uri, Callback callback) {
        callback.onLicenseLoadError(uri, new Exception("licence refused: " + uri), false);
    }
}
