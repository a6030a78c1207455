/*
 * Hashes text for sending passwords to the server as fixed-length hex.
 */
package com.prilalin.myapplication.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests for passwords kept by the server.
 */
public class Encrypt {

    /**
     * Lower-case hex SHA-256 of the UTF-8 bytes.
     */
    public static String SHA256(String text) {
        try {
            // SHA-256 yields 32 bytes, so the result is always 64 hex characters.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                // Masking turns a negative byte into 0 to 255, so a byte of -1 prints as ff and
                // not as ffffffff.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
