/*
 * Base fragment for the membership screens. onCreateView inflates a shared frame with background,
 * logo and back button, places the subclass's view from getChildView inside it, binds the shared
 * views and loads the themed images. A throttled back button pops the fragment. A
 * CompositeDisposable owned by the fragment collects subscriptions until onDestroy.
 * shouldShowBackButton keeps the button's visibility and the back-press result in step.
 */
package com.cydara.bbcmembership.layout.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.R2;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.model.TVBID_MembershipFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class TVBID_BaseContentFragment extends TVBID_MembershipFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView, so these fields are null inside getChildView and
     * before onCreateView.
     */
    @BindView(R2.id.tvbid_logoImageView)
    ImageView tvbid_logoImageView;
    @BindView(R2.id.tvbid_bgImageView)
    ImageView tvbid_bgImageView;
    @BindView(R2.id.tvbid_backButton)
    ImageButton tvbid_backButton;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Starts false, meaning back presses are not consumed until shouldShowBackButton(false) is
     * called.
     */
    private boolean isBackIntercepted = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tvbid_base_content_fragment, container, false);
        FrameLayout frameLayout = view.findViewById(R.id.tvbid_contentLayout);
        // The child view is created and attached before ButterKnife.bind. Subclasses must
        // therefore not touch the base fields from getChildView.
        frameLayout.addView(getChildView());
        ButterKnife.bind(this, view);
        Glide.with(getActivity()).load(TVBID_Utils.getBackground(getActivity())).into(tvbid_bgImageView);
        Glide.with(getActivity()).load(TVBID_Utils.getIcon2(getActivity())).into(tvbid_logoImageView);

        // Throttling drops rapid repeat taps so one burst pops at most once. The subscription is
        // tracked in compositeDisposable.
        TVBID_ViewUtils.applyThrottle(tvbid_backButton, view1 -> pop(), compositeDisposable);
        return view;
    }

    protected abstract View getChildView();

    /**
     * Must be called after onCreateView, because getViewLifecycleOwner throws while no view
     * exists. Tying the observer to the view lifecycle stops it when the view is destroyed. A null
     * view model is ignored.
     */
    protected void bindLoading(TVBID_ViewModel viewModel) {
        if (viewModel != null) {
            viewModel.getIsLoading().observe(getViewLifecycleOwner(),
                                             (isLoading) -> checkActivityAndShowLoading(isLoading));
        }
    }

    protected void addToDisposable(Disposable disposable){
        if (compositeDisposable != null){
            compositeDisposable.add(disposable);
        }
    }

    protected CompositeDisposable getCompositeDisposable(){
        return compositeDisposable;
    }

    @Override
    public void onDestroy() {
        if(compositeDisposable != null){
            // clear() cancels the held subscriptions but leaves the container usable, unlike
            // dispose(). This runs in onDestroy, not onDestroyView.
            compositeDisposable.clear();
        }
        super.onDestroy();
    }

    protected void shouldShowBackButton(boolean isShow) {
        // Hiding the button also flips the back-press result, so the two never disagree; for
        // example, shouldShowBackButton(false) gives a GONE button and a return value of true.
        isBackIntercepted = !isShow;
        tvbid_backButton.setVisibility(isShow ? View.VISIBLE:View.GONE);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns true only while the back button is hidden.
        return isBackIntercepted;
    }
}
