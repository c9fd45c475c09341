/*
 * Applies the EU consent cascade to a TVBID_LoginResult instead of raw JSON and returns an
 * EUTermsCheckingResult. checkEUTerms tries the helpers in a fixed first-match order; only if
 * nothing matches does it refine the result into a marketing-choice value, and only when the
 * member ToS, member notice and app notice are all accepted. The notice and ToS getters are used
 * directly as booleans, while the news getters count as set whenever they are non-null.
 */
package com.cydara.bbcmembership.model.validator;

import com.cydara.bbcmembership.model.apis.TVBID_LoginResult;

public class ProfileValidatorObj {
    enum NonEUTermsCheckingResult{
        ALL_COMPLETE, ALL_NOT_COMPLETE
    }

    /**
     * INVALID_UNSPECIFIED is the starting value and stays when no rule matches; the MISS_*_MC
     * values come only from the refinement step.
     */
    public enum EUTermsCheckingResult {
        ALL_COMPLETED, INVALID_ALL_NOT_COMPETED, INVALID_NOT_COMPLETED_TVB_MEMBER,
        INVALID_NOT_COMPLETED_APP, INVALID_NOT_COMPLETED_PN_AND_MC, INVALID_UNSPECIFIED,
        INVALID_MISS_APP_MC_ONLY, INVALID_MISS_TVBID_MC_ONLY, INVALID_MISS_ALL_MC;
    }



    /**
     * Order matters: a result with nothing set also satisfies notCompletedTVBMemberTerms, but
     * allNotRead is checked first and wins.
     */
    public static EUTermsCheckingResult checkEUTerms(TVBID_LoginResult result){
        /*
        *  check the status of TOS, PN and MC */
        EUTermsCheckingResult resultCheckProfileComplete = EUTermsCheckingResult.INVALID_UNSPECIFIED;
        if(allRead(result)){
            // all the fields are completed
            resultCheckProfileComplete = EUTermsCheckingResult.ALL_COMPLETED;
        }else if(allNotRead(result)){
            // all TOS, PN and MC have not been Completed
            resultCheckProfileComplete = EUTermsCheckingResult.INVALID_ALL_NOT_COMPETED;
        }else if(notCompletedTVBMemberTerms(result)){
            resultCheckProfileComplete = EUTermsCheckingResult.INVALID_NOT_COMPLETED_TVB_MEMBER;
        }else if(notCompletedPNsAndNews(result)){
            resultCheckProfileComplete = EUTermsCheckingResult.INVALID_NOT_COMPLETED_PN_AND_MC;
        }else if(notCompletedTVBAppTerms(result)){
            resultCheckProfileComplete = EUTermsCheckingResult.INVALID_NOT_COMPLETED_APP;
        }

        // Example: ToS, notice and app notice true, member news set and app news null gives
        // INVALID_MISS_APP_MC_ONLY, while both news fields null gives INVALID_MISS_ALL_MC.
        if(resultCheckProfileComplete == EUTermsCheckingResult.INVALID_UNSPECIFIED){
            if(completedTVBMemberTOSandPN(result)&&completedTVBAppPN(result)){
                if(notCompletedAllMC(result)){
                    resultCheckProfileComplete = EUTermsCheckingResult.INVALID_MISS_ALL_MC;
                }else if(notCompletedTVBMemberMC(result)){
                    resultCheckProfileComplete = EUTermsCheckingResult.INVALID_MISS_TVBID_MC_ONLY;
                }else if(notCompletedTVBAppMC(result)){
                    resultCheckProfileComplete = EUTermsCheckingResult.INVALID_MISS_APP_MC_ONLY;
                }
            }
        }
        // INVALID_UNSPECIFIED can be returned. Example: ToS false with both notices true and both
        // news fields set matches no case and then fails the ToS test of the refinement.
        return resultCheckProfileComplete;
    }


                                        /*** Helper Method ***/
    /* None of TOS, PNs and MCs are completed*/
    private static boolean allNotRead(TVBID_LoginResult result){
        return
                !result.getAcceptanceOfTos()               &&
                !result.getAcceptanceOfPrivacyNotice()     &&
                (result.getAcceptanceOfEuNews() == null)    &&
                !result.getAcceptanceOfAppPrivacyNotice()  &&
                (result.getAcceptanceOfAppEuNews() == null);
    }
    /* All TOS, PNs and MCs are completed*/
    private static boolean allRead(TVBID_LoginResult result){
        return
                result.getAcceptanceOfTos()                 &&
                result.getAcceptanceOfPrivacyNotice()       &&
                (result.getAcceptanceOfEuNews() != null)     &&
                result.getAcceptanceOfAppPrivacyNotice()    &&
                (result.getAcceptanceOfAppEuNews() != null);
    }

    /* TVB Member (TVBID) TOS, PN and MC have not been completed*/
    private static boolean notCompletedTVBMemberTerms(TVBID_LoginResult result){
        return
                !result.getAcceptanceOfTos()           &&
                !result.getAcceptanceOfPrivacyNotice() &&
                (result.getAcceptanceOfEuNews() == null);
    }
    /* App PN and News/MC fields have not been Completed while the member PN is */
    private static boolean notCompletedPNsAndNews(TVBID_LoginResult result){
        return
                !result.getAcceptanceOfAppPrivacyNotice()  &&
                 result.getAcceptanceOfPrivacyNotice()     &&
                (result.getAcceptanceOfEuNews() == null)     &&
                (result.getAcceptanceOfAppEuNews() == null);
    }

    /**
     * Matches whenever app news is null and the app notice is unaccepted, whatever the member
     * fields hold; it is tested last, so the broader member cases win first.
     */
    private static boolean notCompletedTVBAppTerms(TVBID_LoginResult result){
        return (result.getAcceptanceOfAppEuNews() == null) && !result.getAcceptanceOfAppPrivacyNotice();
    }

    private static boolean notCompletedTVBAppMC(TVBID_LoginResult result){
        return (result.getAcceptanceOfAppEuNews() == null);
    }

    private static boolean notCompletedTVBMemberMC(TVBID_LoginResult result){
        return (result.getAcceptanceOfEuNews() == null);
    }
    /**
     * The combined case is tested before the single ones in checkEUTerms, since both single checks
     * also hold when both fields are null.
     */
    private static boolean notCompletedAllMC(TVBID_LoginResult result){
        return (result.getAcceptanceOfAppEuNews() == null) && (result.getAcceptanceOfEuNews() == null);
    }

    private static boolean completedTVBMemberTOSandPN(TVBID_LoginResult result){
        return (result.getAcceptanceOfTos() &&
                result.getAcceptanceOfPrivacyNotice() );
    }

    private static boolean completedTVBAppPN(TVBID_LoginResult result){
        return  result.getAcceptanceOfAppPrivacyNotice();
    }
}
