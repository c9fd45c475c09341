package com.cydara.bbcmembership;

/** Maps a setting's name to the key it is stored under, for the configured device type. */
public class TVBID_StorageKeys {
    private static TVBID_StorageKeys instance = new TVBID_StorageKeys(null);

    private final String deviceType;

    private TVBID_StorageKeys(String deviceType) {
        this.deviceType = deviceType;
    }

    public static void init(String deviceType) {
        instance = new TVBID_StorageKeys(deviceType);
    }

    public static TVBID_StorageKeys getInstance() {
        return instance;
    }

    /** Every device type keeps its settings under their own names. */
    public String get(String key) {
        return key;
    }
}
