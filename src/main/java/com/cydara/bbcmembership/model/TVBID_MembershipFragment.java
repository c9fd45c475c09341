/*
 * Keeps a stack of membership screens in the parent fragment manager's container
 * `tvbid_fragmentLayout` and gives every screen the shared navigation, alert, loading and
 * terms-text helpers. `start` hides the current screen and adds the next one with a back-stack
 * entry named by its class, so a pop shows the hidden screen again with its views intact;
 * `startWithPop` and `backToLoginPage` build on this by popping synchronously before they look at
 * the container's top. The `getActivity` field is filled in `onAttach` and read by the alerts, the
 * loading toggle and the link openers, so those do nothing useful before attach. Terms items
 * become views whose clickable spans go through `onTermsClick`, which opens a web page or an email
 * for the span's action.
 */
package com.cydara.bbcmembership.model;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.components.TVBID_NetworkUtils;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.layout.common.TVBID_TermsOptionItem;
import com.cydara.bbcmembership.layout.common.TVBID_TermsTextItem;
import com.cydara.bbcmembership.layout.common.TVBID_TermsViewUtils;
import com.cydara.bbcmembership.layout.login.TVBID_LoginFragment;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterTNC;
import com.cydara.bbcmembership.model.apis.TVBID_LoginResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the membership screens. Each screen is stacked in its host's container by start: the
 * screen below is hidden and shown again on pop, and the host asks the top screen first on back.
 */
public class TVBID_MembershipFragment extends Fragment {

    /** The host activity, set while the screen is attached. */
    protected Activity getActivity;

    /**
     * Caches the host so the alert and link helpers can reach it without calling `getActivity()`
     * each time; until attach it is null and `showAlert` returns at once.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getActivity = getActivity();
    }

    /** True when this screen handled the back key. */
    public boolean onBackPressedSupport() {
        // The base screen consumes nothing; a subclass returns true only when it has dealt with
        // back itself.
        return false;
    }

    public void start(TVBID_MembershipFragment fragment) {
        FragmentManager fm = getParentFragmentManager();
        // `hide` rather than `replace` keeps this screen and its views alive under the new one, so
        // popping the entry restores it as it was. Tag and back-stack name are both the class
        // name, which `backToLoginPage` relies on to find the login screen by tag.
        // `commitAllowingStateLoss` lets the move happen even after the host has saved its state,
        // at the cost of the move not surviving a restore.
        fm.beginTransaction()
                .hide(this)
                .add(R.id.tvbid_fragmentLayout, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /** Opens the fragment in place of this screen. */
    public void startWithPop(TVBID_MembershipFragment fragment) {
        // Example: with login under register, register calling this for a done screen pops
        // register, finds login on top and lets login start the done screen, so back from done
        // lands on login and not on register.
        FragmentManager fm = getParentFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            // The pop has to be immediate so that `findFragmentById` below already sees the screen
            // that was under this one.
            fm.popBackStackImmediate();
        }
        Fragment top = fm.findFragmentById(R.id.tvbid_fragmentLayout);
        // With nothing popped, or with this screen still on top because it was the root and had no
        // back-stack entry, there is no screen to hide under, so the new one replaces the
        // container's content and still gets a back-stack entry.
        if (top instanceof TVBID_MembershipFragment && top != this) {
            ((TVBID_MembershipFragment) top).start(fragment);
        } else {
            replaceFragment(fragment, true);
        }
    }

    public void pop() {
        FragmentManager fm = getParentFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            // The guard leaves the root screen in place on an empty stack; this pop is
            // asynchronous, unlike the ones in `startWithPop` and `backToLoginPage`.
            fm.popBackStack();
        }
    }

    /**
     * Replacing removes whatever the container holds instead of hiding it, so screens replaced
     * this way lose their views; without the back-stack entry a later back cannot bring them back.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        androidx.fragment.app.FragmentTransaction transaction = getParentFragmentManager().beginTransaction()
                .replace(R.id.tvbid_fragmentLayout, fragment, fragment.getClass().getName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commitAllowingStateLoss();
    }

    /** Shows nothing once the screen is gone, as the alert below does once its activity finishes. */
    public void showAlert(String message) {
        // `getString` needs an attached context and throws otherwise, so the check must come
        // before it.
        if (!isAdded()) return;
        showAlert("", message, getString(R.string.bbcl_label_ok), null, null, null);
    }

