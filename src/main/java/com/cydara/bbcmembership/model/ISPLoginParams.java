/*
 * Immutable holder of the portal URL, callback URL, JWT key name and JWT type given at
 * construction. The getters return them as given, nulls included, because nothing is checked.
 */
package com.cydara.bbcmembership.model;

import com.cydara.bbcmembership.Membership;

/** Where an ISP (SingTel, Astro) login page is and how its JWT comes back. */
public class ISPLoginParams {
    private final String portalLoginUrl;
    private final String callbackUrl;
    private final String jwtKeyName;
    private final Membership.JwtType jwtType;

    public ISPLoginParams(String portalLoginUrl, String callbackUrl, String jwtKeyName, Membership.JwtType jwtType) {
        this.portalLoginUrl = portalLoginUrl;
        this.callbackUrl = callbackUrl;
        this.jwtKeyName = jwtKeyName;
        this.jwtType = jwtType;
    }

    public String getPortalLoginUrl() {
        return portalLoginUrl;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getJwtKeyName() {
        return jwtKeyName;
    }

    public Membership.JwtType getJwtType() {
        return jwtType;
    }
}
