package com.veltefen.face.util.sign;

/**
 * Number formatting of the request IDs.
 */
public class Numbers {
    public static final int MAX_RADIX = Character.MAX_RADIX;

    /** The value in the given radix, read as unsigned. */
    public static String toString(long value, int radix) {
        return Long.toUnsignedString(value, radix);
    }
}
