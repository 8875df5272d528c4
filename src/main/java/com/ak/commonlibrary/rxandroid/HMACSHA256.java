/*
 * Computes an HMAC-SHA256 of a message under a secret key, both encoded as UTF-8, and returns the
 * 32-byte digest as a 64-character lowercase hex string.
 */
package com.ak.commonlibrary.rxandroid;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 类描述: HmacSHA256 签名，结果为小写十六进制字符串
 */
public class HMACSHA256 {

    public static String sha256_HMAC(String message, String secret) {
        String hash = "";
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            // The key and the message must use the same charset as the other party's signer;
            // otherwise identical text gives a different digest.
            SecretKeySpec secretKey = new SecretKeySpec(secret.getBytes(Charset.forName("UTF-8")), "HmacSHA256");
            sha256_HMAC.init(secretKey);
            byte[] bytes = sha256_HMAC.doFinal(message.getBytes(Charset.forName("UTF-8")));
            hash = byteArrayToHexString(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hash;
    }

    private static String byteArrayToHexString(byte[] b) {
        StringBuilder hs = new StringBuilder();
        String stmp;
        for (int n = 0; b != null && n < b.length; n++) {
            // Masking with 0xFF turns a signed byte such as -1 into 255, giving "ff" rather than
            // "ffffffff"; a one-digit result such as "a" for 10 is padded to "0a" below.
            stmp = Integer.toHexString(b[n] & 0XFF);
            if (stmp.length() == 1) {
                hs.append('0');
            }
            hs.append(stmp);
        }
        return hs.toString().toLowerCase();
    }
}
