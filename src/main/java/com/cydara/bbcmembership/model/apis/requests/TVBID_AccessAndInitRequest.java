/*
 * Carries a device token and a language as a UseCase.Param; the fields have package access, with
 * no setters or constructor.
 */
package com.cydara.bbcmembership.model.apis.requests;

import com.cydara.bbcmembership.domain.UseCase;

public class TVBID_AccessAndInitRequest implements UseCase.Param {

    String deviceToken;
    String deviceLanguage;

    public String getDeviceLanguage() {
        return deviceLanguage;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
