// Stand-in for the UnionPay SDK's log helper com.unionpay.utils.j (not served by any registry).
package com.unionpay.utils;

import android.util.Log;

public class j {
    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
