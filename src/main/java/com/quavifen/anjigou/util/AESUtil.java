/*
 * Encrypts text with AES in ECB mode with PKCS5 padding and returns the ciphertext as Base64 text.
 */
package com.quavifen.anjigou.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding 加密，结果为 Base64 文本（发送验证码时加密手机号）
 */
public class AESUtil {

    public static String encrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key string's UTF-8 bytes are used directly as the AES key, so they must be 16,
            // 24 or 32 bytes long or init fails.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // Base64.DEFAULT wraps long output and ends with a newline, so the returned text
            // contains line breaks.
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        } catch (Exception e) {
            // Every failure, including a wrong key length, surfaces as an unchecked
            // IllegalStateException carrying the cause.
            throw new IllegalStateException(e);
        }
    }
}
