package com.cydara.bbcmembership.components;

/** Marks the membership SDK's utility class. */
public interface TVBID_UtilsI {
}
