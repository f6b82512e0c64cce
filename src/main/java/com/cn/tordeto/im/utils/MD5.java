/*
 * Hashes a string to MD5 with the JDK MessageDigest, as 32 lower-case hex digits, two per digest
 * byte. A missing algorithm or charset becomes an IllegalStateException.
 */
package com.cn.tordeto.im.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * The lower-case hex MD5 of the UTF-8 bytes of plain.
     */
    public static String md5Password(String plain) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plain.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0..255, so a byte of -1 prints
                // "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
