/*
 * Computes an HMAC over the UTF-8 bytes of request text. The algorithm's JCA name selects both the
 * MAC and the key type.
 */
package com.veltefen.face.util.sign;

import com.veltefen.face.util.sign.base.SignatureAlgorithm;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs request text.
 */
public class SecurityUtils {

    /** The MAC of the text under the key, as upper-case hex. */
    public static String doSofHamc(byte[] key, String data, SignatureAlgorithm algorithm) {
        // A bad algorithm name or an unusable key becomes an unchecked IllegalStateException, so
        // callers need no checked exception handling.
        try {
            Mac mac = Mac.getInstance(algorithm.getMeaning());
            // The key bytes are used as given, with no padding or hashing here.
            mac.init(new SecretKeySpec(key, algorithm.getMeaning()));
            return Utils.byte2Hex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("cannot sign with " + algorithm.getMeaning(), e);
        }
    }
}
