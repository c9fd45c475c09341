/*
 * Gates and submits chat comments typed into one EditText. initEditListener must run before the
 * other callbacks: it saves the field's input type and sets TYPE_NULL, which blocks typing.
 * onFocusChange restores that input type only when comments are enabled and the registration check
 * passes. A comment is sent through ServiceApi either on a send action or Enter key, or when a
 * newline appears in the text. After sending, the field is cleared and the keyboard hidden. The
 * toast text shown when comments are disabled starts as a built-in default and is replaced by
 * onLanguageChanged.
 */
package com.bytedance.live.sdk.player.listener;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.live.sdk.player.LanguageManager;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.Properties;

public class CommentEditTextListener implements
        View.OnFocusChangeListener, TextView.OnEditorActionListener,
        TextWatcher, LanguageManager.LanguageManagerListener {
    /**
     * Assigned only by initEditListener. onEditorAction and afterTextChanged always dereference
     * it, and onFocusChange does once comments are enabled and registered.
     */
    private EditText mEditText;
    /**
     * Input type captured before it is forced to TYPE_NULL, so focus can later restore the field's
     * real behaviour.
     */
    private int mInputType;
    private final ServiceApi mServiceApi;
    /**
     * Toast text for the disabled-comment case; onLanguageChanged overwrites it with the localized
     * value.
     */
    private String mSendCommentNoEnable = "主持人暂未开启互动聊天";

    public CommentEditTextListener(ServiceApi serviceApi) {
        mServiceApi = serviceApi;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // If registration fails, the input type is left as it was, so the field stays blocked
            // until a later focus passes both checks.
            if (mServiceApi.isCommentEnabled()) {
                if (mServiceApi.checkHasRegistered(v.getContext())) {
                    //recover to normal forbid status
                    mEditText.setInputType(mInputType);
                    //focus to mEditText
                    mEditText.requestFocus();
                    //show keyboard
                    UIUtil.showKeyBoard(mEditText.getContext());
                }
            } else {
                // Dropping focus stops the field from staying active while comments are disabled,
                // so each later tap triggers this check and toast again.
                v.clearFocus();
                Toast.makeText(v.getContext(), mSendCommentNoEnable, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Accepts either the IME send action or an Enter key event. Returning true consumes the
        // event even when nothing is sent.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
            if (!TextUtils.isEmpty(textView.getText())) {
                String content = textView.getText().toString();
                // Whitespace-only input such as "   " is consumed but neither sent nor cleared.
                if (TextUtils.isEmpty(content.trim())) {
                    return true;
                }
                mServiceApi.sendComment(content, textView.getContext());
                // Clearing re-enters afterTextChanged with an empty string, which has no newline,
                // so no second send happens.
                textView.setText("");
                //hide keyboard
                UIUtil.hideKeyBoard(mEditText.getContext(), mEditText);
            }
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String string = editable.toString();
        // A newline anywhere sends the text with every newline removed. For example, "hi\nthere"
        // is sent as "hithere", which covers a pasted line break or an Enter inserted by the
        // keyboard.
        if (string.indexOf('\n') != -1) {
            //filter "\n" String
            char[] array = string.toCharArray();
            StringBuilder builder = new StringBuilder();
            for (char c : array) {
                if (c != '\n') {
                    builder.append(c);
                }
            }
            string = builder.toString();
            mServiceApi.sendComment(string, mEditText.getContext());
            // This setText re-triggers afterTextChanged with "", which returns without sending.
            mEditText.setText("");
            //hide keyboard
            UIUtil.hideKeyBoard(mEditText.getContext(), mEditText);
        }
    }

    /**
     * Must be called with the target field before it receives focus, editor or text events,
     * because those callbacks use mEditText.
     */
    public void initEditListener(EditText editText) {
        mEditText = editText;
        //get mEditText original input type
        mInputType = mEditText.getInputType();
        //forbid input
        mEditText.setInputType(InputType.TYPE_NULL);
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE LanguageEnum, int direct, Properties prop) {
        // Reads the localized toast text from the send_comment_no_enable property.
        mSendCommentNoEnable = prop.getProperty("send_comment_no_enable");
    }
}
