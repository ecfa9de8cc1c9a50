/*
 * Hashes a string with the platform MessageDigest and renders the 16 digest bytes as hex.
 */
package com.rallario.core.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @Descrition MD5摘要工具.
 */
public class MD5 {

    /**
     * MD5 of the UTF-8 bytes of str as 32 lowercase hex digits, e.g. "abc" gives
     * "900150983cd24fb0d6963f7d28e17f72".
     */
    public static String encrypt32byte(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : bytes) {
                // Masks the signed byte to 0..255, e.g. -1 becomes 255, "ff".
                int v = b & 0xff;
                // Values below 16 give one hex digit, so a leading zero keeps two digits per byte.
                if (v < 0x10) {
                    hex.append('0');
                }
                hex.append(Integer.toHexString(v));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
