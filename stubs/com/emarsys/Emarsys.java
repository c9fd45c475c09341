/*
 * Everything stays on the device: the Emarsys SDK sends the contact, the push token and tracked
 * carts to its servers, while this stub only writes them to preferences.
 */
package com.emarsys;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.emarsys.config.EmarsysConfig;
import com.emarsys.mobileengage.api.event.EventHandler;
import com.emarsys.predict.api.model.PredictCartItem;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Emarsys SDK (not served). setup keeps the configuration (a later setup without an
 * application keeps the earlier one); the contact, the push token and the last tracked cart are kept
 * in the application's "emarsys_sdk" preferences; the in-app and push event handlers are kept here,
 * and NotificationOpenedReceiver hands an opened push to the push event handler.
 */
public class Emarsys {
    private static Application application;
    private static EmarsysConfig config;
    private static final Push push = new Push();
    private static final Predict predict = new Predict();
    private static final InApp inApp = new InApp();

    public static void setup(EmarsysConfig emarsysConfig) {
        if (emarsysConfig.application != null) {
            application = emarsysConfig.application;
        }
        config = emarsysConfig;
    }

    private static SharedPreferences store() {
        if (application == null) {
            throw new IllegalStateException("Emarsys.setup has not been given an application");
        }
        return application.getSharedPreferences("emarsys_sdk", Context.MODE_PRIVATE);
    }

    public static void setContact(String contact) {
        store().edit().putString("contact", contact).putInt("contact_field_id", config.contactFieldId).apply();
    }

    public static void clearContact() {
        store().edit().remove("contact").remove("contact_field_id").apply();
    }

    public static Push getPush() {
        return push;
    }

    public static Predict getPredict() {
        return predict;
    }

    public static InApp getInApp() {
        return inApp;
    }

    public static class Push {
        EventHandler notificationEventHandler;

        public void setPushToken(String token) {
            store().edit().putString("push_token", token).apply();
        }

        public void clearPushToken() {
            store().edit().remove("push_token").apply();
        }

        public void setNotificationEventHandler(EventHandler handler) {
            notificationEventHandler = handler;
        }
    }

    public static class Predict {
        public void trackCart(List<PredictCartItem> items) {
            JSONArray cart = new JSONArray();
            try {
                for (PredictCartItem item : items) {
                    cart.put(new JSONObject().put("item", item.itemId).put("price", (double) item.price)
                            .put("quantity", item.quantity));
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            store().edit().putString("cart", cart.toString()).apply();
        }
    }

    public static class InApp {
        /**
         * Nothing in this stub ever calls this handler, whereas the SDK calls it when an in-app
         * message raises an event.
         */
        private EventHandler eventHandler;

        public void setEventHandler(EventHandler handler) {
            eventHandler = handler;
        }
    }
}
