/*
 * Contract for terms rows read back by TVBID_TermsViewUtils: a selection map and an isMC flag.
 */
package com.cydara.bbcmembership.layout.common;

import java.util.Map;

public interface TermsCheckBoxBase {
    boolean isMC();
    Map<String, String> getSelectedResult();
}
