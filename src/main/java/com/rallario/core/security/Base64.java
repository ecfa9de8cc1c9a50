package com.rallario.core.security;

/**
 * @Descrition Base64编解码 for MessageGzip, over android.util.Base64.
 */
public class Base64 {

    /**
     * Standard alphabet, one line without line breaks.
     */
    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}
