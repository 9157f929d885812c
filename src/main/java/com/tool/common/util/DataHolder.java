package com.tool.common.util;

/**
 * Takes out data that the screen before handed on (see {@link DataTransfer}).
 */
public final class DataHolder {

    private DataHolder() {
    }

    /** Hands data on to the next screen (see {@link DataTransfer#openAndSet}). */
    public static <T> void put(String key, T value) {
        DataTransfer.openAndSet(key, value);
    }

    public static <T> T get(String key, T defaultValue) {
        return DataTransfer.getAndClose(key, defaultValue);
    }
}
