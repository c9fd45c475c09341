package com.cydara.bbcmembership;

/** Maps a setting's name to the key it is stored under. */
public class TVBID_StorageKeys {
    private static final TVBID_StorageKeys instance = new TVBID_StorageKeys();

    /** Every device type keeps its settings under their own names, so the type changes nothing. */
    public static void init(String deviceType) {
    }

    public static TVBID_StorageKeys getInstance() {
        return instance;
    }

    public String get(String key) {
        // Each key maps to itself, so renaming a setting moves where its stored value is read.
        return key;
    }
}
