// Stand-in for the Alipay security SDK's log uploader (not served by any registry): it has no
// server to send to, so no upload succeeds.
package com.alipay.security.mobile.module.http.v2;

public class HttpLogCollector {
    public boolean logCollect(String content) {
        return false;
    }
}
