/*
 * Mutable data holder pairing an emoji code and text with a resource id.
 */
package com.bytedance.live.sdk.player.emoji;

public class EmojiInfo {
    public int code;
    public String text;
    public int resId;
}
