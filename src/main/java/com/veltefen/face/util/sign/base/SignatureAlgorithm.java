package com.veltefen.face.util.sign.base;

import java.util.HashMap;
import java.util.Map;

/**
 * How a request is signed, by the code that the request names; the meaning is the JCA name of the
 * MAC.
 */
public enum SignatureAlgorithm {

    HMAC_SHA256("1", "HmacSHA256");

    private final String code;
    private final String meaning;

    private static final Map<String, SignatureAlgorithm> byCode = new HashMap<String, SignatureAlgorithm>();

    static {
        for (SignatureAlgorithm e : values()) {
            byCode.put(e.code, e);
        }
    }

    SignatureAlgorithm(String code, String meaning) {
        this.code = code;
        this.meaning = meaning;
    }

    public String getCode() {
        return code;
    }

    public String getMeaning() {
        return meaning;
    }

    public static SignatureAlgorithm fromString(String code) {
        return byCode.get(code);
    }
}
