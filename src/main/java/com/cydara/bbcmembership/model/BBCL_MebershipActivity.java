package com.cydara.bbcmembership.model;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cydara.bbcmembership.Membership;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.layout.login.TVBID_LoginFragment;
import com.cydara.bbcmembership.layout.verify.TVBID_MobileVerificationResultReceiver;

import java.util.List;

/**
 * The membership screens' host. It opens on the login screen with its launch extras as the
 * screen's arguments; the screens return the caller's result ("json") themselves. Leaving it by
 * back returns an empty result, which the caller takes as a cancel.
 */
public class BBCL_MebershipActivity extends AppCompatActivity {

    /** A login screen that the other screens can fill in before returning to it. */
    public interface LoginFragmentInterface {
        void prefillMobile(String countryCode, String mobile);

        void prefillEmail(String email);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tvbid_activity_membership);
        showHomeFragment();
    }

    protected void showHomeFragment() {
        // The tag lookup stops a second login screen being added when the fragment manager has
        // restored one.
        if (null == findFragment(TVBID_LoginFragment.class)) {
            TVBID_LoginFragment fragment = TVBID_LoginFragment.newInstance("");
            // The launch extras replace whatever arguments newInstance set.
            fragment.setArguments(getIntent().getExtras());
            loadRootFragment(R.id.tvbid_fragmentLayout, fragment);
        }
    }

    public <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        // Screens are tagged with their class name when added, so the class name finds its
        // instance.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
        // A missing or differently typed fragment gives null.
        return fragmentClass.isInstance(fragment) ? fragmentClass.cast(fragment) : null;
    }

    public void loadRootFragment(int containerId, Fragment fragment) {
        // commitNow adds the login screen before onCreate returns; it is not on the back stack, so
        // back at the root leaves.
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commitNow();
    }

    public void showLoading() {
        findViewById(R.id.tvbid_loadingLayout).setVisibility(View.VISIBLE);
    }

    public void stopLoading() {
        findViewById(R.id.tvbid_loadingLayout).setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // The newest visible membership screen is asked first, and only that one; if it declines,
        // the host handles back.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof TVBID_MembershipFragment && !fragment.isHidden()) {
                if (((TVBID_MembershipFragment) fragment).onBackPressedSupport()) return;
                break;
            }
        }
        onBackPressedSupport();
    }

    /** Back that no screen handled: the previous screen, or leave with no result. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            // The intent carries no "json", which the caller takes as a cancel.
            setResult(RESULT_CANCELED, new Intent());
            finish();
        }
    }

    /** Hands the mobile verification outcome to the screens waiting for it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the superclass.
        if (requestCode != Membership.INTENT_MOBILE_VERIFY) return;
        // Every receiver fragment is told, hidden ones included.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TVBID_MobileVerificationResultReceiver) {
                TVBID_MobileVerificationResultReceiver receiver = (TVBID_MobileVerificationResultReceiver) fragment;
                if (resultCode == RESULT_OK) {
                    receiver.onMobileVerifySuccess("");
                } else {
                    receiver.onMobileVerifyError("", "", null);
                }
            }
        }
    }
}
