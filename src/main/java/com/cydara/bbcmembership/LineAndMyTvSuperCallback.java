package com.cydara.bbcmembership;

/** Callback for the LINE and myTV SUPER sign-in results. */
public interface LineAndMyTvSuperCallback {
}
