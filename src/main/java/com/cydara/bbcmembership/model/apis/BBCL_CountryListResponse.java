/*
 * Holds one country lookup reply as a raw, untyped result map next to an error object, each read
 * and set only through plain accessors.
 */
package com.cydara.bbcmembership.model.apis;

import java.util.Map;

public class BBCL_CountryListResponse {
    /**
     * A raw Map, so its keys and value types are unchecked and callers must cast.
     */
    private Map countryResult;
    private TVBID_ErrorResponse errorResponse;

    public TVBID_ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(TVBID_ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    public Map getCountryResult() {
        return countryResult;
    }

    public void setCountryResult(Map countryResult) {
        this.countryResult = countryResult;
    }
}
