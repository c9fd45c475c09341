// Stand-in for the Alipay security SDK's LogReader (not served by any registry): reads a log file.
package com.alipay.security.mobile.module.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class LogReader {
    public static String readLog(String dir, String name) {
        try {
            return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
