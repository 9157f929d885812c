package com.norvozo.app.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Phone numbers and passwords as the older calls send them: numbers travel Base64-encoded and
 * are decoded for use; maskPhone hides their middle digits; passwords and signs are MD5.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /** The plain (decoded) number, as the callers send, save and prefill it; null gives "". */
    public static String formatPhone(String phone) {
        phone = decode(phone);
        return phone == null ? "" : phone;
    }

    public static String format(String phone) {
        return formatPhone(phone);
    }

    /** "13812345678" shows as "138****5678"; shorter text is left as it is. */
    public static String maskPhone(String phone) {
        phone = formatPhone(phone);
        if (phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** The plain number of an encoded one; text that is not Base64 of digits is returned as it is. */
    public static String decode(String phone) {
        if (TextUtils.isEmpty(phone) || phone.matches("[+\\d\\s-]+")) {
            return phone;
        }
        try {
            String plain = new String(Base64.decode(phone, Base64.DEFAULT), StandardCharsets.UTF_8);
            return plain.matches("[+\\d\\s-]+") ? plain : phone;
        } catch (IllegalArgumentException e) {
            return phone;
        }
    }

    public static String decodePhone(String phone) {
        return decode(phone);
    }

    public static String unMask(String phone) {
        return decode(phone);
    }

    public static String encodePassword(String password) {
        return EncryptUtils.encrypt(password);
    }

    public static String encrypt(String text) {
        return EncryptUtils.encrypt(text);
    }

    public static String encode(String text) {
        return EncryptUtils.encrypt(text);
    }
}
