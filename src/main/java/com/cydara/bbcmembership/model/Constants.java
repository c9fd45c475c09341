/*
 * Holds fixed lists: the accepted app types and device types, both built from Membership's
 * constants, and two sets of marketing-channel keys, one prefixed app_ and one prefixed
 * tvb_member_.
 */
package com.cydara.bbcmembership.model;

import com.cydara.bbcmembership.Membership;

import java.util.Arrays;
import java.util.List;

/** Accepted configuration values and the marketing-channel keys of the terms screens. */
public class Constants {
    /**
     * Arrays.asList gives fixed-size lists. set still works but add and remove throw, and the
     * public final field does not prevent set.
     */
    public static final List<String> ACCEPTED_APP_TYPES = Arrays.asList(
            Membership.APP_TYPE_BBK, Membership.APP_TYPE_BBS, Membership.APP_TYPE_MY_TVB,
            Membership.APP_TYPE_GLOBAL, Membership.APP_TYPE_SG, Membership.APP_TYPE_VN, Membership.APP_TYPE_HK);
    public static final List<String> ACCEPTED_DEVICE_TYPES = Arrays.asList(
            Membership.DEVICE_TYPE_DEV, Membership.DEVICE_TYPE_QA, Membership.DEVICE_TYPE_STAGING,
            Membership.DEVICE_TYPE_PROD, Membership.DEVICE_TYPE_PRODUCTION);
    public static final List<String> APP_MC_CHANNELS = Arrays.asList(
            "app_push_notification", "app_email", "app_sms");
    public static final List<String> TVB_MEMBER_MC_CHANNELS = Arrays.asList(
            "tvb_member_push_notification", "tvb_member_email", "tvb_member_sms");
}
