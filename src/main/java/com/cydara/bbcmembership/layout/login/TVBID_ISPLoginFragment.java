/*
 * Builds its view through TVBID_MembershipFragment.onCreateView and then applies this class's
 * ButterKnife bindings to that view.
 */
package com.cydara.bbcmembership.layout.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.cydara.bbcmembership.model.TVBID_MembershipFragment;

public class TVBID_ISPLoginFragment extends TVBID_MembershipFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow the super call because it searches the view that the call returns;
        // the same view is returned unchanged.
        ButterKnife.bind(this, view);

        return view;
    }

}
