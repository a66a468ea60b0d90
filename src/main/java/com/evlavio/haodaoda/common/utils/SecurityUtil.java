/*
 * Turns an encrypted Base64 payload into its UTF-8 text, or returns null when any step fails.
 */
package com.evlavio.haodaoda.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口加密数据的解密。约定：Base64( 16 字节 IV + AES/CBC/PKCS5Padding 密文 )，
 * 密钥为共享口令的 SHA-256 前 16 字节，明文为 UTF-8
 */
public class SecurityUtil {

    private static final String SHARED_SECRET = "hdd-route-data-v1";

    public static String decrypt(String data) {
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            byte[] key = MessageDigest.getInstance("SHA-256").digest(SHARED_SECRET.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Only the first 16 of the 32 digest bytes are used, which gives an AES-128 key. The
            // IV is read from the first 16 bytes of the decoded input.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, 0, 16, "AES"), new IvParameterSpec(bytes, 0, 16));
            // The ciphertext starts right after the 16-byte IV. Input that is too short, a wrong
            // key or bad padding throws, and the catch turns that into null.
            return new String(cipher.doFinal(bytes, 16, bytes.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
