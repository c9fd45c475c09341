/*
 * Builds the terms items for the registration screen from string resources. getRegisterTNC returns
 * a new list filled by getNonEURegisterTNC, which runs whatever isEU is. The flag is only
 * forwarded to each item's builder. getTitleViewItem builds a separate header item whose text
 * holds two clickable cookie links. getRemarkItem returns null, so a caller must allow for no
 * remark.
 */
package com.cydara.bbcmembership.layout.register;

import android.content.Context;

import com.cydara.bbcmembership.R;
import com.cydara.bbcmembership.layout.common.TVBID_TermsOptionItem;
import com.cydara.bbcmembership.layout.common.TVBID_TermsTextItem;

import java.util.ArrayList;
import java.util.List;

public class TVBID_RegisterTermsHelper {

    /**
     * Copies the items into a fresh list, so the caller can change the returned list without
     * touching anything the helper holds.
     */
    public static List<TVBID_TermsTextItem> getRegisterTNC(final Context context, boolean isEU) {
        List<TVBID_TermsTextItem> itemList = new ArrayList<>();

        itemList.addAll(getNonEURegisterTNC(context, isEU));

        return itemList;
    }

    private static List<TVBID_TermsTextItem> getNonEURegisterTNC(final Context context, boolean isEU) {
        List<TVBID_TermsTextItem> itemList = new ArrayList<>();

        // The first item must be accepted (isRequired true). Two substrings in its text are
        // clickable: one opens SHOW_MEMBERSHIP_TNC and the other SHOW_MEMBERSHIP_PN. The single
        // item carries two item types, so one acceptance stands for both. Each ClickableItem gets
        // an empty third argument.
        itemList.add(TVBID_TermsOptionItem
                .builder()
                .setIsEU(isEU)
                .isRequired(true)
                .setTermText(context.getString(R.string.bbcl_register_label_agree_terms8))
                .setClickableItems(new TVBID_TermsTextItem.ClickableItem[] {
                        new TVBID_TermsTextItem.ClickableItem(
                                context.getString(R.string.bbcl_register_label_agree_terms2),
                                TVBID_TermsTextItem.ClickAction.SHOW_MEMBERSHIP_TNC,
                                ""),
                        new TVBID_TermsTextItem.ClickableItem(
                                context.getString(R.string.bbcl_register_label_agree_terms8_key),
                                TVBID_TermsTextItem.ClickAction.SHOW_MEMBERSHIP_PN,
                                "")
                })
                .setItemTypeList(new TVBID_TermsOptionItem.ItemType[] {
                        TVBID_TermsOptionItem.ItemType.TVB_MEMBER_TOS,
                        TVBID_TermsOptionItem.ItemType.TVB_MEMBER_PIC})
                .create());

        // The second item is optional and marked as an opt-in. Like the first, it maps one choice
        // to two item types, TVB_MEMBER_NEWS and TVB_APP_NEWS.
        itemList.add(TVBID_TermsOptionItem
                .builder()
                .setIsEU(isEU)
                .isRequired(false)
                .isOptIn(true)
                .setTermText(context.getString(R.string.bbcl_local_mc_noneu_both))
                .setItemTypeList(new TVBID_TermsOptionItem.ItemType[] {
                        TVBID_TermsOptionItem.ItemType.TVB_MEMBER_NEWS,
                        TVBID_TermsOptionItem.ItemType.TVB_APP_NEWS })
                .create());

        return itemList;
    }

    /**
     * Builds a plain TVBID_TermsTextItem rather than an option item, so it sets no required or
     * opt-in flags. Each key string found in the description text becomes a link, one to
     * SHOW_MEMBERSHIP_COOKIE and one to SHOW_APP_COOKIE.
     */
    public static TVBID_TermsTextItem getTitleViewItem(final Context context, boolean isEU) {
        return TVBID_TermsTextItem.builder()
                .setIsEU(isEU)
                .setTermText(context.getString(R.string.bbcl_tnc_cookiepolicy_description3))
                .setClickableItems(new TVBID_TermsTextItem.ClickableItem[] {
                        new TVBID_TermsTextItem.ClickableItem(
                                context.getString(R.string.bbcl_tnc_cookiepolicy_description3_key1),
                                TVBID_TermsTextItem.ClickAction.SHOW_MEMBERSHIP_COOKIE,
                                ""),
                        new TVBID_TermsTextItem.ClickableItem(
                                context.getString(R.string.bbcl_tnc_cookiepolicy_description3_key2),
                                TVBID_TermsTextItem.ClickAction.SHOW_APP_COOKIE,
                                "")
                })
                .create();
    }

    public static TVBID_TermsTextItem getRemarkItem(final Context context, boolean isEU) {
        // Always null, whatever the arguments.
        return null;
    }
}
