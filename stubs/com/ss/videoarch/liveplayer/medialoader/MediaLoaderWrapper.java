// Stand-in for the live player engine's media loader (com.ss.videoarch.liveplayer, not served):
// there is no cache loader here, only the log-service slot the callers clear.
package com.ss.videoarch.liveplayer.medialoader;

public class MediaLoaderWrapper {
    private static final MediaLoaderWrapper sInstance = new MediaLoaderWrapper();
    private Object mLogService;

    public static MediaLoaderWrapper getDataLoader() {
        return sInstance;
    }

    public void setLogService(Object logService) {
        mLogService = logService;
    }
}
