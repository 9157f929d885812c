package com.tool.common.config;

import com.tool.common.process.GPProcesses;

/**
 * Whether the application sets up its SDKs and services in this process: only in the main
 * process, not in the helper processes that some SDKs start.
 */
public final class ConfigChecker {

    private ConfigChecker() {
    }

    public static boolean shouldInit() {
        return GPProcesses.isMainProcess();
    }
}
