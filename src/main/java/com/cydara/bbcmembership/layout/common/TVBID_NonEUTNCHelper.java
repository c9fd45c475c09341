/*
 * Builds the checkbox items for a non-EU terms screen, choosing the set from the consent the
 * validator reports as missing. Each private builder returns a new list of TVBID_TermsOptionItem
 * objects with text from string resources, optional clickable links and the item types that each
 * item is tagged with. isEU is private and never reassigned in this class, so every item is built
 * with isEU false.
 */
package com.cydara.bbcmembership.layout.common;

import android.content.Context;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.model.validator.NonEUProfileValidator;

import java.util.ArrayList;
import java.util.List;

public class TVBID_NonEUTNCHelper {

    private static boolean isEU = false;

    /**
     * A null result throws from the switch on the enum; any other constant that has no case gets
     * the empty list declared above.
     */
    public static List<TVBID_TermsTextItem> getTosNonEUBoth(Context context, NonEUProfileValidator.NonEUValidateResult result) {
        List<TVBID_TermsTextItem> list = new ArrayList<>();
        switch (result) {
            case MISS_MEMBER_TOS:
                return missMembershipTOS(context);
            case MISS_PN_AND_PIC:
                return missPnAndPics(context);
            case MISS_NEWS:
                return missNews(context);
            case MISS_APP_PIC:
                return missAppPic(context);
            case MISS_APP_PIC_AND_NEWS:
                return missAppPicAndNews(context);
            case MISS_APP_NEWS:
                return missAppNews(context);
        }
        return list;
    }

    /**
     * The first, required item carries two links, for the membership terms and the membership
     * notice, and is tagged with member TOS, member PIC and app PIC. The second, optional opt-in
     * item covers both member and app news.
     */
    private static List<TVBID_TermsTextItem> missPnAndPics(Context context) {
        List<TVBID_TermsTextItem> list = new ArrayList<>();
        list.add(TVBID_TermsOptionItem.builder().setIsEU(isEU)
                .isRequired(true)
                .setTermText(context.getString(R.string.bbcl_register_label_agree_terms8))
                .setClickableItems(new TVBID_TermsTextItem.ClickableItem(context.getString(R.string.bbcl_register_label_agree_terms2), TVBID_TermsTextItem.ClickAction.SHOW_MEMBERSHIP_TNC, ""),
                        new TVBID_TermsTextItem.ClickableItem(context.getString(R.string.bbcl_register_label_agree_terms8_key), TVBID_TermsTextItem.ClickAction.SHOW_MEMBERSHIP_PN, ""))
                .setItemTypeList(TVBID_TermsOptionItem.ItemType.TVB_MEMBER_TOS, TVBID_TermsOptionItem.ItemType.TVB_MEMBER_PIC, TVBID_TermsOptionItem.ItemType.TVB_APP_PIC).create());

        list.add(TVBID_TermsOptionItem.builder().setIsEU(isEU)
                .isRequired(false).isOptIn(true)
                .setTermText(context.getString(R.string.bbcl_local_mc_noneu_both)).
                        setItemTypeList(TVBID_TermsOptionItem.ItemType.TVB_MEMBER_NEWS, TVBID_TermsOptionItem.ItemType.TVB_APP_NEWS).create());
        return list;
    }

    /**
     * A required opt-in item for app PIC with one link that opens the app notice, then an optional
     * opt-in item covering app and member news.
     */
    private static List<TVBID_TermsTextItem> missAppPicAndNews(Context context) {
        List<TVBID_TermsTextItem> list = new ArrayList<>();
        list.add(TVBID_TermsOptionItem.builder().setIsEU(isEU)
                .isRequired(true).isOptIn(true)
                .setTermText(context.getString(R.string.bbcl_local_pics))
                .setClickableItems(new TVBID_TermsTextItem.ClickableItem(context.getString(R.string.bbcl_register_label_agree_terms8_key), TVBID_TermsTextItem.ClickAction.SHOW_APP_PN, ""))
                .setItemTypeList(TVBID_TermsOptionItem.ItemType.TVB_APP_PIC).create());

        list.add(TVBID_TermsOptionItem.builder().setIsEU(isEU)
                .isRequired(false).isOptIn(true)
                .setTermText(context.getString(R.string.bbcl_local_mc_noneu_both)).
                        setItemTypeList(TVBID_TermsOptionItem.ItemType.TVB_APP_NEWS, TVBID_TermsOptionItem.ItemType.TVB_MEMBER_NEWS).create());
        return list;
    }

