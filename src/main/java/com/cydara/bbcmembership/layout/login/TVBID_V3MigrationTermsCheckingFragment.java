/*
 * Builds and submits the terms step of an account migration. newInstance stores the email, token,
 * region flag and migration result in the arguments, and onCreate copies them back into fields.
 * updateView then picks the EU or non-EU builder, which adds views by migrationCheckResult: a
 * required checkbox, one or more opt-in checkbox groups and a text block. getCriteria is shared by
 * both builders and the submit check, so the keys attached to the required checkbox are the same
 * keys verified on submit. On submit, a passing form opens the email verification page, whose
 * result closes this page and goes to the stored callback.
 */
package com.cydara.bbcmembership.layout.login;

import android.os.Bundle;
import android.view.View;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.apiUtil.ExceptionLogWrapper;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.components.utils.ResolveCallback;
import com.cydara.bbcmembership.layout.tnc.TVBID_TNCCheckboxFragment_EU_BASE;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Terms screen shown while migrating an account: the checkbox keys demanded and the views added
 * both depend on isEU and migrationCheckResult (1 to 4). Fields are set only through newInstance's
 * arguments, so a fragment built another way keeps migrationCheckResult 1, isEU false and empty
 * email and token.
 */
public class TVBID_V3MigrationTermsCheckingFragment extends TVBID_TNCCheckboxFragment_EU_BASE {
    /**
     * Selects the case in getCriteria and in both view builders; only 1 to 4 are handled, and any
     * other value yields no criteria and adds no views.
     */
    int migrationCheckResult = 1;
    /**
     * Chooses between the EU and non-EU key sets and layouts, and is passed to the policy viewers
     * that the links open.
     */
    private boolean isEU = false;
    /**
     * Email and token are only handed on to the verification page; nothing else in this class
     * reads them.
     */
    private String currentEmail = "";
    private String sessionToken = "";

    /**
     * Receives the credential from the verification page; it can be null, so the completion checks
     * it before use.
     */
    private ResolveCallback<String> resolveCallback;

    /**
     * Returns the checkbox keys that must be opted in, chosen by region and then by
     * migrationCheckResult. For example, isEU true with result 2 gives three keys ending in
     * acceptance_of_app_privacy_notice, while isEU false with result 4 gives only
     * acceptance_of_tos and acceptance_of_pics. A new array is built on every call.
     */
    private String[] getCriteria() {
        // Stays empty for a result outside 1 to 4, so notPassingCriteria then returns false and
        // submit is never blocked.
        String[] requiredCheckboxCriteria = {};
        if (isEU) {
            switch (migrationCheckResult) {
                // EU cases 4 and 3 require the same two keys; only cases 2 and 1 add
                // acceptance_of_app_privacy_notice, and only their checkboxes carry the
                // showAnywherePN link.
                case 4:
                    //ACCEPT PN AND MC
                    requiredCheckboxCriteria = new String[]{
                            "acceptance_of_tos",
                            "acceptance_of_privacy_notice",
                    };
                    break;

                case 3:
                    //ACCEPT ANYWHERE PN ONLY
                    requiredCheckboxCriteria = new String[]{
                            "acceptance_of_tos",
                            "acceptance_of_privacy_notice",
                    };
                    break;

                case 2:
                    //ACCEPT ANYWHERE MC
                    requiredCheckboxCriteria = new String[]{
                            "acceptance_of_tos",
                            "acceptance_of_privacy_notice",
                            "acceptance_of_app_privacy_notice",
                    };
                    break;

                case 1:
                    //ACCEPT NONE
                    requiredCheckboxCriteria = new String[]{
                            "acceptance_of_tos",
                            "acceptance_of_privacy_notice",
                            "acceptance_of_app_privacy_notice",
                    };
                    break;
            }
        } else {
            switch (migrationCheckResult) {
                // Outside the EU, only case 4 leaves out acceptance_of_app_pics; cases 3, 2 and 1
                // all demand it, and only their checkboxes carry the showAnywherePN link.
                case 4:
                    //ACCEPT PN AND MC
                    requiredCheckboxCriteria = new String[]{
                            "acceptance_of_tos",
                            "acceptance_of_pics",
                    };
                    break;

                case 3:
                    //ACCEPT ANYWHERE PN ONLY
                    requiredCheckboxCriteria = new String[]{
                            "acceptance_of_tos",
                            "acceptance_of_pics",
                            "acceptance_of_app_pics",
                    };
                    break;

                case 2:
                    //ACCEPT ANYWHERE MC
                    requiredCheckboxCriteria = new String[]{
                            "acceptance_of_tos",
                            "acceptance_of_pics",
                            "acceptance_of_app_pics",
                    };
                    break;

                case 1:
                    //ACCEPT NONE
                    requiredCheckboxCriteria = new String[]{
                            "acceptance_of_tos",
                            "acceptance_of_pics",
                            "acceptance_of_app_pics",
                    };
                    break;
            }
        }
        return requiredCheckboxCriteria;
    }

