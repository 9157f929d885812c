/*
 * Turns a random UUID into a string without separators by rendering five bit slices of it through
 * Numbers.toString.
 */
package com.veltefen.face.util.sign;

import java.util.UUID;

public class UuidBuild {

    private static String formatSegment(long val, int hexDigits) {
        // hi is 16^hexDigits, e.g. 65536 for 4; hi - 1 keeps that many hex digits of val, the OR
        // adds a 1 bit above them, and substring(1) drops the first rendered character.
        long hi = 1L << (hexDigits * 4);
        return Numbers.toString(hi | (val & (hi - 1)), Numbers.MAX_RADIX).substring(1);
    }

    public  static String uuid(){
        UUID uuid = UUID.randomUUID();
        // The slices follow the UUID's 8, 4, 4, 4 and 12 hex-digit fields.
        return new StringBuilder(36)
                .append(formatSegment((uuid.getMostSignificantBits() >> 32), 8))
                .append(formatSegment((uuid.getMostSignificantBits() >> 16), 4))
                .append(formatSegment((uuid.getMostSignificantBits()), 4))
                .append(formatSegment((uuid.getLeastSignificantBits() >> 48), 4))
                .append(formatSegment((uuid.getLeastSignificantBits()), 12))
                .toString();
    }
}
