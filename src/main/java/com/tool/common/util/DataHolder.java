package com.tool.common.util;

/**
 * Takes out data that the screen before handed on (see {@link DataTransfer}).
 */
public final class DataHolder {

    private DataHolder() {
    }

    public static <T> T get(String key, T defaultValue) {
        return DataTransfer.getAndClose(key, defaultValue);
    }
}
