// Stand-in for the Alipay security SDK's LogUploadTask (not served by any registry): runs one upload.
package com.alipay.security.mobile.module.logs;

public class LogUploadTask implements Runnable {
    private final LogFileManager manager;

    public LogUploadTask(LogFileManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        LogFileManager.triggerUpload(manager);
    }
}
