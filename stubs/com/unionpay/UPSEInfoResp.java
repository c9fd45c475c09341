// Stand-in for the UnionPay SDK's UPSEInfoResp (not served by any registry): the error code that
// com.unionpay.b.c and f report on a timeout.
package com.unionpay;

public class UPSEInfoResp {
    public static final String ERROR_TIMEOUT = "timeout";
}
