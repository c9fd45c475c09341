/*
 * Carries a one-time token as a UseCase.Param; the constructor sets it to an empty string, so a
 * new instance's getter returns a non-null value.
 */
package com.cydara.bbcmembership.model.apis.requests;

import com.cydara.bbcmembership.domain.UseCase;

public class TVBID_LoginRequest implements UseCase.Param {
    String oneTimeToken;

    public TVBID_LoginRequest(){
        oneTimeToken = "";
    }

    public String getOneTimeToken() {
        return oneTimeToken;
    }
}