    public void showAlert(String title, String message, String positive, DialogInterface.OnClickListener positiveListener,
                          String negative, DialogInterface.OnClickListener negativeListener) {
        // A dialog cannot be shown over a finishing activity's window, so the alert is dropped
        // rather than risking that failure.
        if (getActivity == null || getActivity.isFinishing()) return;
        // Not cancelable: the user must press one of the buttons; back or a touch outside does not
        // dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity).setMessage(message).setCancelable(false);
        // The one-argument form passes an empty title, which this check turns into an alert with
        // no title bar.
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        // A null label leaves that button out; a label with a null listener still adds a button
        // that only dismisses.
        if (positive != null) builder.setPositiveButton(positive, positiveListener);
        if (negative != null) builder.setNegativeButton(negative, negativeListener);
        builder.show();
    }

    public void showErrorAlert(Throwable throwable) {
        // Turns the error into the membership error response and shows only its message, so it
        // inherits the attach check of the one-argument form.
        showAlert(TVBID_NetworkUtils.throwable2TVBIDErrorResponse(getActivity, throwable).getMessage());
    }

    public void showErrorAlert(String title, String message) {
        if (!isAdded()) return;
        showAlert(title, message, getString(R.string.bbcl_label_ok), null, null, null);
    }

    public void checkActivityAndShowLoading(boolean show) {
        // Only the membership activity has a loading indicator; with any other host the call does
        // nothing.
        if (getActivity instanceof BBCL_MebershipActivity) {
            BBCL_MebershipActivity activity = (BBCL_MebershipActivity) getActivity;
            // Posting to the UI thread lets network callbacks on other threads call this; on the
            // UI thread the action runs at once.
            activity.runOnUiThread(show ? activity::showLoading : activity::stopLoading);
        }
    }

    /** Returns to the login screen, which decides what the login answer leads to. */
    public void checkLoginResponse(TVBID_LoginResponse response) {
        // When no login screen is in the manager, the response is dropped without any alert.
        TVBID_LoginFragment login = backToLoginPage();
        if (login != null) {
            login.checkLoginResponse(response);
        }
    }

    public void backToMobileLoginPage(String areaCode, String mobile) {
        TVBID_LoginFragment login = backToLoginPage();
        if (login != null) {
            login.prefillMobile(areaCode, mobile);
        }
    }

    public void backToEmailLoginPage(String email) {
        TVBID_LoginFragment login = backToLoginPage();
        if (login != null) {
            login.prefillEmail(email);
        }
    }

