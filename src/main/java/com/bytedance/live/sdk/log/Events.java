/*
 * Holds the analytics event names, and the parameter key names used when sending them through
 * Logger.onEvent, usually with a JSONObject built from those keys. Each value is the literal name
 * that gets recorded, so changing a string changes what is reported, while renaming the constant
 * does not.
 */
package com.bytedance.live.sdk.log;

public class Events {

    /**
     * Each constant is passed unchanged as the event name; nothing here checks that names are
     * unique, so two constants with the same value would report as one event.
     */
    public static final String SDK_PLAYER_CREATE_FLOATVIEW = "sdk_player_create_floatview";
 
    public static final String SDK_PLAYER_CREATE_PORTRAIT = "sdk_player_create_portrait";

    public static final String SDK_PLAYER_CREATE_LANDSCAPE = "sdk_player_create_landscape";

    public static final String SDK_PLAYER_FLOATVIEW_OPENPAGE = "sdk_player_floatview_openpage";
    public static final String SDK_PLAYER_FLOATVIEW_CLOSE = "sdk_player_floatview_close";

    public static final String SDK_CHANGE_LANGUAGE = "sdk_change_language";

    public static final String PAGE_LOAD = "sdk_page_load";

    public static final String PAGE_CLOSE = "sdk_page_close";

    public static final String TRAILER_WATCH_DURATION = "sdk_trailer_watch_duration";


    public static final String PLAYER_PLAY = "sdk_player_play";


    public static final String PLAYER_READY = "sdk_player_ready";


    public static final String PLAYER_ERROR = "sdk_player_error";


    public static final String DEFINITION_CLICK = "sdk_definition_click";


    public static final String WEAKNET_POPUP = "sdk_weaknet_popup";


    public static final String OFFLINE_POPUP = "sdk_offline_popup";


    public static final String STREAM_WATCH_DURATION = "sdk_stream_watch_duration";

    public static final String MENUTAB_CHANGE = "sdk_menutab_change";


    public static final String ADSBANNER_CLICK = "sdk_adsbanner_click";


    public static final String SPEEDPLAY_CLICK = "sdk_speedplay_click";

    public static final String INPUT_CLICK = "sdk_input_click";

    public static final String CELLULARNET_POPUP = "sdk_cellularnet_popup";

    public static final String PLAYBACK_WATCH_DURATION = "sdk_playback_watch_duration";

    public static final String PLAYER_AUTO_PLAY = "sdk_player_auto_play";

    /**
     * Key is a non-static inner class, but it holds only compile-time constants, so callers read
     * them as Events.Key.X without an instance. AbstractRoomServer puts ACTIVITY_ID, ERROR_CODE
     * and SUB_CODE into its ready and error events.
     */
    public class Key {
        public static final String ACTIVITY_ID = "activity_id";
        public static final String FROM = "from";
        public static final String TO = "to";
        public static final String ERROR_CODE = "error_code";
        public static final String SUB_CODE = "sub_code";
    }

}
