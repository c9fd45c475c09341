package com.cydara.bbcmembership.model;

/** A screen driven by a presenter of type P. */
public interface TVBID_MVP_View<P> {
    /**
     * P is not used by these methods; it only ties a screen to its presenter's type.
     */
    void showAlert(String message);

    void start(TVBID_MembershipFragment fragment);
}
