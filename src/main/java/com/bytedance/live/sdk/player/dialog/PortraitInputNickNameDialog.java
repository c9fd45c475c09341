/*
 * Shows a full-screen dialog for portrait layouts in which the user types a nickname, then passes
 * the text to a confirm callback and closes. onCreate resolves fonts, sizes and colors in two
 * passes: built-in defaults first, then any non-zero or non-null values from the shared
 * CustomSettings. It then binds the views, sizes the window, wires listeners and styles the views.
 * onLanguageChanged only stores localized strings and the hint text. show() pushes them onto the
 * views each time the dialog appears, and reapplies the light or dark theme from the comment
 * model.
 */
package com.bytedance.live.sdk.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.LanguageManager;
import com.bytedance.live.sdk.player.model.PortraitCommentModel;
import com.bytedance.live.sdk.player.view.span.CustomTypeFaceSpan;
import com.bytedance.live.sdk.util.ToastUtil;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.Properties;

/**
 * 竖屏场景用户输入昵称弹框
 */
public class PortraitInputNickNameDialog extends Dialog implements LanguageManager.LanguageManagerListener {

    private final Context mContext;
    private EditText mNickNameEditText;
    private TextView mHeadTextView;
    private TextView mConfirmBtn;
    private FrameLayout mDialogLayout;
    private InputNicknameDialog.ConfirmCallback mConfirmCallBack;
    private PortraitCommentModel mCommentModel;
    private ImageView mCloseBtn;
    private View mBgLayout;
    /**
     * Default texts used until onLanguageChanged replaces them with localized values; show()
     * writes them into the views each time.
     */
    private String mPleaseEnterNickNameText = "\u8bf7\u8f93\u5165\u6635\u79f0";
    private String mNickNameCannotBeBlankText = "\u6635\u79f0\u4e0d\u80fd\u4e3a\u7a7a\uff01";
    private String mConfirmText = "\u786e\u8ba4";

    /**
     * Localized hint chosen in onLanguageChanged; while null, the hint declared on the EditText in
     * the layout is used instead.
     */
    private String mNicknameDialogHintText;

    /**
     * Header, edit text and button sizes are in sp because TextView.setTextSize treats plain
     * numbers as sp; the hint size alone is stored in pixels.
     */
    private int mNicknameDialogHeadFontSize;

    private Typeface mNicknameDialogHeadFontStyle;

    private int mNickNameDialogEditTextFontSize;

    private Typeface mNicknameDialogEditTextFontStyle;

    private int mNicknameDialogHintFontSize;

    private Typeface mNicknameDialogHintFontStyle;

    private int mNicknameDialogButtonTextFontSize;

    private Typeface mNickNameDialogButtonTextFontStyle;

    private int mNickNameDialogButtonColor;

    private Drawable mNicknameDialogCloseButtonIcon;

    /**
     * Process-wide settings singleton; its zero or null getters mean "not customised" and leave
     * the defaults in place.
     */
    private final CustomSettings mCustomSettings;

    public PortraitInputNickNameDialog(Context context) {
        super(context);
        mContext = context;
        mCustomSettings = CustomSettings.Holder.mSettings;
    }

