/*
 * Encrypts and decrypts message bodies with a key and IV rebuilt on every call from the terminal
 * and timestamp strings. Both sides must use the same pair for a body to round-trip. encrypt turns
 * UTF-8 text into Base64, and decrypt reverses it.
 */
package com.ak.zjjk.zjjkqbc.http;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口报文AES加解密（X-ZJ-CRYPTO: AES）。
 * 密钥材料 = SHA-256(terminal + timestamp)（UTF-8，null 视为空串）：前16字节为 AES-128 密钥，后16字节为 IV；
 * 算法 AES/CBC/PKCS5Padding，密文以 Base64（无换行）传输。
 * terminal 即请求头 X-Zj-Terminal，timestamp 即请求头 X-ZJ-TIMESTAMP（响应解密用响应头的同名值）。
 */
public class AesUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public String encrypt(String terminal, String content, String timestamp) throws Exception {
        Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, terminal, timestamp);
        byte[] bytes = cipher.doFinal(content.getBytes(UTF_8));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public String decrypt(String terminal, String content, String timestamp) throws Exception {
        Cipher cipher = getCipher(Cipher.DECRYPT_MODE, terminal, timestamp);
        // A mismatched terminal or timestamp normally fails here with a padding exception rather
        // than returning garbled text.
        byte[] bytes = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
        return new String(bytes, UTF_8);
    }

    private Cipher getCipher(int mode, String terminal, String timestamp) throws Exception {
        String seed = (terminal == null ? "" : terminal) + (timestamp == null ? "" : timestamp);
        // A SHA-256 digest is always 32 bytes, so the two 16-byte slices below never run short.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(UTF_8));
        SecretKeySpec key = new SecretKeySpec(Arrays.copyOfRange(digest, 0, 16), "AES");
        IvParameterSpec iv = new IvParameterSpec(Arrays.copyOfRange(digest, 16, 32));
        // A new Cipher is built on each call, so no cipher state is shared between calls or
        // threads.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key, iv);
        return cipher;
    }
}
