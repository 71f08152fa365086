/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters. The
 * charset sets how the text becomes bytes; when EmptyUtil reports it empty, the platform default
 * encoding is used instead. Any failure, such as an unknown charset name or a null text, comes
 * back as an unchecked IllegalStateException.
 */
package com.mbstore.ixmerex.baselib.utils;

import java.security.MessageDigest;

public class MD5Util {
    /** 32位小写MD5 */
    public static String MD5Encode(String text, String charset) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The same text can give different digests under different charsets whenever it holds
            // non-ASCII characters.
            byte[] bytes = md.digest(EmptyUtil.isEmpty(charset) ? text.getBytes() : text.getBytes(charset));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte into 0..255, so %02x always prints
                // exactly two digits: byte -1 becomes 255 and prints "ff", and byte 10 prints
                // "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