    /**
     * Dialog runs this once, on first show(), so views and styling exist only after the first
     * show; changeThemeColor here dereferences mCommentModel, so setCommentModel must be called
     * before that first show.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tvu_portrait_input_nickname_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Changes the window's live attributes object; configDialog commits it along with its own
        // changes through setAttributes.
        layoutParams.windowAnimations = R.style.PortraitInputDialogAnimation;

        // Defaults must come first so configCustomSetting can overwrite only the values that were
        // customised.
        configDefaultSetting();
        configCustomSetting();

        initVariable();
        configDialog();
        configEvent();
        configUI();

        changeThemeColor();
    }

    /**
     * The hint size is converted to pixels because AbsoluteSizeSpan in configUI and show() reads
     * its size as pixels; for example 14 sp at a 3x scale becomes 42 px.
     */
    private void configDefaultSetting() {
        mNicknameDialogHeadFontSize = 16;
        mNicknameDialogHeadFontStyle = Typeface.DEFAULT_BOLD;
        mNickNameDialogEditTextFontSize = 14;
        mNicknameDialogEditTextFontStyle = Typeface.DEFAULT;
        mNicknameDialogHintFontSize = (int)UIUtil.sp2px(mContext, 14);
        mNicknameDialogHintFontStyle = Typeface.DEFAULT;
        mNicknameDialogButtonTextFontSize = 14;
        mNickNameDialogButtonTextFontStyle = Typeface.DEFAULT;
        mNickNameDialogButtonColor = 0xff3370ff;
    }

    /**
     * Each check treats 0 or null as unset, so a customised size or color of exactly 0 cannot be
     * chosen. The close icon has no default and stays null unless set here.
     */
    private void configCustomSetting() {
        if (mCustomSettings.getNicknameDialogHeadFontSize() != 0) {
            mNicknameDialogHeadFontSize = mCustomSettings.getNicknameDialogHeadFontSize();
        }

        if (mCustomSettings.getNicknameDialogHeadFontStyle() != null) {
            mNicknameDialogHeadFontStyle = mCustomSettings.getNicknameDialogHeadFontStyle();
        }

        if (mCustomSettings.getNicknameDialogEditTextFontSize() != 0) {
            mNickNameDialogEditTextFontSize = mCustomSettings.getNicknameDialogEditTextFontSize();
        }

        if (mCustomSettings.getNicknameDialogEditTextFontStyle() != null) {
            mNicknameDialogEditTextFontStyle = mCustomSettings.getNicknameDialogEditTextFontStyle();
        }

        if (mCustomSettings.getNicknameDialogHintFontSize() != 0) {
            mNicknameDialogHintFontSize = (int)
                    UIUtil.sp2px(mContext, mCustomSettings.getNicknameDialogHintFontSize());
        }
        if (mCustomSettings.getNicknameDialogHintFontStyle() != null) {
            mNicknameDialogHintFontStyle = mCustomSettings.getNicknameDialogHintFontStyle();
        }

        if (mCustomSettings.getNicknameDialogButtonTextFontSize() != 0) {
            mNicknameDialogButtonTextFontSize = mCustomSettings.getNicknameDialogButtonTextFontSize();
        }

        if (mCustomSettings.getNicknameDialogButtonTextFontStyle() != null) {
            mNickNameDialogButtonTextFontStyle = mCustomSettings.getNicknameDialogButtonTextFontStyle();
        }

        if (mCustomSettings.getNicknameDialogButtonColor() != 0) {
            mNickNameDialogButtonColor = mCustomSettings.getNicknameDialogButtonColor();
        }

        if (mCustomSettings.getNicknameDialogCloseButtonIcon() != null) {
            mNicknameDialogCloseButtonIcon = mCustomSettings.getNicknameDialogCloseButtonIcon();
        }
    }

    private void initVariable() {
        mBgLayout = findViewById(R.id.dialog_bg_layout);
        mNickNameEditText = findViewById(R.id.nickname_edit_text);
        mHeadTextView = findViewById(R.id.register_head);
        mDialogLayout = findViewById(R.id.dialog_layout);
        mConfirmBtn = findViewById(R.id.confirm_btn);
        mCloseBtn = findViewById(R.id.close_btn);
    }

    /**
     * The transparent background and MATCH_PARENT size let the layout's own rounded panel and the
     * outer area fill the screen. The soft-input mode asks for the keyboard to appear when the
     * dialog opens.
     */
    private void configDialog() {
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        dialogWindow.setAttributes(lp);
    }

