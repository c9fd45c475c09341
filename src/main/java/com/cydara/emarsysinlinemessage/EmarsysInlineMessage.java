/*
 * Wraps an inline in-app message view in a frame layout and relays its event, completion and close
 * callbacks to one replaceable listener. Every constructor runs init, which inflates the layout,
 * stretches the embedded WebView to fill its parent and installs the callbacks; setViewId then
 * asks the inner view to load a message. Callbacks that arrive while no listener is set are
 * dropped.
 */
package com.cydara.emarsysinlinemessage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.emarsys.inapp.ui.InlineInAppView;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class EmarsysInlineMessage extends FrameLayout {

  /**
   * Looked up by id in the inflated layout, so it is set once init has run.
   */
  InlineInAppView inlineInAppView;
  private InlineMessageListener inlineMessageListener;

  public EmarsysInlineMessage(Context context) {
    super(context);
    init();
  }

  public EmarsysInlineMessage(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public EmarsysInlineMessage(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    LayoutInflater.from(getContext()).inflate(R.layout.messageview, this);
    inlineInAppView = findViewById(R.id.inlineInAppView);
    inlineInAppView.setVisibility(View.VISIBLE);
    // Assumes the inner view's first child is a WebView, otherwise the cast throws; the same
    // reference is read later for the content height.
    WebView webView = (WebView) inlineInAppView.getChildAt(0);
    webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    inlineInAppView.setOnAppEventListener((eventName, object) -> {
      if (inlineMessageListener != null) {
        try {
          // getJSONObject throws when "payload" is missing or not an object, so such events never
          // reach the listener.
          inlineMessageListener.onEvent(eventName, object.getJSONObject("payload"));
        } catch (JSONException e) {
          // events without a JSON "payload" are ignored
        }
      }
      // The callback's result type is Kotlin's Unit, so the lambda returns its single instance.
      return Unit.INSTANCE;
    });
    inlineInAppView.setOnCompletionListener((errorCause) -> {
      if (inlineMessageListener != null) {
        // errorCause is not inspected: the listener gets the WebView's content height whether or
        // not loading failed.
        inlineMessageListener.onComplete(webView.getContentHeight());
      }
    });
    inlineInAppView.setOnCloseListener(() -> {
      if (inlineMessageListener != null) {
        inlineMessageListener.onClose();
      }
      return Unit.INSTANCE;
    });
  }

  public void setViewId(String viewId) {
    inlineInAppView.loadInApp(viewId);
  }

  public void setInlineMessageListener(InlineMessageListener listener) {
    this.inlineMessageListener = listener;
  }

  public interface InlineMessageListener {
    void onEvent(String event, JSONObject payload);
    void onComplete(int height);
    void onClose();
  }
}
