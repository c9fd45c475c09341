/*
 * Asks the user for a nickname in a centred dialog bound to the CommentModel and CustomSettings.
 * The confirm button rejects empty or whitespace-only input with a toast. Otherwise it passes the
 * text to ConfirmCallback and closes the dialog. Confirm and close both go through dismiss, which
 * hides the soft keyboard first.
 */
package com.bytedance.live.sdk.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuInputNicknameDialogBinding;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.util.UIUtil;

public class InputNicknameDialog extends Dialog {

    private final CommentModel mCommentModel;
    private final ConfirmCallback mCallback;
    private EditText mNicknameEditView;
    /**
     * Toast text for blank input; the constructor always replaces this default with its argument.
     */
    private String mNickNameCannotBeBlank = "昵称不能为空！";

    public InputNicknameDialog(Context context, CommentModel commentModel, ConfirmCallback callback,String nickNameCannotBeBlank) {
        super(context);
        mCallback = callback;
        mCommentModel = commentModel;
        mNickNameCannotBeBlank = nickNameCannotBeBlank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window attributes are set before the content view; configDialog only touches the window.
        configDialog();
        TvuInputNicknameDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.tvu_input_nickname_dialog, null, false);
        setContentView(dialogBinding.getRoot());
        mNicknameEditView = findViewById(R.id.nickname_edit_view);
        dialogBinding.setCommentModel(mCommentModel);
        dialogBinding.setCustomSettings(CustomSettings.Holder.mSettings);

        dialogBinding.confirmBtn.setOnClickListener((it) -> {
            Editable text = mNicknameEditView.getText();
            // The trim is only for the check: "  Tom " passes and reaches the callback untrimmed,
            // while "   " is rejected.
            if(TextUtils.isEmpty(text)||text.toString().trim().length()==0){
                Toast.makeText(getContext(), mNickNameCannotBeBlank, Toast.LENGTH_SHORT).show();
            }else {
                mCallback.onConfirm(text.toString());
                UIUtil.hideKeyBoard(getContext(),mNicknameEditView);
                dismiss();
            }
        });

        dialogBinding.closeBtn.setOnClickListener((it) -> dismiss());

    }

    @Override
    public void dismiss() {
        // Runs for confirm, for the close button and for any other dismissal, so the keyboard is
        // hidden however the dialog closes; mNicknameEditView is only assigned in onCreate.
        UIUtil.hideKeyBoard(getContext(), mNicknameEditView);
        super.dismiss();
    }

    private void configDialog() {
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams dialogParams = dialogWindow.getAttributes();
        dialogParams.windowAnimations = R.style.PortraitInputDialogAnimation;
        dialogParams.gravity = Gravity.CENTER;
        // A negative y lifts the centred dialog 60 dp above the middle of the screen.
        dialogParams.y = (int) -UIUtil.dip2px(getContext(), 60);
        dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT;//这里可以更改dialog的宽和高
        dialogParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Asks for the soft keyboard to be shown whenever the window takes focus.
        dialogParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        dialogWindow.setAttributes(dialogParams);
    }


    /**
     * Receives the entered text exactly as typed, once it has passed the blank check.
     */
    public interface ConfirmCallback {
        void onConfirm(String nickname);
    }

}
