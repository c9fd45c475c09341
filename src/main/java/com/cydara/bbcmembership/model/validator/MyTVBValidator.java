/*
 * Checks the nested data object of a profile response for staff info, a verified mobile number,
 * member and app PICS acceptance and news choices, and returns one MyTVBCheckResult for each
 * missing item. validateProfile passes only when that list is empty. Flag checks go through
 * TVBID_Utils.notOptedIn inside try blocks that log JSONException and report the item as missing,
 * while the news checks use TVBID_Utils.isNull and only test for a value.
 */
package com.cydara.bbcmembership.model.validator;

import com.cydara.bbcmembership.apiUtil.ExceptionLogWrapper;
import com.cydara.bbcmembership.components.TVBID_Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTVBValidator implements TVBID_ProfileValidator {
    public static final String TVB_STAFF = "tvb_staff";
    public static final String PROFILE_MOBILE_NUMBER_VERIFIED = "profile_mobile_number_verified";
    public static final String LOGIN_MOBILE_NUMBER_VERIFIED = "login_mobile_number_verified";
    public static final String PICS = "acceptance_of_pics";
    public static final String NEWS = "acceptance_of_news";
    public static final String APP_PICS = "acceptance_of_app_pics";
    public static final String APP_NEWS = "acceptance_of_app_news";

    /**
     * MISSED_ALL_NEWS is added instead of adding both MISSED_NEWS and MISSED_APP_NEWS when neither
     * news field is set.
     */
    public enum MyTVBCheckResult {
        MISSED_STAFF_INFO, MISSED_PROFILE_MOBILE, MISSED_PICS, MISSED_NEWS, MISSED_APP_NEWS, MISSED_ALL_NEWS
    }

    @Override
    public boolean validateProfile(JSONObject json) {
        return checkProfileStatus(json).size() == 0;
    }

    /**
     * Either the login or the profile mobile flag is enough; a JSONException is logged and gives
     * false.
     */
    private static boolean hasProfileMobileNumber(JSONObject profile) {
        boolean result = false;
        try{
            boolean hasLoginMN = profile != null && !TVBID_Utils.notOptedIn(profile, LOGIN_MOBILE_NUMBER_VERIFIED);
            boolean hasProfileMN  = profile != null && !TVBID_Utils.notOptedIn(profile, PROFILE_MOBILE_NUMBER_VERIFIED);
            if(hasLoginMN || hasProfileMN){
                result = true;
            }
        }catch (JSONException e){
            ExceptionLogWrapper.log(e);
        }
        return result;
    }

    private static boolean hasStaffInfo(JSONObject profile) {
        boolean result = false;
        try{
            if(profile != null && !TVBID_Utils.notOptedIn(profile, TVB_STAFF)){
                result = true;
            }
        }catch(JSONException e){
            ExceptionLogWrapper.log(e);
        }
        return result;
    }

    /**
     * Both member and app PICS must be accepted; missing either one yields a single MISSED_PICS.
     */
    private static boolean hasPics(JSONObject profile) {
        boolean result = false;
        try{
            if(profile != null && !TVBID_Utils.notOptedIn(profile, PICS) && !TVBID_Utils.notOptedIn(profile, APP_PICS)){
                result = true;
            }
        }catch (JSONException e){
            ExceptionLogWrapper.log(e);
        }

        return result;
    }

    /**
     * Unlike the flag checks, this asks TVBID_Utils.isNull for a value rather than asking
     * notOptedIn for acceptance.
     */
    private static boolean hasNews(JSONObject profile) {
        return profile != null && (!TVBID_Utils.isNull(profile, NEWS));
    }

    private static boolean hasAppNews(JSONObject profile) {

        return profile != null && !TVBID_Utils.isNull(profile, APP_NEWS);
    }

    private static boolean hasLoginMobileNumber(JSONObject profile) {
        boolean result = false;
        try{
            if(profile != null && !TVBID_Utils.notOptedIn(profile,LOGIN_MOBILE_NUMBER_VERIFIED)){
                result = true;
            }
        }catch(JSONException e){
            ExceptionLogWrapper.log(e);
        }
        return result;
    }


    /**
     * The fields are read from the nested "data" object; if it is missing, the exception is logged
     * and every check is reported as missed, so the profile does not validate.
     */
    public static List<MyTVBCheckResult> checkProfileStatus(JSONObject profile){
        // profile must be non-null; a null argument throws NullPointerException, which the
        // JSONException handler does not catch.
        List<MyTVBCheckResult> finalResult = new ArrayList<MyTVBCheckResult>();
        try{
            JSONObject data = profile.getJSONObject("data");

            if(!hasStaffInfo(data)){
                finalResult.add(MyTVBCheckResult.MISSED_STAFF_INFO);
            }
            if(!hasProfileMobileNumber(data)){
                finalResult.add(MyTVBCheckResult.MISSED_PROFILE_MOBILE);
            }
            if(!hasPics(data)){
                finalResult.add(MyTVBCheckResult.MISSED_PICS);
            }

            // Example: news set and app news absent gives just MISSED_APP_NEWS, while both absent
            // gives one MISSED_ALL_NEWS rather than two entries.
            if(!hasAppNews(data) && !hasNews(data)) {
                finalResult.add(MyTVBCheckResult.MISSED_ALL_NEWS);
            } else {
                if(!hasAppNews(data)) {
                    finalResult.add(MyTVBCheckResult.MISSED_APP_NEWS);
                }

                if(!hasNews(data)) {
                    finalResult.add(MyTVBCheckResult.MISSED_NEWS);
                }
            }
        }catch(JSONException e){
            // The four entries cover every check, with MISSED_ALL_NEWS standing for both news
            // items.
            ExceptionLogWrapper.log(e);
            finalResult.add(MyTVBCheckResult.MISSED_STAFF_INFO);
            finalResult.add(MyTVBCheckResult.MISSED_PROFILE_MOBILE);
            finalResult.add(MyTVBCheckResult.MISSED_PICS);
            finalResult.add(MyTVBCheckResult.MISSED_ALL_NEWS);
        }
        return finalResult;
    }
}
