/*
 * Lists two encryption algorithms, each with a short code and a descriptive string, and resolves a
 * code back to its constant: "1" gives DES, "2" gives SM4, and any other code or null gives null.
 */
package com.veltefen.face.util.sign.base;

import java.util.HashMap;
import java.util.Map;

public enum EncryptAlgorithm {

    DES("1","3DES_ECB_PKCS5Padding"),
    SM4("2","SM4_ECB_PKCS5Padding");

    private String code;
    private String meaning;

    private static final Map<String,EncryptAlgorithm> byCode = new HashMap<String,EncryptAlgorithm>();

    static {
        for (EncryptAlgorithm e : values()) {
            // Keyed by toString(), which returns the code, so changing toString changes the lookup
            // keys.
            byCode.put(e.toString(), e);
        }
    }

    EncryptAlgorithm(String code, String meaning) {
        this.code = code;
        this.meaning = meaning;
    }

    public String getCode() {
            return code;
    }

    public String getMeaning() {
        return meaning;
    }


    public static EncryptAlgorithm fromString(String code){
        return byCode.get(code);
    }

    @Override
    public String toString() {
        return code;
    }

}