    /**
     * The values go into the arguments, so a fragment rebuilt by the system has them again; the
     * callback is held only in its field and is null in such a fragment.
     */
    public static TVBID_V3MigrationTermsCheckingFragment newInstance (String currentEmail, int migrationCheckResult, boolean isEU, String sessionToken, ResolveCallback<String> completion) {
        TVBID_V3MigrationTermsCheckingFragment fragment = new TVBID_V3MigrationTermsCheckingFragment();
        Bundle args = new Bundle();
        // These keys must match the ones onCreate reads; with a mismatched key, getInt would give
        // 0, which matches no case in getCriteria or in either builder.
        args.putInt("migrationCheckResult", migrationCheckResult);
        args.putBoolean("isEU", isEU);
        args.putString("currentEmail", currentEmail);
        args.putString("sessionToken", sessionToken);
        fragment.setArguments(args);
        fragment.resolveCallback = completion;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the field defaults stay: result 1, non-EU, and empty email and token.
        if (args != null) {
            migrationCheckResult = args.getInt("migrationCheckResult");
            isEU = args.getBoolean("isEU");
            // Bundle.getString returns null for an absent key or a stored null, so these fields
            // can become null here even though they start as empty strings.
            currentEmail = args.getString("currentEmail");
            sessionToken = args.getString("sessionToken");
        }
    }

