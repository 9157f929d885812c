package com.tool.common.util.encrypt;

/**
 * MD5 digests of file contents (see {@link com.norvozo.util_base_module.utils.MD5Utils}).
 */
public final class MD5Utils {

    private MD5Utils() {
    }

    /**
     * The MD5 of the bytes as 32 lower-case hex digits.
     */
    public static String encode(byte[] bytes) {
        return com.norvozo.util_base_module.utils.MD5Utils.encode(bytes);
    }
}
