/*
 * Common contract for profile checks: true means the JSON profile passes.
 */
package com.cydara.bbcmembership.model.validator;

import org.json.JSONObject;

public interface TVBID_ProfileValidator {
    boolean validateProfile(JSONObject profile);
}