    /**
     * Walks the getCriteria keys in order and returns true at the first key that
     * TVBID_Utils.requestNotOptedIn flags for param; an empty key list returns false. A
     * JSONException is not caught here and reaches tvbid_submitButton.
     */
    private boolean notPassingCriteria(JSONObject param) throws JSONException {
        for (String key : getCriteria()) {
            if (TVBID_Utils.requestNotOptedIn(param, key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void tvbid_submitButton() {
        try {
            // The param built by the base class from the form is checked here and is then handed
            // unchanged to the next page.
            JSONObject param = this.getSubmitParam();
            // A missing opt-in only shows the alert; the page stays and nothing is sent.
            if (notPassingCriteria(param)) {
                showAlert(getString(R.string.bbcl_register_error_agree_terms_message));
            } else {
                // The completion calls pop before forwarding the credential, and skips the forward
                // when resolveCallback is null, as it is in a fragment rebuilt by the system.
                TVBID_V3EmailVerificationFragment nextPage = TVBID_V3EmailVerificationFragment.getInstance(param, currentEmail, sessionToken, resolvedCredential -> {
                    this.pop();
                    if (this.resolveCallback != null) {
                        this.resolveCallback.resolve(resolvedCredential);
                    }
                });
                start(nextPage);
            }
        }
        catch (JSONException e) {
            // A JSONException from building or checking param is only logged: no alert is shown
            // and the user stays on this page.
            ExceptionLogWrapper.log(e);
        }
    }

    @Override
    protected void updateView() {
        // Only the region flag picks the builder; each builder then branches on
        // migrationCheckResult.
        if (isEU) {
            addViewForEU();
        }
        else {
            addViewForNonEU();
        }
    }

    /**
     * Adds the EU views for the current result. Every case starts with the required checkbox,
     * which carries the keys that the submit check uses, then adds one or two channel groups and
     * ends with a footer whose links open email. Each array of link labels is written in the same
     * order and length as its array of listeners, so a change to one must be made to the other in
     * step. The groups here are called with true, and every channel is preset to true.
     */
    private void addViewForEU() {
        // Computed once from the same fields, so the keys given to the checkbox match the ones
        // notPassingCriteria tests on submit.
        String[] requiredCheckboxCriteria = getCriteria();
        switch (migrationCheckResult) {
            // Case 4 adds only the tvb_member_ channel group, and its checkbox has three links and
            // no showAnywherePN link.
            case 4:
                //ACCEPT PN AND MC
                addTNCCheckbox(
                        getString(R.string.tvbid_tvbid_eu_v3_migration_terms_accepted_anywhere_pn_and_mc),
                        null,
                        new String[]{
                                getString(R.string.tvbid_clickable_tvb_member_toc),
                                getString(R.string.tvbid_clickable_tvbid_eu_pn),
                                getString(R.string.tvbid_clickable_tvb_dot_com),
                        },
                        new View.OnClickListener[]{
                                v -> showTVBMembershipTNC(),
                                v -> showTVBPN(),
                                v -> TVBID_Utils.goToWebsite(getActivity(), "https://www.broadcaster.example"),
                        },
                        requiredCheckboxCriteria
                );
                // Channel labels, keys and default Booleans are three parallel arrays, always in
                // the order push, email, SMS.
                addTNCCheckboxGroup(
                        true,
                        getString(R.string.tvbid_tvbid_eu_v3_migration_terms_accepted_anywhere_pn_mc_channel),
                        new String[]{
                                getString(R.string.tvbid_bold_tvb_group_mc),
                        },
                        null,
                        null,
                        new String[]{
                                getString(R.string.tvbid_push_notification),
                                getString(R.string.tvbid_email),
                                getString(R.string.tvbid_sms),
                        },
                        new String[]{
                                "tvb_member_push_notification",
                                "tvb_member_email",
                                "tvb_member_sms",
                        },
                        new Boolean[]{
                                true,
                                true,
                                true,
                        }
                );

                // Footer with a single email link, paired with the one clickable label.
                addTNCTextView(getString(R.string.tvbid_tvbid_v3_migration_terms_opt_out_mc_footer), null, new String[]{getString(R.string.tvbid_clickable_tvb_info)}, new View.OnClickListener[]{v -> TVBID_Utils.sendEmail(getActivity(), "info@broadcaster.example")});
                break;
            // Case 3 adds two groups, the app_ channel keys first and then the tvb_member_ keys,
            // and a footer with two email links.
            case 3:
                //ACCEPT ANYWHERE PN ONLY
                addTNCCheckbox(
                        getString(R.string.tvbid_tvbid_anywhere_eu_v3_migration_terms_accepted_anywhere_pn),
                        null,
                        new String[]{
                                getString(R.string.tvbid_clickable_tvb_member_toc),
                                getString(R.string.tvbid_clickable_tvbid_eu_pn),
                                getString(R.string.tvbid_clickable_tvb_dot_com),
                        },
                        new View.OnClickListener[]{
                                v -> showTVBMembershipTNC(),
                                v -> showTVBPN(),
                                v -> TVBID_Utils.goToWebsite(getActivity(), "https://www.broadcaster.example"),
                        },
                        requiredCheckboxCriteria
                );
                addTNCCheckboxGroup(
                        true,
                        getString(R.string.tvbid_anywhere_eu_v3_migration_terms_accepted_anywhere_pn_mc_channel),
                        new String[]{
                                getString(R.string.tvbid_bold_tvb_anywhere_mc),
                        },
                        null,
                        null,
                        new String[]{
                                getString(R.string.tvbid_push_notification),
                                getString(R.string.tvbid_email),
                                getString(R.string.tvbid_sms),
                        },
                        new String[]{
                                "app_push_notification",
                                "app_email",
                                "app_sms",
                        },
                        new Boolean[]{
                                true,
                                true,
                                true,
                        }
                );

                // The same tvb_member_ group as in case 4, added after the app_ group.
                addTNCCheckboxGroup(
                        true,
                        getString(R.string.tvbid_tvbid_eu_v3_migration_terms_accepted_anywhere_pn_mc_channel),
                        new String[]{
                                getString(R.string.tvbid_bold_tvb_group_mc),
                        },
                        null,
                        null,
                        new String[]{
                                getString(R.string.tvbid_push_notification),
                                getString(R.string.tvbid_email),
                                getString(R.string.tvbid_sms),
                        },
                        new String[]{
                                "tvb_member_push_notification",
                                "tvb_member_email",
                                "tvb_member_sms",
                        },
                        new Boolean[]{
                                true,
                                true,
                                true,
                        }
                );

                addTNCTextView(getString(R.string.tvbid_tvbid_anywhere_v3_migration_terms_opt_out_mc_footer), null, new String[]{getString(R.string.tvbid_clickable_tvb_info), getString(R.string.tvbid_clickable_anywhere_cs)}, new View.OnClickListener[]{v -> TVBID_Utils.sendEmail(getActivity(), "info@broadcaster.example"), v -> TVBID_Utils.sendEmail(getActivity(), "support@shopping-channel.example")});
                break;
            // Case 2 shows five links including showAnywherePN but only the app_ channel group;
            // its required keys include acceptance_of_app_privacy_notice.
            case 2:
                //ACCEPT ANYWHERE MC
                addTNCCheckbox(
                        getString(R.string.tvbid_tvbid_anywhere_eu_v3_migration_terms_accepted_anywhere_mc),
                        null,
                        new String[]{
                                getString(R.string.tvbid_clickable_tvb_member_toc),
                                getString(R.string.tvbid_clickable_tvbid_eu_pn),
                                getString(R.string.tvbid_clickable_anywhere_eu_pn),
                                getString(R.string.tvbid_clickable_tvb_dot_com),
                                getString(R.string.tvbid_clickable_tvbanywhere_dot_com),
                        },
                        new View.OnClickListener[]{
                                v -> showTVBMembershipTNC(),
                                v -> showTVBPN(),
                                v -> showAnywherePN(),
                                v -> TVBID_Utils.goToWebsite(getActivity(), "https://www.broadcaster.example"),
                                v -> TVBID_Utils.goToWebsite(getActivity(), "https://promo.shopping-channel.example"),
                        },
                        requiredCheckboxCriteria
                );

                addTNCCheckboxGroup(
                        true,
                        getString(R.string.tvbid_anywhere_eu_v3_migration_terms_accepted_none_mc_channel),
                        new String[]{
                                getString(R.string.tvbid_tvbid_anywhere_eu_v3_migration_terms_accepted_anywhere_mc_mc_channels)
                        },
                        null,
                        null,
                        new String[]{
                                getString(R.string.tvbid_push_notification),
                                getString(R.string.tvbid_email),
                                getString(R.string.tvbid_sms),
                        },
                        new String[]{
                                "app_push_notification",
                                "app_email",
                                "app_sms",
                        },
                        new Boolean[]{
                                true,
                                true,
                                true,
                        }
                );

                addTNCTextView(getString(R.string.tvbid_tvbid_v3_migration_terms_opt_out_mc_footer), null, new String[]{getString(R.string.tvbid_clickable_tvb_info)}, new View.OnClickListener[]{v -> TVBID_Utils.sendEmail(getActivity(), "info@broadcaster.example")});
                break;
            // Case 1 combines the five links of case 2 with both groups of case 3, and uses its
            // own header string for the tvb_member_ group.
            case 1:
                //ACCEPT NONE
                addTNCCheckbox(
                        getString(R.string.tvbid_v3_migration_terms_accepted_none),
                        null,
                        new String[]{
                                getString(R.string.tvbid_clickable_tvb_member_toc),
                                getString(R.string.tvbid_clickable_tvbid_eu_pn),
                                getString(R.string.tvbid_clickable_anywhere_eu_pn),
                                getString(R.string.tvbid_clickable_tvb_dot_com),
                                getString(R.string.tvbid_clickable_tvbanywhere_dot_com),
                        },
                        new View.OnClickListener[]{
                                v -> showTVBMembershipTNC(),
                                v -> showTVBPN(),
                                v -> showAnywherePN(),
                                v -> TVBID_Utils.goToWebsite(getActivity(), "https://www.broadcaster.example"),
                                v -> TVBID_Utils.goToWebsite(getActivity(), "https://promo.shopping-channel.example"),
                        },
                        requiredCheckboxCriteria
                );

                addTNCCheckboxGroup(
                        true,
                        getString(R.string.tvbid_anywhere_eu_v3_migration_terms_accepted_none_mc_channel),
                        new String[]{
                                getString(R.string.tvbid_bold_tvb_anywhere_mc),
                        },
                        null,
                        null,
                        new String[]{
                                getString(R.string.tvbid_push_notification),
                                getString(R.string.tvbid_email),
                                getString(R.string.tvbid_sms),
                        },
                        new String[]{
                                "app_push_notification",
                                "app_email",
                                "app_sms",
                        },
                        new Boolean[]{
                                true,
                                true,
                                true,
                        }
                );

                addTNCCheckboxGroup(
                        true,
                        getString(R.string.tvbid_tvbid_eu_v3_migration_terms_accepted_none_mc_channel),
                        new String[]{
                                getString(R.string.tvbid_bold_tvb_group_mc),
                        },
                        null,
                        null,
                        new String[]{
                                getString(R.string.tvbid_push_notification),
                                getString(R.string.tvbid_email),
                                getString(R.string.tvbid_sms),
                        },
                        new String[]{
                                "tvb_member_push_notification",
                                "tvb_member_email",
                                "tvb_member_sms",
                        },
                        new Boolean[]{
                                true,
                                true,
                                true,
                        }
                );

                // The footer pairs two clickable labels with two email listeners, in the same
                // order.
                addTNCTextView(getString(R.string.tvbid_tvbid_anywhere_v3_migration_terms_opt_out_mc_footer), null, new String[]{getString(R.string.tvbid_clickable_tvb_info), getString(R.string.tvbid_clickable_anywhere_cs)}, new View.OnClickListener[]{v -> TVBID_Utils.sendEmail(getActivity(), "info@broadcaster.example"), v -> TVBID_Utils.sendEmail(getActivity(), "support@shopping-channel.example")});
                break;
        }
    }

    /**
     * Adds the non-EU views. Each case has the required checkbox with the getCriteria keys, a text
     * block with bold and linked parts, and one group called with false whose news keys start
     * unchecked. The news keys are not in getCriteria, so leaving them unchecked does not block
     * submit.
     */
    private void addViewForNonEU() {
        String[] requiredCheckboxCriteria = getCriteria();
        switch (migrationCheckResult) {
            // Case 4 offers only acceptance_of_news and links no app policy, matching its criteria
            // list without acceptance_of_app_pics.
            case 4:
                //ACCEPT PN AND MC
                addTNCCheckbox(
                        getString(R.string.tvbid_v3_migration_terms_accepted_anywhere_pn_and_mc),
                        null,
                        new String[]{
                                getString(R.string.tvbid_clickable_tvb_member_toc),
                                getString(R.string.tvbid_clickable_tvb_member_pic),
                                getString(R.string.tvbid_clickable_tvb_dot_com),
                        },
                        new View.OnClickListener[]{
                                v -> showTVBMembershipTNC(),
                                v -> showTVBPN(),
                                v -> TVBID_Utils.goToWebsite(getActivity(), "https://www.broadcaster.example"),
                        },
                        requiredCheckboxCriteria
                );

                // The second argument here is a bold-text array, where the EU builder passes null.
                addTNCTextView(getString(R.string.tvbid_v3_migration_terms_accepted_anywhere_pn_and_mc_details_mc), new String[]{getString(R.string.tvbid_bold_tvbid_mc)}, new String[]{getString(R.string.tvbid_clickable_tvb_member_pic)}, new View.OnClickListener[]{v -> showTVBPN()});

                addTNCCheckboxGroup(
                        false,
                        getString(R.string.tvbid_tvbid_anywhere_mc_checkbox_header),
                        null,
                        null,
                        null,
                        new String[]{
                                getString(R.string.tvbid_tvbid_mc_checkbox),
                        },
                        new String[]{
                                "acceptance_of_news",
                        },
                        new Boolean[]{
                                false,
                        }
                );
                break;
            // Case 3 puts the app privacy policy link last in its checkbox and offers both news
            // keys.
            case 3:
                //ACCEPT ANYWHERE PN ONLY
                addTNCCheckbox(
                        getString(R.string.tvbid_v3_migration_terms_accepted_anywhere_pn),
                        null,
                        new String[]{
                                getString(R.string.tvbid_clickable_tvb_member_toc),
                                getString(R.string.tvbid_clickable_tvb_member_pic),
                                getString(R.string.tvbid_clickable_tvb_dot_com),
                                getString(R.string.tvbid_clickable_anywhere_privacy_policy),
                        },
                        new View.OnClickListener[]{
                                v -> showTVBMembershipTNC(),
                                v -> showTVBPN(),
                                v -> TVBID_Utils.goToWebsite(getActivity(), "https://www.broadcaster.example"),
                                v -> showAnywherePN(),
                        },
                        requiredCheckboxCriteria
                );

                // Two links in the text, each paired in order with its own listener.
                addTNCTextView(getString(R.string.tvbid_v3_migration_terms_accepted_anywhere_pn_details_mc), new String[]{getString(R.string.tvbid_bold_tvb_anywhere_mc)}, new String[]{getString(R.string.tvbid_clickable_tvb_member_pic), getString(R.string.tvbid_clickable_anywhere_privacy_policy)}, new View.OnClickListener[]{v -> showTVBPN(), v -> showAnywherePN()});

                addTNCCheckboxGroup(
                        false,
                        getString(R.string.tvbid_tvbid_anywhere_mc_checkbox_header),
                        null,
                        null,
                        null,
                        new String[]{
                                getString(R.string.tvbid_tvbid_mc_checkbox),
                                getString(R.string.tvbid_anywhere_mc_checkbox),
                        },
                        new String[]{
                                "acceptance_of_news",
                                "acceptance_of_app_news",
                        },
                        new Boolean[]{
                                false,
                                false,
                        }
                );
                break;
            // Case 2 demands acceptance_of_app_pics and links both policies, but offers only
            // acceptance_of_news.
            case 2:
                //ACCEPT ANYWHERE MC
                addTNCCheckbox(
                        getString(R.string.tvbid_v3_migration_terms_accepted_anywhere_mc),
                        null,
                        new String[]{
                                getString(R.string.tvbid_clickable_tvb_member_toc),
                                getString(R.string.tvbid_clickable_tvb_member_pic),
                                getString(R.string.tvbid_clickable_anywhere_privacy_policy),
                                getString(R.string.tvbid_clickable_tvb_dot_com),
                                getString(R.string.tvbid_clickable_tvbanywhere_dot_com),
                        },
                        new View.OnClickListener[]{
                                v -> showTVBMembershipTNC(),
                                v -> showTVBPN(),
                                v -> showAnywherePN(),
                                v -> TVBID_Utils.goToWebsite(getActivity(), "https://www.broadcaster.example"),
                                v -> TVBID_Utils.goToWebsite(getActivity(), "https://promo.shopping-channel.example"),
                        },
                        requiredCheckboxCriteria
                );

                addTNCTextView(getString(R.string.tvbid_v3_migration_terms_accepted_anywhere_mc_details_mc), new String[]{getString(R.string.tvbid_bold_tvbid_mc)}, new String[]{getString(R.string.tvbid_clickable_tvb_member_pic)}, new View.OnClickListener[]{v -> showTVBPN()});

                addTNCCheckboxGroup(
                        false,
                        getString(R.string.tvbid_tvbid_anywhere_mc_checkbox_header),
                        null,
                        null,
                        null,
                        new String[]{
                                getString(R.string.tvbid_tvbid_mc_checkbox),
                        },
                        new String[]{
                                "acceptance_of_news",
                        },
                        new Boolean[]{
                                false,
                        }
                );
                break;
            // Case 1 links both pics pages and offers both news keys, each preset false.
            case 1:
                //ACCEPT NONE
                addTNCCheckbox(
                        getString(R.string.tvbid_v3_migration_terms_accepted_none),
                        null,
                        new String[]{
                                getString(R.string.tvbid_clickable_tvb_member_toc),
                                getString(R.string.tvbid_clickable_tvb_member_pic),
                                getString(R.string.tvbid_clickable_tvb_anywhere_pic),
                                getString(R.string.tvbid_clickable_tvb_dot_com),
                                getString(R.string.tvbid_clickable_tvbanywhere_dot_com),
                        },
                        new View.OnClickListener[]{
                                v -> showTVBMembershipTNC(),
                                v -> showTVBPN(),
                                v -> showAnywherePN(),
                                v -> TVBID_Utils.goToWebsite(getActivity(), "https://www.broadcaster.example"),
                                v -> TVBID_Utils.goToWebsite(getActivity(), "https://promo.shopping-channel.example"),
                        },
                        requiredCheckboxCriteria
                );

                addTNCTextView(getString(R.string.tvbid_v3_migration_terms_accepted_none_details_mc), new String[]{getString(R.string.tvbid_bold_tvb_member_anywhere_mc)}, new String[]{getString(R.string.tvbid_clickable_tvb_member_pic), getString(R.string.tvbid_clickable_tvb_anywhere_pic)}, new View.OnClickListener[]{v -> showTVBPN(), v -> showAnywherePN()});

                addTNCCheckboxGroup(
                        false,
                        getString(R.string.tvbid_tvbid_anywhere_mc_checkbox_header),
                        null,
                        null,
                        null,
                        new String[]{
                                getString(R.string.tvbid_tvbid_mc_checkbox),
                                getString(R.string.tvbid_anywhere_mc_checkbox),
                        },
                        new String[]{
                                "acceptance_of_news",
                                "acceptance_of_app_news",
                        },
                        new Boolean[]{
                                false,
                                false,
                        }
                );
                break;
        }
    }

    /**
     * These no-argument wrappers let the link lambdas call the base viewers with the isEU value
     * that holds at click time.
     */
    private void showTVBPN() {
        super.showTVBPN(isEU);
    }

    /**
     * Opens the app notice through showLocalAppPN; the showAnywherePN links in both builders call
     * it.
     */
    private void showAnywherePN() {
        super.showLocalAppPN(isEU);
    }
}
