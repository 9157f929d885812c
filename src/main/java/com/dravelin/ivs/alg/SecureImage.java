package com.dravelin.ivs.alg;

import android.graphics.Bitmap;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Packs the checked face picture for upload: the JPEG with the face's details, and optionally
 * encrypted.
 */
class SecureImage {

    /** The details as JSON with the picture added as "image" (Base64 JPEG), in UTF-8. */
    static byte[] wrap(Bitmap bitmap, JSONObject info) {
        JSONObject json = info == null ? new JSONObject() : info;
        try {
            if (bitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                json.put("image", Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * AES-128-CBC of the data under the first 16 bytes of the key, with the 16-byte session key as
     * the IV; the session key comes first in the result so the receiver can decrypt.
     */
    static byte[] encrypt(byte[] data, String key, String sessionKey) {
        try {
            byte[] keyBytes = new byte[16];
            byte[] given = key.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(given, 0, keyBytes, 0, Math.min(given.length, 16));
            byte[] iv = new byte[16];
            byte[] session = sessionKey.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(session, 0, iv, 0, Math.min(session.length, 16));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(data);
            byte[] result = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, result, 0, iv.length);
            System.arraycopy(sealed, 0, result, iv.length, sealed.length);
            return result;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("cannot encrypt the face picture", e);
        }
    }
}
