package com.veltefen.face.util.sign;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The text a request is signed over, and the 3DES encryption of the sign factors.
 */
public class DesUtil {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The request as JSON with its top-level fields in name order; unset fields are left out. */
    public static String objToJsonPhone(Object request) {
        JsonObject json = JsonParser.parseString(GSON.toJson(request)).getAsJsonObject();
        List<String> names = new ArrayList<>(json.keySet());
        Collections.sort(names);
        JsonObject sorted = new JsonObject();
        for (String name : names) {
            sorted.add(name, json.get(name));
        }
        return GSON.toJson(sorted);
    }

    /** 3DES (ECB, PKCS5 padding) of the text under the key, as upper-case hex. */
    public static String encrypt3DES(String text, String key) {
        try {
            byte[] keyBytes = new byte[24];
            byte[] given = key.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < keyBytes.length; i++) {
                keyBytes[i] = given[i % given.length];
            }
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "DESede"));
            return Utils.byte2Hex(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("cannot encrypt", e);
        }
    }
}
