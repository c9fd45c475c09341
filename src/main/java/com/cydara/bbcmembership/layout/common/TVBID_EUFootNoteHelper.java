/*
 * Supplies footnote entries as a List of TVBID_TermsTextItem for a Context and EU check result.
 * Each call returns its own new ArrayList, so callers may modify it freely.
 */
package com.cydara.bbcmembership.layout.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TVBID_EUFootNoteHelper {
    private static boolean isEU = true;

    public static List<TVBID_TermsTextItem> getFootNotes(Context context, int euCheckResult) {
        List<TVBID_TermsTextItem> result = new ArrayList<>();
        return result;
    }
}
