package com.cydara.bbcmembership.model.apis;

/** The signed-in user; an empty userID means nobody is signed in. */
public class BBCL_UserObject {
    /**
     * Not final, so the same object can be switched to another user or to nobody.
     */
    public String userID;

    public BBCL_UserObject(String userID) {
        this.userID = userID;
    }
}
