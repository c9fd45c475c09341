/*
 * Routes messages by their what code to the e given at construction. Codes 1 and 4000 first clear
 * pending what-4 messages from a.i; 1 passes arg1 and obj to e.access$18200, 4 passes arg1 and
 * ERROR_TIMEOUT to it and then calls e.access$22600, and 4000 hands obj as a Bundle to
 * e.access$21100.
 */
package com.unionpay.b;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.unionpay.UPSEInfoResp;
import com.unionpay.utils.j;

final class f implements Handler.Callback {

    final e a;

    f(e owner) {
        this.a = owner;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                a.i.removeMessages(4);
                j.b("uppay", "msg error");
                e.access$18200(a, message.arg1, (String)message.obj);
                break;

            case 4:
                j.b("uppay", "timeout");
                e.access$18200(a, message.arg1, UPSEInfoResp.ERROR_TIMEOUT);
                e.access$22600(a);
                break;

            case 4000:
                a.i.removeMessages(4);
                Bundle bundle = (Bundle)message.obj;
                e.access$21100(a, bundle);
                break;

            default:
                break;
        }
        // Returning false means the message is not marked handled, so the Handler still runs its
        // own handleMessage.
        return false;
    }
}
