/*
 * Builds the login and callback URLs of the two ISP logins and chooses which of them the login
 * screen offers. ASTRO gets paths on the API host, and any other JwtType gets SingTel's URLs from
 * TVBID_Utils; both use "jwt" as the token name.
 */
package com.cydara.bbcmembership.components;

import android.app.Activity;

import com.cydara.bbcmembership.Membership;
import com.cydara.bbcmembership.components.utils.StorerHelper;
import com.cydara.bbcmembership.model.ISPLoginParams;
import com.cydara.bbcmembership.model.enums.ShowISPLogin;

import java.util.ArrayList;
import java.util.List;

/** Which ISP logins the login screen offers, and where each one's page is. */
public class TVBID_ISPLoginOptions {
    public static ISPLoginParams getISPLoginParam(Activity activity, Membership.JwtType jwtType) {
        if (jwtType == Membership.JwtType.ASTRO) {
            // Built first because it is also the value of the login URL's callback_url query,
            // appended as it is with no encoding.
            String callback = TVBID_Utils.getApiHost(activity, "/frontend/isp/astro/callback");
            return new ISPLoginParams(TVBID_Utils.getApiHost(activity, "/frontend/isp/astro/login?callback_url=" + callback),
                    callback, "jwt", jwtType);
        }
        return new ISPLoginParams(TVBID_Utils.getSingTelLoginUrl(activity), TVBID_Utils.getSingTelCallbackUrl(activity), "jwt", jwtType);
    }

    /** SingTel is offered in Singapore and Astro in Malaysia, each when the app's settings show it. */
    public static List<ShowISPLogin> getDisplayISPLoginSettings(Activity activity, String countryCode) {
        StorerHelper storerHelper = new StorerHelper(activity);
        List<ShowISPLogin> result = new ArrayList<>();
        // A null country shows the option whenever the setting allows it; "sg" also matches
        // because case is ignored, while "MY" hides SingTel.
        if (storerHelper.shouldShowSingTelLogin() && (countryCode == null || "SG".equalsIgnoreCase(countryCode))) {
            result.add(ShowISPLogin.SHOW_SINGTEL_LOGIN);
        }
        if (storerHelper.shouldShowAstroLogin() && (countryCode == null || "MY".equalsIgnoreCase(countryCode))) {
            result.add(ShowISPLogin.SHOW_ASTRO_LOGIN);
        }
        // SingTel comes before Astro; the list is empty when neither applies.
        return result;
    }
}
