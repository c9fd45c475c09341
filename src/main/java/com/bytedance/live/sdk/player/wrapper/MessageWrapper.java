/*
 * Pairs an event code with an untyped payload, so one message class carries every room event. The
 * receiver has to know from mCode what type mData holds before it casts it. Both fields are final,
 * so a message cannot be redirected to another code or payload once it is built.
 */
package com.bytedance.live.sdk.player.wrapper;

/**
 * A message on a room's private EventBus: what happened (mCode) and its payload (mData).
 */
public class MessageWrapper {
    public enum Code {
        FULL_SCREEN,
        GET_OLD_COMMENT,
        HIDE_COMMENT_LIST,
        LOST_AUDIO_PAUSE,
        ON_THUMB_COMMENT,
        ON_THUMB_HOT_COMMENT,
        OPEN_BROWSER,
        PLAY_OR_PAUSE,
        PlAY_COMPLETION,
        POLLING_COMMENT,
        POLLING_DATA,
        REQUEST_COMMENT,
        SEARCH_COMMENT,
        SEARCHED_COMMENT,
        SELECT_LANGUAGE,
        SEND_NEW_COMMENT,
        SET_CARD_MENU_BUTTON_VISIBILITY,
        SHOW_COMMENT_LIST,
        SHOW_EXPENDED_TOP_COMMENT,
        SHOW_NON_WIFI_TOAST,
        SHOW_REGISTER_DIALOG,
        SHOW_SPEED_DIALOG,
        STATUS_CHANGED,
        USER_REPLAY,
        VIDEO_STATUS_EXCEPTION
    }

    /**
     * Set once in the constructor; any code, null included, is accepted.
     */
    public final Code mCode;
    /**
     * May be null when an event needs no payload.
     */
    public final Object mData;

    public MessageWrapper(Code code, Object data) {
        mCode = code;
        mData = data;
    }
}
