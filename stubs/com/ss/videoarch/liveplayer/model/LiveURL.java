// Stand-in for the live player engine's stream URL (com.ss.videoarch.liveplayer, not served).
package com.ss.videoarch.liveplayer.model;

public class LiveURL {
    public final String mainURL;
    public final String backupURL;
    public final String sdkParams;

    public LiveURL(String mainURL, String backupURL, String sdkParams) {
        this.mainURL = mainURL;
        this.backupURL = backupURL;
        this.sdkParams = sdkParams;
    }
}
