package com.cydara.bbcmembership.model.apis;

/** Reply of update_profile; callers only wait for it to arrive. */
public class BBCL_UpdateProfileResponse {
}