    /**
     * Builds the same two items as missAppPicAndNews, with the same text, link and item types.
     */
    private static List<TVBID_TermsTextItem> missAppPic(Context context) {
        List<TVBID_TermsTextItem> list = new ArrayList<>();
        list.add(TVBID_TermsOptionItem.builder().setIsEU(isEU)
                .isRequired(true).isOptIn(true)
                .setTermText(context.getString(R.string.bbcl_local_pics))
                .setClickableItems(new TVBID_TermsTextItem.ClickableItem(context.getString(R.string.bbcl_register_label_agree_terms8_key), TVBID_TermsTextItem.ClickAction.SHOW_APP_PN, ""))
                .setItemTypeList(TVBID_TermsOptionItem.ItemType.TVB_APP_PIC).create());

        list.add(TVBID_TermsOptionItem.builder().setIsEU(isEU)
                .isRequired(false).isOptIn(true)
                .setTermText(context.getString(R.string.bbcl_local_mc_noneu_both)).
                        setItemTypeList(TVBID_TermsOptionItem.ItemType.TVB_APP_NEWS, TVBID_TermsOptionItem.ItemType.TVB_MEMBER_NEWS).create());
        return list;
    }

    /**
     * A required item for membership terms, with one terms link, then the same optional opt-in
     * news item for both member and app news.
     */
    private static List<TVBID_TermsTextItem> missMembershipTOS(Context context) {
        List<TVBID_TermsTextItem> list = new ArrayList<>();
        list.add(TVBID_TermsOptionItem.builder().setIsEU(isEU)
                .isRequired(true)
                .setTermText(context.getString(R.string.bbcl_register_label_agree_terms7))
                .setClickableItems(new TVBID_TermsTextItem.ClickableItem(context.getString(R.string.bbcl_register_label_agree_terms2), TVBID_TermsTextItem.ClickAction.SHOW_MEMBERSHIP_TNC, ""))
                .setItemTypeList(TVBID_TermsOptionItem.ItemType.TVB_MEMBER_TOS).create());

        list.add(TVBID_TermsOptionItem.builder().setIsEU(isEU)
                .isRequired(false).isOptIn(true)
                .setTermText(context.getString(R.string.bbcl_local_mc_noneu_both)).
                        setItemTypeList(TVBID_TermsOptionItem.ItemType.TVB_MEMBER_NEWS, TVBID_TermsOptionItem.ItemType.TVB_APP_NEWS).create());
        return list;
    }

    /**
     * A single optional news item for member and app news; isOptIn is not called here, unlike the
     * other news items, so it keeps whatever default the builder has.
     */
    private static List<TVBID_TermsTextItem> missNews(Context context) {
        List<TVBID_TermsTextItem> list = new ArrayList<>();
        list.add(TVBID_TermsOptionItem.builder().setIsEU(isEU)
                .isRequired(false)
                .setTermText(context.getString(R.string.bbcl_local_mc_noneu_both)).
                        setItemTypeList(TVBID_TermsOptionItem.ItemType.TVB_MEMBER_NEWS, TVBID_TermsOptionItem.ItemType.TVB_APP_NEWS).create());
        return list;
    }

    /**
     * A single optional opt-in item for app news only, using the non-combined news text.
     */
    private static List<TVBID_TermsTextItem> missAppNews(Context context) {
        List<TVBID_TermsTextItem> list = new ArrayList<>();
        list.add(TVBID_TermsOptionItem.builder().setIsEU(isEU)
                .isRequired(false).isOptIn(true)
                .setTermText(context.getString(R.string.bbcl_local_mc_noneu)).
                        setItemTypeList(TVBID_TermsOptionItem.ItemType.TVB_APP_NEWS).create());
        return list;
    }
}
