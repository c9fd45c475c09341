/*
 * Supplies terms-of-service entries as TVBID_TermsTextItem objects for a Context and EU check
 * result. Each call creates and returns a separate ArrayList that the caller owns and may change.
 */
package com.cydara.bbcmembership.layout.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TVBID_EUTNCHelper {
    private static boolean isEU = true;
    int euCheckResult;

    public static List<TVBID_TermsTextItem> getEUTOS(Context context,
                                                     int euCheckResult) {
        List<TVBID_TermsTextItem> result = new ArrayList<>();

        return result;
    }
}
