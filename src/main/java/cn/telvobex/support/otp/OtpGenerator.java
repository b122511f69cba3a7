/*
 * Each generate call makes a fresh HMAC-SHA1 keyed with the secret's UTF-8 bytes over the OtpClock
 * counter, so the code changes only when the interval does.
 */
package cn.telvobex.support.otp;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 基于时间的一次性密码（TOTP，RFC 6238）：以密钥对当前时间步做HMAC-SHA1，截取6位数字。
 */
public class OtpGenerator {

    private static final int DIGITS = 6;
    private static final int MODULUS = 1000000;

    private final String secret;
    private final OtpClock clock;

    public OtpGenerator(String secret, OtpClock clock) {
        this.secret = secret;
        this.clock = clock;
    }

    /**
     * @return 6位数字，不足补0
     */
    public String generate() throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(clock.getCurrentInterval()).array());
        // The low four bits give an offset from 0 to 15, so the four bytes read stay inside the
        // 20-byte hash; 0x7f keeps the number positive, and 1234 would pad to 001234.
        int offset = hash[hash.length - 1] & 0xf;
        int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
        return String.format(Locale.US, "%0" + DIGITS + "d", binary % MODULUS);
    }
}
