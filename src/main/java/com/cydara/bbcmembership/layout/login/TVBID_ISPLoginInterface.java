package com.cydara.bbcmembership.layout.login;

import com.cydara.bbcmembership.Membership;
import com.cydara.bbcmembership.model.ISPLoginParams;

/** A view that runs an ISP's login page and hands back the token it returns. */
public interface TVBID_ISPLoginInterface {
    /**
     * The fields of ISPLoginParams, given one by one.
     */
    void showLogin(Membership.JwtType jwtType, String portalLoginUrl, String callbackUrl, String tokenName, ISPLoginCallbackAction action);

    /**
     * The same login, with its fields bundled.
     */
    void showLogin(ISPLoginParams params, ISPLoginCallbackAction action);

    /** Told the ISP's token once its login page reaches the callback. */
    interface ISPLoginCallbackAction {
        void onISPLoginCallback(Membership.JwtType loginType, String accessToken);
    }
}
