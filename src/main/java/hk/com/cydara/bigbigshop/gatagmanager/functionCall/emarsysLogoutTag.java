/*
 * Tag Manager custom tag that ignores its parameters and clears the current Emarsys contact,
 * undoing what the login tag sets.
 */
package hk.com.cydara.bigbigshop.gatagmanager.functionCall;

import com.emarsys.Emarsys;
import com.google.android.gms.tagmanager.CustomTagProvider;

import java.util.Map;

public class emarsysLogoutTag implements CustomTagProvider {
    @Override
    public void execute(Map<String, Object> rawParameters) {
        Emarsys.clearContact();
    }
}
