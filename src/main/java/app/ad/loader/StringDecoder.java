/*
 * A pass-through text lookup: decode ignores its key and returns the given text unchanged,
 * including null.
 */
package app.ad.loader;

/**
 * The app keeps some of its texts hidden and reads them through here. This build has no decoder
 * for them: the text comes back as it is.
 */
public final class StringDecoder {

    public static String decode(String text, String key) {
        return text;
    }
}
