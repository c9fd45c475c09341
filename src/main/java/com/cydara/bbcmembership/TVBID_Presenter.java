package com.cydara.bbcmembership;

/** A screen's presenter: clearUp releases what it holds when the screen goes away. */
public interface TVBID_Presenter {
    /**
     * Release here whatever would outlive the screen, such as running requests.
     */
    void clearUp();
}
