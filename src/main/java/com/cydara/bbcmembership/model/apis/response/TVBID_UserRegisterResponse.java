/*
 * Empty response type with no fields, so it carries no parsed data.
 */
package com.cydara.bbcmembership.model.apis.response;

public class TVBID_UserRegisterResponse {
}
