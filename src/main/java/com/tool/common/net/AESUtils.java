/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, carrying the ciphertext
 * as Base64 text. The key string's bytes are the AES key and its first 16 characters are the IV.
 * So the key must be at least 16 characters long and must encode to 16, 24 or 32 bytes. Any
 * failure, including null input, is printed and makes the method return null.
 */
package com.tool.common.net;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    public static String decrypt(String sSrc, String sKey) {
        try {
            String ivStr = sKey.substring(0, 16);
            // getBytes() here uses the platform default charset, while the decrypted text is
            // decoded as UTF-8.
            byte[] raw = sKey.getBytes();
            byte[] encrypted1 = Base64.decode(sSrc, Base64.DEFAULT);
            IvParameterSpec iv = new IvParameterSpec(ivStr.getBytes());
            SecretKeySpec keySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);// 初始化
            byte[] original = cipher.doFinal(encrypted1);
            return new String(original, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encrypt(String content, String sKey) {
        try {
            IvParameterSpec iv = new IvParameterSpec(sKey.substring(0, 16).getBytes());// 使用CBC模式，需要一个向量iv，取密钥前16位
            byte[] raw = sKey.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");// "算法/模式/补码方式"
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            // Encoding as UTF-8 matches the UTF-8 decoding in decrypt, so non-ASCII text
            // round-trips.
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.DEFAULT).trim();//此处使用BASE64做转码。
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
