// Stand-in for the UnionPay SDK's com.unionpay.b.b (not served by any registry): the owner whose
// handler and callbacks com.unionpay.b.c drives. It keeps the last result it was given.
package com.unionpay.b;

import android.os.Bundle;
import android.os.Handler;

public class b {
    public Handler i;
    int errorCode;
    String errorMessage;
    Bundle result;
    boolean timedOut;

    static void access$18200(b owner, int code, String message) {
        owner.errorCode = code;
        owner.errorMessage = message;
    }

    static void access$22600(b owner) {
        owner.timedOut = true;
    }

    static void access$21100(b owner, Bundle bundle) {
        owner.result = bundle;
    }
}