    private void configEvent() {
        mConfirmBtn.setOnClickListener(view -> {
            Editable text = mNickNameEditText.getText();
            // Rejects both empty and whitespace-only input; for example "  " trims to length 0 and
            // shows the toast. Accepted text is passed on untrimmed.
            if (!TextUtils.isEmpty(text) && text.toString().trim().length() != 0) {
                if (mConfirmCallBack != null) {
                    mConfirmCallBack.onConfirm(text.toString());
                }

                // Runs even when no callback is set, so confirming always closes the dialog once
                // the text is valid.
                dismiss();
            } else {
                ToastUtil.displayToastCenter(mContext, mNickNameCannotBeBlankText);
            }
        });

        // Hides the keyboard as soon as the field loses focus, for example when the dialog is
        // dismissed.
        mNickNameEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                UIUtil.hideKeyBoard(getContext(), mNickNameEditText);
            }
        });

        mNickNameEditText.setOnEditorActionListener((view, actionId, event) -> {
            // Only a hardware-style Enter key event triggers submit; IME action buttons that
            // deliver a null event fall through to return false and keep the default handling.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                String nickName = mNickNameEditText.getText().toString();
                if (nickName == null || TextUtils.isEmpty(nickName.trim())) {
                    ToastUtil.displayToastCenter(mContext, mNickNameCannotBeBlankText);
                    // Returns true in both branches so the Enter key is consumed and no newline is
                    // inserted.
                    return true;
                } else {
                    if (mConfirmCallBack != null) {
                        mConfirmCallBack.onConfirm(nickName);
                    }
                    dismiss();
                    return true;
                }
            }
            return false;
        });

        mCloseBtn.setOnClickListener(view -> dismiss());
        // The outer layout fills the window, so a tap outside the inner panel closes the dialog
        // without confirming.
        mDialogLayout.setOnClickListener(view -> dismiss());
    }

    private void configUI() {
        mHeadTextView.setTextSize(mNicknameDialogHeadFontSize);
        mHeadTextView.setTypeface(mNicknameDialogHeadFontStyle);

        mNickNameEditText.setTextSize(mNickNameDialogEditTextFontSize);
        mNickNameEditText.setTypeface(mNicknameDialogEditTextFontStyle);

        SpannableString spannableString;
        // At onCreate this field is set only if onLanguageChanged ran before the first show;
        // otherwise the layout's hint is restyled.
        if (mNicknameDialogHintText != null) {
            spannableString = new SpannableString(mNicknameDialogHintText);
        } else {
            spannableString = new SpannableString(mNickNameEditText.getHint());
        }

        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(mNicknameDialogHintFontSize);
        // The spans cover the whole hint, so size and typeface apply to every character.
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        CustomTypeFaceSpan customTypeFaceSpan = new CustomTypeFaceSpan(mNicknameDialogHintFontStyle);
        spannableString.setSpan(customTypeFaceSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        mNickNameEditText.setHint(spannableString);

        mConfirmBtn.setTextSize(mNicknameDialogButtonTextFontSize);
        mConfirmBtn.setTypeface(mNickNameDialogButtonTextFontStyle);

        // The cast requires the button background in the layout to be a shape drawable; the color
        // is set directly on that drawable.
        GradientDrawable drawable = (GradientDrawable) mConfirmBtn.getBackground();
        drawable.setColor(mNickNameDialogButtonColor);

        // Without a custom icon the layout's own close image is kept.
        if (mNicknameDialogCloseButtonIcon != null) {
            mCloseBtn.setImageDrawable(mNicknameDialogCloseButtonIcon);
        }
    }

    /**
     * 设置CommentModel
     *
     * @param commentModel 评论数据源
     */
    public void setCommentModel(PortraitCommentModel commentModel) {
        mCommentModel = commentModel;
    }

    /**
     * On the first call mDialogLayout is still null because onCreate has not run, and onCreate
     * applies the theme itself. On later calls the theme is refreshed here so a changed light or
     * dark mode takes effect.
     */
    @Override
    public void show() {
        if (mDialogLayout != null) {
            changeThemeColor();
        }
        super.show();
        // Requires the views to exist, which super.show() guarantees by running onCreate on the
        // first show.
        mNickNameEditText.requestFocus();

        // Texts are applied on every show so values from the latest onLanguageChanged appear even
        // while the dialog instance is reused.
        mConfirmBtn.setText(mConfirmText);
        mHeadTextView.setText(mPleaseEnterNickNameText);
        // Rebuilds the hint with the same spans as configUI so a hint that changed with the
        // language keeps the custom size and typeface.
        SpannableString spannableString;
        if (mNicknameDialogHintText != null) {
            spannableString = new SpannableString(mNicknameDialogHintText);
        } else {
            spannableString = new SpannableString(mNickNameEditText.getHint());
        }
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(mNicknameDialogHintFontSize);
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        CustomTypeFaceSpan customTypeFaceSpan = new CustomTypeFaceSpan(mNicknameDialogHintFontStyle);
        spannableString.setSpan(customTypeFaceSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mNickNameEditText.setHint(spannableString);
    }

    /**
     * 设置确定回调
     *
     * @param callback 回调接口
     */
    public void setConfirmCallBack(InputNicknameDialog.ConfirmCallback callback) {
        mConfirmCallBack = callback;
    }

    /**
     * Colors are fixed per theme: white panel with dark text for light, dark panel with white text
     * for dark. The casts require both backgrounds to be shape drawables in the layout.
     */
    private void changeThemeColor() {
        boolean isLightTheme = mCommentModel.isLightTheme();
        GradientDrawable bgDrawable = (GradientDrawable) mBgLayout.getBackground();
        int bgColor = isLightTheme ? 0xffffffff : 0xff26262a;
        bgDrawable.setColor(bgColor);

        int headColor = isLightTheme ? 0xff282f38 : 0xffffffff;
        mHeadTextView.setTextColor(headColor);

        int editColor = isLightTheme ? 0xff282f38 : 0xffffffff;
        mNickNameEditText.setTextColor(editColor);

        GradientDrawable editDrawable = (GradientDrawable) mNickNameEditText.getBackground();
        int editBgColor = isLightTheme ? 0xfff0f1f2 : 0x33000000;
        editDrawable.setColor(editBgColor);
        // The same drawable instance is set back after recoloring, and the panel background below
        // is handled the same way.
        mNickNameEditText.setBackground(editDrawable);

        mBgLayout.setBackground(bgDrawable);
    }

    @Override
    public void onLanguageChanged(
            LanguageManager.LANGUAGE language,
            int langIdx,
            Properties properties) {
        // Missing keys yield null, which would then be written into the views on the next show().
        mPleaseEnterNickNameText = properties.getProperty("please_enter_nick_name");
        mNickNameCannotBeBlankText = properties.getProperty("nick_name_cannot_be_blank");
        mConfirmText = properties.getProperty("confirm");

        String nicknameDialogHintText = CustomSettings.Holder.mSettings.getNicknameDialogHintText();
        if (nicknameDialogHintText != null) {
            // hint texts for all languages are joined with '|'
            String[] nicknameHintTextArray = nicknameDialogHintText.split("\\|");
            // The custom setting holds one hint per language joined with '|'. For example
            // "Name|Nom" with index 1 selects "Nom". An index of 2 or more leaves the previous
            // hint unchanged.
            int curLanguageIdx = CustomSettings.Holder.mSettings.getCurLanguageIdx(language.value);
            if (curLanguageIdx < nicknameHintTextArray.length) {
                mNicknameDialogHintText = nicknameHintTextArray[curLanguageIdx];
            }
        } else {
            // Used only when no custom hint string exists; the property file then supplies the
            // hint for this language.
            mNicknameDialogHintText = properties
                    .getProperty("nick_name_dialog_hint_text");
        }
    }
}
