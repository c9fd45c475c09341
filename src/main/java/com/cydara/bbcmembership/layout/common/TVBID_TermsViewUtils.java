/*
 * Builds the terms-and-conditions section of a form as rows added to a vertical LinearLayout, then
 * reads those rows back to produce submission data. Each add method creates a row view, attaches
 * bold clickable spans through TVBID_Utils and passes the row to addTNCItem, which sets full width
 * and a top margin. getSubmitParam and getNewsResult walk the same container's children and pick
 * out TermsCheckBoxBase and TVBID_TNCCheckboxGroup rows by type, so rows must be added before
 * either is called. Selected channel values are sorted into membership and app lists and turned
 * into API channel names by getMCChannelForApi.
 */
package com.cydara.bbcmembership.layout.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydara.bbcmembership.Membership;
import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.apiUtil.ExceptionLogWrapper;
import com.cydara.bbcmembership.apiUtil.TermsUtils;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterTNC;
import com.cydara.bbcmembership.layout.tnc.view.TVBID_TNCCheckboxGroup;
import com.cydara.bbcmembership.model.Constants;
import com.cydara.bbcmembership.model.TVBID_MembershipFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TVBID_TermsViewUtils {
    public static void addTNCCheckbox(LinearLayout container, String acceptedLabel,
                                         String[] values,
                                         String[] alias,
                                         View.OnClickListener[] listeners,
                                         String[] fieldName) {
        TVBID_RegisterTNC tvbid_registerTNC = new TVBID_RegisterTNC(container.getContext());
        TVBID_Utils.addBoldAndClickableSpan(tvbid_registerTNC.tvbid_registerTNCTextView, acceptedLabel, values, alias, listeners);
        // The tag holds the field names this row reports; setCorpAppTerms stores the same kind of
        // String array on its row.
        tvbid_registerTNC.setTag(fieldName);
        addTNCItem(container, tvbid_registerTNC);
    }

    public static void addTNCCheckboxGroup(LinearLayout container,
                                           boolean addMaster,
                                           CharSequence textContent,
                                           String[] boldContent,
                                           String[] alias,
                                           View.OnClickListener[] listeners,
                                           String[] channelNames,
                                           String[] channelValues,
                                           Boolean[] selectedState) {
        TVBID_TNCCheckboxGroup view = new TVBID_TNCCheckboxGroup(container.getContext());
        TVBID_Utils.addBoldAndClickableSpan(view.tncTextView, textContent, boldContent, alias, listeners);
        // channelNames, channelValues and selectedState go straight to the group, which builds its
        // checkboxes from them; addMaster is passed through unchanged.
        view.setCheckboxes(addMaster, channelNames, channelValues, null, selectedState);
        addTNCItem(container, view);
    }

    public static void addTNCTextView(LinearLayout container,
                                      CharSequence textContent,
                                      String[] boldContent,
                                      String[] alias,
                                      View.OnClickListener[] listeners) {
        Context context = container.getContext();
        TextView textView = new TextView(context);
        textView.setTextAppearance(context, R.style.TVBID_TextBasic);
        TVBID_Utils.addBoldAndClickableSpan(textView, textContent, boldContent, alias, listeners);
        addTNCItem(container, textView);
    }

    public static void addTNCItem(LinearLayout container, View view) {
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        Context context = container.getContext();
        // The top margin comes from the tvbid_terms_checkbox_margin_top dimension, cast to int and
        // passed through TVBID_Utils.dp2px, so every row added here gets the same spacing.
        layoutParams.topMargin = TVBID_Utils.dp2px(
                context,
                (int) context.getResources().getDimension(R.dimen.tvbid_terms_checkbox_margin_top));
        view.setLayoutParams(layoutParams);
        container.addView(view);
    }

    /**
     * Merges the selected results of every TermsCheckBoxBase row into one JSON object, where a key
     * from a later row overwrites the same key from an earlier one, then adds the channel flags. A
     * JSONException on one entry is logged and only that entry is skipped, so a partial object is
     * still returned.
     */
    public static JSONObject getSubmitParam(LinearLayout container) {
        JSONObject param = new JSONObject();
        int count = container.getChildCount();
        Map<String, String> selectedResult = new HashMap<>();
        for (int index = 0; index < count; index++) {
            View tncCheckbox = container.getChildAt(index);
            if (tncCheckbox instanceof TermsCheckBoxBase) {
                TermsCheckBoxBase tnc = (TermsCheckBoxBase) tncCheckbox;
                selectedResult = tnc.getSelectedResult();
            }
            for (Map.Entry<String, String> entry : selectedResult.entrySet()) {
                try {
                    param.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    ExceptionLogWrapper.log(e);
                }
            }
        }
        // Second pass over the same children: both flags start false and each is set if any
        // group's related fields hit its channel set, so two different groups can set both flags.
        boolean tvbMemberMCChecked = false;
        boolean appMCChecked = false;
        for (int index = 0; index < count; index++) {
            View tncCheckbox = container.getChildAt(index);
            if (tncCheckbox instanceof TVBID_TNCCheckboxGroup) {
                TVBID_TNCCheckboxGroup tnc = (TVBID_TNCCheckboxGroup) tncCheckbox;
                List<String> selectedKeys = tnc.getRelatedFields();
                // Each group is classified by the first field that belongs to a known channel set
                for (String key : selectedKeys) {
                    if (Constants.APP_MC_CHANNELS.contains(key)) {
                        appMCChecked = true;
                        break;
                    }
                    if (Constants.TVB_MEMBER_MC_CHANNELS.contains(key)) {
                        tvbMemberMCChecked = true;
                        break;
                    }
                }
            }
        }
        TermsUtils.updateParamForMCChannels(param, appMCChecked, tvbMemberMCChecked);
        return param;
    }

    /**
     * Returns a "1" or "0" string flag. Example: with app type "bigbigshop" and showNews true,
     * both sides are true so the result is "1"; with any other app type, showNews true gives "0"
     * and showNews false gives "1".
     */
    public static String checkNewsForLocalApp(Activity activity,
                                              boolean showNews) {
        Membership membership = new Membership(activity);
        String thisAppType = membership.getAppType();
        // The flag is taken as-is for this app type and inverted for all others
        boolean showNewsForCurrentApp = "bigbigshop".equals(thisAppType);
        return (showNews == showNewsForCurrentApp) ? "1" : "0";
    }

    /**
     * Puts three clickable phrases on the row's text, with listeners given in the same order as
     * the aliases: showTVBMembershipTNC, showTVBPN(false) and showLocalAppPN(false) on viewModel;
     * bold content is null here.
     */
    public static void setCorpAppTerms(
            TVBID_RegisterTNC tvbid_registerTNC,
            Context context,
            TVBID_MembershipFragment viewModel) {
        TVBID_Utils.addBoldAndClickableSpan(tvbid_registerTNC.tvbid_registerTNCTextView,
                context.getString(R.string.tvbid_tvbid_anywhere_tos_pic),
                null,
                new String[] {
                        context.getString(R.string.tvbid_clickable_tvb_member_toc),
                        context.getString(R.string.tvbid_clickable_tvb_member_pic),
                        context.getString(R.string.tvbid_clickable_tvb_anywhere_pic)
                },
                new View.OnClickListener[] {
                        (view) -> {
                            viewModel.showTVBMembershipTNC();
                        },
                        (view) -> {
                            viewModel.showTVBPN(false);
                        },
                        (view) -> {
                            viewModel.showLocalAppPN(false);
                        }
                });
        tvbid_registerTNC.setTag(new String[] {
                "acceptance_of_tos",
                "acceptance_of_pics",
                "acceptance_of_app_pics"
        });
    }

    /**
     * Returns true as soon as one key fails TVBID_Utils.requestNotOptedIn against the merged
     * result, and also when reading the JSON throws, so a JSON problem counts as not passing. An
     * empty key array returns false.
     */
    public static boolean notPassingCriteria(JSONObject mergedTncCriteriaResult, String[] tncKeysInCp) {
        try {
            for (String key : tncKeysInCp) {
                if (TVBID_Utils.requestNotOptedIn(mergedTncCriteriaResult, key)) {
                    return true;
                }
            }
            return false;
        } catch (JSONException e) {
            ExceptionLogWrapper.log(e);
            return true;
        }
    }

    /**
     * When membershipMCChecked is true, the result gets the selected values of every checkbox
     * group sorted into its two channel lists, and both news flags stay "0". Otherwise only the
     * news flags are filled, from rows whose isMC() is true; if several qualify the last one wins,
     * and a map lacking a key sets that flag to null.
     */
    public static NewsResult getNewsResult(
            boolean membershipMCChecked,
            LinearLayout tvbidTNCSection) {
        NewsResult newsResult = new NewsResult();
        if (membershipMCChecked) {
            updateMCSelections(
                    newsResult.appMCChannels,
                    newsResult.membershipMCChannels,
                    true,
                    tvbidTNCSection);
        } else {
            int count = tvbidTNCSection.getChildCount();
            for (int index = 0; index < count; index++) {
                View tncCheckbox = tvbidTNCSection.getChildAt(index);
                if (tncCheckbox instanceof TermsCheckBoxBase) {
                    TermsCheckBoxBase tnc = (TermsCheckBoxBase) tncCheckbox;
                    if (tnc.isMC()) {
                        Map<String, String> selectedResult = tnc.getSelectedResult();
                        newsResult.appNews =
                                selectedResult.get("acceptance_of_app_news");
                        newsResult.membershipNews =
                                selectedResult.get("acceptance_of_news");
                    }
                }
            }
        }
        return newsResult;
    }

    private static void updateMCSelections(List<String> appMCChannels,
                                           List<String> membershipMCChannels,
                                           boolean membershipMCChecked,
                                           LinearLayout container) {
        // Nothing is collected unless the flag is true; getNewsResult calls this only with true.
        if (!membershipMCChecked) {
            return;
        }
        List<String> mcSelections = new ArrayList<>();
        int count = container.getChildCount();
        for (int index = 0; index < count; index++) {
            View tncCheckbox = container.getChildAt(index);
            if (tncCheckbox instanceof TVBID_TNCCheckboxGroup) {
                TVBID_TNCCheckboxGroup tnc = (TVBID_TNCCheckboxGroup) tncCheckbox;
                mcSelections.addAll(tnc.getSelectedValues());
            }
        }
        // All groups' values are gathered first and then routed one by one, so each output list
        // keeps the order the groups and their values were read.
        for (String selected : mcSelections) {
            groupMCItems(membershipMCChannels, appMCChannels, selected);
        }
    }

    /**
     * The membership set is checked first, so a value found in both sets only goes to
     * membershipMCChannels; a value found in neither set is dropped.
     */
    public static void groupMCItems(List<String> membershipMCChannels, List<String> appMCChannels,
                                    String value) {
        if (Constants.TVB_MEMBER_MC_CHANNELS.contains(value)) {
            membershipMCChannels.add(TVBID_TermsViewUtils.getMCChannelForApi(value));
        } else if (Constants.APP_MC_CHANNELS.contains(value)) {
            appMCChannels.add(TVBID_TermsViewUtils.getMCChannelForApi(value));
        }
    }

    /**
     * Filled by getNewsResult; the news flags default to "0" and the channel lists start empty, so
     * any field left untouched still holds a defined value.
     */
    public static class NewsResult {
        public List<String> membershipMCChannels = new ArrayList<>();
        public List<String> appMCChannels = new ArrayList<>();
        public String membershipNews = "0";
        public String appNews = "0";
    }

    /**
     * Maps a channel key to an API channel name in two steps: the key becomes a local type code,
     * then the membership and app variants of each medium collapse to one name. Example:
     * "app_email" gives type 3, which returns "email". An unknown key leaves type at -1 and
     * returns an empty string.
     */
    public static String getMCChannelForApi(String channel) {
        final int TVBMember_SMS = 0;
        final int APP_SMS = 1;
        final int TVBMember_Email = 2;
        final int APP_Email = 3;
        final int TVBMember_PN = 4;
        final int APP_PN = 5;
        int type = -1;
        switch (channel) {
            case "tvb_member_sms": {
                type = TVBMember_SMS;
                break;
            }
            case "app_sms": {
                type = APP_SMS;
                break;
            }
            case "tvb_member_email": {
                type = TVBMember_Email;
                break;
            }
            case "app_email": {
                type = APP_Email;
                break;
            }
            case "tvb_member_push_notification": {
                type = TVBMember_PN;
                break;
            }
            case "app_push_notification": {
                // With no break here, control falls into default, which breaks, so type keeps
                // APP_PN.
                type = APP_PN;
            }
            default:
                break;
        }
        String result = "";
        switch (type) {
            case TVBMember_SMS:
            case APP_SMS:
                result = "sms";
                break;
            case TVBMember_Email:
            case APP_Email:
                result = "email";
                break;
            case TVBMember_PN:
            case APP_PN:
                result = "push_notification";
                break;
        }
        return result;
    }
}
