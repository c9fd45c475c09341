/*
 * Configures the Emarsys SDK and sends it push, contact and Predict cart data. The constructor
 * copies its credentials into static fields, so every instance and the static transaction method
 * share whatever the latest constructor call stored. Construct the helper before calling the other
 * methods, because they read those fields. initEmarsysSdk runs the first setup, and setPushToken
 * repeats setup before it sets the contact.
 */
package hk.com.cydara.bigbigshop.gatagmanager;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.emarsys.Emarsys;
import com.emarsys.config.EmarsysConfig;
import com.emarsys.predict.api.model.PredictCartItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EmarsysTrackingHelper {

    private static final String TAG = EmarsysTrackingHelper.class.getSimpleName();

    protected static Context context;

    public static String appCode = "";
    public static String appPassword = "";
    public static String merchantId = "";
    public static int contactFieldId = 0;



    public EmarsysTrackingHelper(Context context, String emarsys_mobile_engage_appCode, String emarsys_mobile_engage_appPassword, String merchantID, int org_contactFieldID) {
        this.context = context;
        appCode = emarsys_mobile_engage_appCode;
        appPassword = emarsys_mobile_engage_appPassword;
        merchantId = merchantID;
        contactFieldId = org_contactFieldID;

    }

    public  void initEmarsysSdk (Application application) {

        // Only null credentials or a zero contact field skip setup; empty strings, which are the
        // field defaults, pass this check.
        if (appCode==null || appPassword == null || contactFieldId == 0){
            return;
        }

        // Initiate singleton instance
        Emarsys.setup(new EmarsysConfig.Builder().application(application)
                .mobileEngageApplicationCode(appCode)
                .contactFieldId(contactFieldId)
                .predictMerchantId(merchantId).build());

        Log.d(TAG, "setup: MobileEngage=====" +  appCode );
    }


    public boolean setPushToken(String fcm_token, String userId, Application application) {

        // Empty credentials or a zero contact field return false before any SDK call.
        if (appCode.isEmpty() || appPassword.isEmpty()|| contactFieldId == 0){
            return false;
        }

        // A null or whitespace-only token clears the registered push token instead.
        if (fcm_token != null && !fcm_token.trim().isEmpty()){
            Log.e(TAG, "Emarsys setPushToken: ");
            Emarsys.getPush().setPushToken(fcm_token);
        } else {
             Emarsys.getPush().clearPushToken();
        }

        // This repeated setup carries only the application and contact field, and the contact is
        // set after it.
        Emarsys.setup(new EmarsysConfig.Builder().application(application)
                .contactFieldId(contactFieldId)
                .build());

        Emarsys.setContact(userId);

        return true;
    }

    public boolean setUserId(String userId){
      Emarsys.setContact(userId);

        Log.e(TAG, "setUserId: " + userId );

        return true;
    }

    /**
     * Only checks that the app code and password are non-empty; no SDK call is made.
     */
    public boolean loginAsGuest(){
        if (appCode.isEmpty() || appPassword.isEmpty()){
            return false;
        }

        return true;
    }



    /**
     * Expects content as a JSON array of objects with item, price and quantity keys; for example
     * [{"item":"A1","price":12.5,"quantity":2}] becomes one cart item A1 priced 12.5f with
     * quantity 2.
     */
    public static void sendEmarsysPredictTransaction(String orderName, String content) {
        try {

            List<PredictCartItem> cartItems = new ArrayList<PredictCartItem>();

            JSONArray contentArray = new JSONArray(content);

            for (int i = 0; i < contentArray.length(); i++) {
                JSONObject contentObject = contentArray.getJSONObject(i);

                String itemName = contentObject.getString("item");
                double itemPrice = contentObject.getDouble("price");
                int itemQuantity = contentObject.getInt("quantity");

                PredictCartItem cartItem = new PredictCartItem(itemName, (float) itemPrice, itemQuantity);
                cartItems.add(cartItem);
            }

            Emarsys.getPredict().trackCart(cartItems);
        } catch (Exception e) {
            // Any parse error, such as a missing key, ends the call here, so no cart is tracked.
            e.printStackTrace();
        }
    }

}
