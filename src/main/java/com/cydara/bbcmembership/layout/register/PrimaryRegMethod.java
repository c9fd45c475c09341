/*
 * Names the two primary registration channels: email or mobile number.
 */
package com.cydara.bbcmembership.layout.register;

public enum PrimaryRegMethod {
    EMAIL,
    MOBILE
}
