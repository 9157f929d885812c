// Stand-in for the NetEase live-capture log settings (com.netease.LSMediaCapture), which no registry
// serves.
package com.netease.LSMediaCapture;

public class lsLogUtil {
    public enum LogLevel {
        INFO
    }
}
