// Stand-in for the UnionPay SDK's com.unionpay.b.e (not served by any registry): the owner whose
// handler and callbacks com.unionpay.b.f drives. It keeps the last result it was given.
package com.unionpay.b;

import android.os.Bundle;
import android.os.Handler;

public class e {
    public Handler i;
    int errorCode;
    String errorMessage;
    Bundle result;
    boolean timedOut;

    static void access$18200(e owner, int code, String message) {
        owner.errorCode = code;
        owner.errorMessage = message;
    }

    static void access$22600(e owner) {
        owner.timedOut = true;
    }

    static void access$21100(e owner, Bundle bundle) {
        owner.result = bundle;
    }
}
