/*
 * Shows a full-screen, frameless dialog from the tvbid_dialog_access_card layout on a
 * tvbid_dialog_background colored window, which closes when its close button is tapped;
 * onCreateView calls ButterKnife.bind, which wires that button to closeButtonClicked through the
 * companion binding class.
 */
package com.cydara.bbcmembership.layout.register.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydara.bbcmembership.R;

public class TVBID_AccessCardNumberDialogFragment extends DialogFragment {
    public static TVBID_AccessCardNumberDialogFragment newInstance() {
        return new TVBID_AccessCardNumberDialogFragment();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is created, so that STYLE_NO_FRAME and the Holo
        // Light theme apply to it.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.tvbid_dialog_access_card, container);
        ButterKnife.bind(this, view);
        final int bgColor = getResources().getColor(R.color.tvbid_dialog_background);
        // Assumes the fragment is shown as a dialog, since getDialog() returns null when it is
        // embedded as a plain fragment.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(bgColor));
        return view;
    }

    @OnClick(R.id.tvbid_ib_close)
    void closeButtonClicked() {
        dismiss();
    }
}
