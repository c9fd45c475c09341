package com.cydara.bbcmembership.model.apis;

import java.util.HashMap;
import java.util.Map;

/** The logout answer handed to the caller, as a map like BBCL_UserLoginResult. */
public class BBCL_UserLogoutResult extends HashMap<String, Object> {
    /**
     * HashMap's copy constructor copies the entries, so later changes to the given map are not
     * seen here.
     */
    public BBCL_UserLogoutResult(Map map) {
        super(map);
    }
}
