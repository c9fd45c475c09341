/*
 * Builds, once and lazily, a table from every alias in the emoji-java library to its emoji. It
 * then rewrites comment text by regex, leaving anything it doesn't know untouched.
 */
package com.bytedance.live.sdk.player.emoji;

import android.content.Context;
import android.text.SpannableString;

import com.vdurmont.emoji.Emoji;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the emoji codes in comments, written "[alias]" (e.g. "[smile]"), into the emoji.
 */
public class EmojiManager {
    /**
     * Only lower-case letters, digits, '_', '+' and '-' form an alias, so "[Smile]" never matches
     * and stays as written.
     */
    private static final Pattern CODE = Pattern.compile("\\[([a-z0-9_+\\-]+)]");
    private static volatile EmojiManager sInstance;
    private final Map<String, EmojiInfo> mEmojis = new HashMap<>();

    private EmojiManager() {
        for (Emoji emoji : com.vdurmont.emoji.EmojiManager.getAll()) {
            String unicode = emoji.getUnicode();
            for (String alias : emoji.getAliases()) {
                EmojiInfo info = new EmojiInfo();
                // code holds only the first code point. Multi-code-point emoji keep their full
                // sequence in text, which is what parseEmoJi inserts.
                info.code = unicode.codePointAt(0);
                info.text = unicode;
                // If two emoji share an alias, the one iterated later wins.
                mEmojis.put(alias, info);
            }
        }
    }

    public static EmojiManager getInstance() {
        // Double-checked locking on a volatile field builds the table only once even under
        // concurrent first calls.
        if (sInstance == null) {
            synchronized (EmojiManager.class) {
                if (sInstance == null) {
                    sInstance = new EmojiManager();
                }
            }
        }
        return sInstance;
    }

    /** The text with each known "[alias]" replaced by its emoji; unknown codes stay as written. */
    public SpannableString parseEmoJi(Context context, String text) {
        if (text == null) {
            return new SpannableString("");
        }
        Matcher matcher = CODE.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            EmojiInfo info = mEmojis.get(matcher.group(1));
            // quoteReplacement stops '$' or '\' in the text from being read as group references.
            // Example: "[smile] hi [nope]" gives the emoji, " hi [nope]".
            matcher.appendReplacement(out, Matcher.quoteReplacement(info != null ? info.text : matcher.group()));
        }
        matcher.appendTail(out);
        return new SpannableString(out);
    }
}
