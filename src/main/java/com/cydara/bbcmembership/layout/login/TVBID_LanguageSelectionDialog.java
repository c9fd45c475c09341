/*
 * Bottom sheet that lists languages from stored config and broadcasts a change when the user picks
 * a language other than the current device language. Construction inflates the layout, binds
 * views, parses the stored JSON list into languageList, then builds the RecyclerView with a
 * LanguageSelectionAdapter. The adapter's click callback compares the tapped language with the
 * stored "device_language" value, sends a local languageUpdate broadcast only when they differ,
 * and dismisses the dialog in either case.
 */
package com.cydara.bbcmembership.layout.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydara.bbcmembership.Membership;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.apiUtil.ExceptionLogWrapper;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.components.utils.Storer;

import java.lang.reflect.Type;
import java.util.List;

public class TVBID_LanguageSelectionDialog extends BottomSheetDialog {

    @BindView(R2.id.tvbid_languageOptions)
    RecyclerView tvbid_languageOptions;

    @BindView(R2.id.tvbid_btnCancel)
    RelativeLayout tvbid_btnCancel;

    private List<String> languageList;

    public TVBID_LanguageSelectionDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public TVBID_LanguageSelectionDialog(@NonNull Context context, int theme) {
        super(context, theme);
        initView();
    }

    protected TVBID_LanguageSelectionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    @OnClick(R2.id.tvbid_btnCancel)
    void cancelOnClick() {
        dismiss();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.tvbid_dialog_language_selection, null);
        setContentView(view);
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            ExceptionLogWrapper.log(e);
        }

        // bind for a dialog searches the window's decor view, so it must run after setContentView.
        ButterKnife.bind(this);

        // The list must be loaded first, because the adapter keeps the languageList reference it
        // is given. If nothing is stored or parsing fails, languageList stays null.
        getLanguageList();
        populateView();
    }

    private void populateView() {
        tvbid_languageOptions.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        tvbid_languageOptions.setLayoutManager(layoutManager);

        LanguageSelectionAdapter adapter = new LanguageSelectionAdapter(languageList, (v, pos) -> {
            // pos indexes the same list the adapter displays, and both sides are compared as enum
            // values.
            Membership.Languages language = Membership.Languages.fromString(languageList.get(pos));
            Membership.Languages currentLanguage = TVBID_Utils.localeToMembershipLanguage(new Storer(getContext()).get("device_language"));
            // Don't need to trigger update action if user click current language
            if (currentLanguage != language) {
                languageSelected(language);
            }

            dismiss();
        });
        tvbid_languageOptions.setAdapter(adapter);

        tvbid_languageOptions.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A 1-pixel bottom offset under each row leaves a thin gap that acts as a divider.
                outRect.bottom = 1;
                outRect.top = 0;
            }
        });
    }

    private void getLanguageList() {
        try {
            // The stored value is expected to be a JSON array of strings; for example, a
            // two-element array yields a two-item list.
            String languageListJson = new Storer(getContext()).get(Membership.ConfigKeys.LANGUAGE_LIST.toString());
            if (!TextUtils.isEmpty(languageListJson)) {
                Gson gson = new Gson();
                // The TypeToken keeps the List<String> element type that erasure would otherwise
                // lose, so Gson builds a list of strings.
                Type type = new TypeToken<List<String>>(){}.getType();
                languageList = gson.fromJson(languageListJson, type);
            }
        } catch (Exception e) {
            ExceptionLogWrapper.log(e);
        }
    }

    private void languageSelected(Membership.Languages language) {
        // LocalBroadcastManager delivers only to receivers in this process that are registered for
        // this action. The value is the enum's toString.
        Intent broadIntent = new Intent("TVBID_EVENT_BROADCAST");
        broadIntent.putExtra("eventType", "languageUpdate");
        broadIntent.putExtra("value", language.toString());
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(broadIntent);
    }

}