    private TVBID_LoginFragment backToLoginPage() {
        FragmentManager fm = getParentFragmentManager();
        // The tag lookup finds screens added by `start` or `replaceFragment`. The scan covers a
        // login screen added under another tag, and the last match in the manager's list wins.
        Fragment login = fm.findFragmentByTag(TVBID_LoginFragment.class.getName());
        if (login == null) {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment instanceof TVBID_LoginFragment) login = fragment;
            }
        }
        if (login == null) return null;
        // Each synchronous pop reverses one `start`, showing the screen below it again. Example:
        // login → forgot → sent pops sent (forgot shown, login still hidden), then forgot (login
        // shown), and stops. An empty stack also stops the loop, so the login screen may come back
        // still hidden.
        while (fm.getBackStackEntryCount() > 0 && login.isHidden()) {
            fm.popBackStackImmediate();
        }
        return (TVBID_LoginFragment) login;
    }

    /** Adds a checkbox for each option item and a text for each other item. */
    public void addTerms(LinearLayout container, List<TVBID_TermsTextItem> items) {
        // Views are added in list order, so the layout keeps the order of the terms.
        for (TVBID_TermsTextItem item : items) {
            if (item instanceof TVBID_TermsOptionItem) {
                TVBID_TermsOptionItem option = (TVBID_TermsOptionItem) item;
                TVBID_RegisterTNC view = new TVBID_RegisterTNC(container.getContext());
                updateTextViewWithTermText(view.tvbid_registerTNCTextView, item);
                // The option's item types go into the view's tag, and its opt-in and MC flags are
                // copied onto the checkbox view.
                view.setTag(option.getItemTypes());
                view.setOptIn(option.isOptIn());
                view.setMC(option.isMC());
                TVBID_TermsViewUtils.addTNCItem(container, view);
            } else {
                TextView textView = new TextView(container.getContext());
                textView.setTextAppearance(container.getContext(), R.style.TVBID_TextBasic);
                updateTextViewWithTermText(textView, item);
                TVBID_TermsViewUtils.addTNCItem(container, textView);
            }
        }
    }

    /** The keys that must be agreed to, from the required option items. */
    public String[] getCriteria(List<TVBID_TermsTextItem> items) {
        // Keys are gathered in item order with duplicates kept. A list with no option items gives
        // an empty array.
        List<String> criteria = new ArrayList<>();
        for (TVBID_TermsTextItem item : items) {
            if (item instanceof TVBID_TermsOptionItem) {
                criteria.addAll(((TVBID_TermsOptionItem) item).getCriteria());
            }
        }
        return criteria.toArray(new String[0]);
    }

    /** Shows the item's text with its clickable parts; no item (a text a screen lacks) leaves the view as it is. */
    public void updateTextViewWithTermText(TextView textView, TVBID_TermsTextItem item) {
        if (item == null) return;
        TVBID_TermsTextItem.ClickableItem[] clickableItems = item.getClickableItems();
        // The two arrays are parallel: text `i` is made clickable with listener `i`.
        String[] clickableTexts = new String[clickableItems.length];
        View.OnClickListener[] listeners = new View.OnClickListener[clickableItems.length];
        for (int i = 0; i < clickableItems.length; i++) {
            TVBID_TermsTextItem.ClickableItem clickable = clickableItems[i];
            clickableTexts[i] = clickable.getClickableText();
            // Each lambda captures its own `clickable`, so every span reports its own action; the
            // item's EU flag is read only when the span is clicked.
            listeners[i] = v -> onTermsClick(clickable, item.isEU());
        }
        TVBID_Utils.addBoldAndClickableSpan(textView, item.getTermsText(), item.getBoldTexts(), clickableTexts, listeners);
    }

    private void onTermsClick(TVBID_TermsTextItem.ClickableItem clickable, boolean isEU) {
        // Both kinds of privacy-notice action open the same page; any action not listed treats the
        // clickable's data as the address to open.
        switch (clickable.getAction()) {
            case SHOW_MEMBERSHIP_TNC:
                showTVBMembershipTNC();
                break;
            case SHOW_MEMBERSHIP_PN:
            case SHOW_TABBED_PN:
                showTVBPN(isEU);
                break;
            case SHOW_APP_PN:
                showLocalAppPN(isEU);
                break;
            case SHOW_MEMBERSHIP_COOKIE:
                TVBID_Utils.goToWebsite(getActivity, TVBID_Utils.getTVBMemberCookiesPolicy(getActivity));
                break;
            case SHOW_APP_COOKIE:
                TVBID_Utils.goToWebsite(getActivity, TVBID_Utils.getLocalAppCookiesPolicy(getActivity));
                break;
            case SEND_EMAIL:
                TVBID_Utils.sendEmail(getActivity, clickable.getData());
                break;
            default:
                TVBID_Utils.goToWebsite(getActivity, clickable.getData());
                break;
        }
    }

    public void showTVBMembershipTNC() {
        TVBID_Utils.goToWebsite(getActivity, TVBID_Utils.getGeneralTnc(getActivity));
    }

    public void showTVBPN(boolean isEU) {
        // The EU flag chooses the full privacy notice; otherwise the shorter PIC page is opened.
        TVBID_Utils.goToWebsite(getActivity, isEU ? TVBID_Utils.getTVBMemberPNFull(getActivity) : TVBID_Utils.getTVBMemberPIC(getActivity));
    }

    public void showLocalAppPN(boolean isEU) {
        TVBID_Utils.goToWebsite(getActivity, isEU ? TVBID_Utils.getLocalAppPNFull(getActivity) : TVBID_Utils.getLocalAppPic(getActivity));
    }
}
