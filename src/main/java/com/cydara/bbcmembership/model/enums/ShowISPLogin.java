/*
 * Enumerates the two ISP-specific login options that can be shown.
 */
package com.cydara.bbcmembership.model.enums;

public enum ShowISPLogin {
    SHOW_SINGTEL_LOGIN, SHOW_ASTRO_LOGIN;
}
