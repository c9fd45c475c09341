/*
 * Picks the newest completed log in a directory, sends its contents wrapped in a JSON object
 * through an HttpLogCollector, then deletes the older files. uploadLogs does the work under the
 * instance lock. triggerUpload exposes it statically, and startUploadThread hands this manager to
 * a LogUploadTask on a new thread. Files are ordered by sorting their names, and a file named for
 * today's yyyyMMdd date is never uploaded or deleted.
 */
package com.alipay.security.mobile.module.logs;

import com.alipay.security.mobile.module.util.LogReader;
import com.alipay.security.mobile.module.http.v2.HttpLogCollector;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Uploads the newest finished log file and deletes older local log files.
 */
public final class LogFileManager {

    public File            logDir   =  null;
    public HttpLogCollector           uploader =  null;

    public LogFileManager(String dirPath, HttpLogCollector collector) {
        logDir = new File(dirPath);
        this.uploader = collector;
    }

    /**
     * If building the JSON throws, this returns an empty string, so the uploader can be handed an
     * empty payload.
     */
    public static String buildErrorJson(String error) {
        JSONObject logjson = new JSONObject();
        try {
            logjson.put("type", "id");
            logjson.put("error", error);
        } catch (Exception e) {
            return "";
        }
        return logjson.toString();
    }

    public static void triggerUpload(LogFileManager manager) {
        manager.uploadLogs();
    }

    private synchronized void uploadLogs() {
        if (null == logDir) {
            return;
        }
        if (!logDir.exists() || !logDir.isDirectory()) {
            return;
        }
        String[] localLogs = logDir.list();
        if (localLogs.length == 0) {
            return;
        }
        List<String> logList = new ArrayList<String>();
        for (String logFile : localLogs) {
            logList.add(logFile);
        }
        Collections.sort(logList);
        String latestLog = logList.get(logList.size() - 1);
        // thresh counts how many of the sorted names, from the start, get deleted. For example,
        // with three files where the last is today's log, the middle file is uploaded and thresh
        // drops to 2.
        int thresh = logList.size(); // num of local log file when log upload start
        Date curDate = Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String name = format.format(curDate) + ".log";
        if (latestLog.equals(name)) {
            if (logList.size() < 2) {
                return;
            }
            else {
                latestLog = logList.get(logList.size() -2);
                thresh = thresh - 1;
            }
        }

        String content = LogReader.readLog(logDir.getAbsolutePath(), latestLog);
        String postContent = buildErrorJson(content);
        boolean uploaded = uploader.logCollect(postContent);

        // keep the log that could not be uploaded
        if (!uploaded) {
            // Lowering thresh by one spares the chosen file, which is always the last of the first
            // thresh names. In the example above, only the first file is then deleted.
            thresh = thresh - 1;
        }

        for (int i = 0; i < thresh; i++) {
            String file = logList.get(i);
            File rmFile = new File(logDir, file);
            rmFile.delete();
        }

    }

    public final void startUploadThread() {
        new Thread(new LogUploadTask(this)).start();
    }
}
