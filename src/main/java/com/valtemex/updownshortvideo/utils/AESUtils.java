/*
 * Encrypts a string under a string key and returns the ciphertext as Base64 text.
 */
package com.valtemex.updownshortvideo.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    /** AES/ECB/PKCS5Padding, the key's UTF-8 bytes padded with zeros to 16; Base64 text out. */
    public static String encrypt(String key, String content) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Always 16 bytes, hence AES-128: longer keys are cut and shorter ones zero-padded.
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
        // NO_WRAP keeps the output on one line, with no trailing newline.
        return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
