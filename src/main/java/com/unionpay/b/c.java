/*
 * Routes messages by their what code to the b given at construction. Codes 1 and 4000 first clear
 * pending what-4 messages from a.i; 1 passes arg1 and obj to b.access$18200, 4 passes arg1 and
 * ERROR_TIMEOUT to it and then calls b.access$22600, and 4000 hands obj as a Bundle to
 * b.access$21100.
 */
package com.unionpay.b;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.unionpay.UPSEInfoResp;
import com.unionpay.utils.j;

final class c implements Handler.Callback {

    final b a;

    c(b owner) {
        this.a = owner;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                a.i.removeMessages(4);
                j.b("uppay", "msg error");
                b.access$18200(a, message.arg1, (String)message.obj);
                break;

            case 4:
                j.b("uppay", "timeout");
                b.access$18200(a, message.arg1, UPSEInfoResp.ERROR_TIMEOUT);
                b.access$22600(a);
                break;

            case 4000:
                a.i.removeMessages(4);
                Bundle bundle = (Bundle)message.obj;
                b.access$21100(a, bundle);
                break;

            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
