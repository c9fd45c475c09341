/*
 * Exposes the inline message view to React Native under the name EmarsysInlineMessage. A viewId
 * prop starts loading a message, and each created view gets a listener that turns its callbacks
 * into onEvent, onComplete and onClose events. These go to JavaScript through RCTEventEmitter,
 * addressed by the view's id. The two static helpers convert org.json payloads into React bridge
 * maps and arrays, recursing into nested values.
 */
package com.cydara.emarsysinlinemessage;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmarsysInlineMessageManager extends SimpleViewManager<EmarsysInlineMessage> {
  private static final String REACT_CLASS = "EmarsysInlineMessage";
  private static final String ON_EVENT_EVENT_NAME = "onEvent";
  private static final String ON_COMPLETE_EVENT_NAME = "onComplete";
  private static final String ON_CLOSE_EVENT_NAME = "onClose";

  /**
   * Called by React Native whenever the viewId prop is set; every call starts another load on the
   * view.
   */
  @ReactProp(name = "viewId")
  public void setViewId(final EmarsysInlineMessage inlineInAppView, final String viewId) {
    inlineInAppView.setViewId(viewId);
  }

  @Override
  protected EmarsysInlineMessage createViewInstance(final ThemedReactContext reactContext) {
    EmarsysInlineMessage emarsysInlineMessage = new EmarsysInlineMessage(reactContext);
    // The listener captures reactContext and the view itself, so each event is addressed by the
    // view's id as it is when the event fires.
    emarsysInlineMessage.setInlineMessageListener(new EmarsysInlineMessage.InlineMessageListener() {
      @Override
      public void onEvent(String event, JSONObject payload) {
        // If any nested value fails to convert, the whole event is dropped rather than sent as a
        // partial map.
        try {
          WritableMap writableMap = Arguments.createMap();
          writableMap.putString("event", event);
          writableMap.putMap("payload", jsonObjectToWritableMap(payload));
          reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(emarsysInlineMessage.getId(), ON_EVENT_EVENT_NAME, writableMap);
        } catch (JSONException e) {
          // payloads that cannot be converted are not sent
        }
      }

      @Override
      public void onComplete(int height) {
        WritableMap event = Arguments.createMap();
        event.putInt("height", height);
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(emarsysInlineMessage.getId(), ON_COMPLETE_EVENT_NAME, event);
      }

      @Override
      public void onClose() {
        // A close carries no data, so null is sent as the event body.
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(emarsysInlineMessage.getId(), ON_CLOSE_EVENT_NAME, null);
      }
    });

    return emarsysInlineMessage;
  }

  /**
   * Copies each key according to the runtime type of its value. Float and Double are tested before
   * Number, so fractional values keep their decimals while other numbers go through getInt;
   * objects and arrays recurse. For example {"a":1,"b":2.5,"c":null} gives a as int 1, b as double
   * 2.5 and c as null.
   */
  public static WritableMap jsonObjectToWritableMap(JSONObject jsonObject) throws JSONException {
    Iterator<String> iterator = jsonObject.keys();
    WritableMap writableMap = Arguments.createMap();
    while (iterator.hasNext()) {
      String key = iterator.next();
      Object value = jsonObject.get(key);
      if (value instanceof Float || value instanceof Double) {
        writableMap.putDouble(key, jsonObject.getDouble(key));
      } else if (value instanceof Number) {
        writableMap.putInt(key, jsonObject.getInt(key));
      } else if (value instanceof String) {
        writableMap.putString(key, jsonObject.getString(key));
      } else if (value instanceof JSONObject) {
        writableMap.putMap(key, jsonObjectToWritableMap(jsonObject.getJSONObject(key)));
      } else if (value instanceof JSONArray) {
        writableMap.putArray(key, jsonArrayToWritableArray(jsonObject.getJSONArray(key)));
      } else if (value == JSONObject.NULL) {
        writableMap.putNull(key);
      }
    }
    return writableMap;
  }

  /**
   * Mirrors jsonObjectToWritableMap for arrays and keeps element order; [1,["x"]] becomes an array
   * holding int 1 followed by a nested array with the string x.
   */
  public static WritableArray jsonArrayToWritableArray(JSONArray jsonArray) throws JSONException {
    WritableArray writableArray = Arguments.createArray();
    for (int i = 0; i < jsonArray.length(); i++) {
      Object value = jsonArray.get(i);
      if (value instanceof Float || value instanceof Double) {
        writableArray.pushDouble(jsonArray.getDouble(i));
      } else if (value instanceof Number) {
        writableArray.pushInt(jsonArray.getInt(i));
      } else if (value instanceof String) {
        writableArray.pushString(jsonArray.getString(i));
      } else if (value instanceof JSONObject) {
        writableArray.pushMap(jsonObjectToWritableMap(jsonArray.getJSONObject(i)));
      } else if (value instanceof JSONArray) {
        writableArray.pushArray(jsonArrayToWritableArray(jsonArray.getJSONArray(i)));
      } else if (value == JSONObject.NULL) {
        writableArray.pushNull();
      }
    }

    return writableArray;
  }

  @Nullable
  @Override
  public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
    // Registers the three names as direct events whose JavaScript prop names match them, so
    // receiveEvent with onEvent reaches an onEvent prop.
    return MapBuilder.<String, Object>builder()
        .put(ON_EVENT_EVENT_NAME, MapBuilder.of("registrationName", ON_EVENT_EVENT_NAME))
        .put(ON_COMPLETE_EVENT_NAME, MapBuilder.of("registrationName", ON_COMPLETE_EVENT_NAME))
        .put(ON_CLOSE_EVENT_NAME, MapBuilder.of("registrationName", ON_CLOSE_EVENT_NAME))
        .build();
  }

  @Override
  public String getName() {
    return REACT_CLASS;
  }
}
