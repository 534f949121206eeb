package com.renrevik.app.esports.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a string, as the request signature needs it.
 */
public class Md5Util {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * The UTF-8 bytes of the text hashed with MD5, as 32 lower-case hex digits. For example,
     * "abc" gives "900150983cd24fb0d6963f7d28e17f72". Null gives null.
     */
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(Charset.forName("UTF-8")));
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
