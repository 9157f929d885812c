package com.norvozo.app.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES-CBC decryption of the values the server sends encrypted (the user's stored phone, Base64).
 * The key and IV are the server's and stand in no file, so they are settings: the Java system
 * properties `norvozo.des.key` and `norvozo.des.iv` (8 characters each; the IV defaults to the key).
 * Without a key, or for text that is no ciphertext under it, the answer is "": the value stays
 * hidden.
 */
public final class DESCryptography {

    private DESCryptography() {
    }

    public static String des_cbc_decrypt(String text) {
        String key = System.getProperty("norvozo.des.key");
        if (key == null || text == null) {
            return "";
        }
        String iv = System.getProperty("norvozo.des.iv", key);
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
