/*
 * Computes an HMAC-SHA1 of value under key and returns it as lowercase hex, wrapping any failure
 * in a SignatureException that carries the cause's message.
 */
package app.core;

import java.security.SignatureException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA1 签名，结果为十六进制字符串
 */
public class HmacSigner {
    public static String hmacSha1(String value, String key)
            throws SignatureException {
        try {
            // Key and value are both turned into bytes with the platform default charset.
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(),
                    "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(value.getBytes());
            // convert raw bytes to hex string
            String result = "";
            for (byte element : rawHmac) {
                // %02x prints each byte, negative ones as their unsigned value, as exactly two
                // digits, so the 20-byte SHA-1 MAC gives 40 characters.
                result += String.format("%02x", element);
            }
            return result;
        } catch (Exception e) {
            throw new SignatureException(new StringBuilder("Failed to generate HMAC : ")
                            .append(e.getMessage())
                            .toString());
        }
    }

}
