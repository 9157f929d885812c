/*
 * Holds the card-reading flow's shared state as public static fields that other classes read and
 * write directly. The static initializer sets the starting values once. ReportUtils, for one,
 * reads context, cardTime, cardError and readSeq when it builds a report.
 */
package com.veltefen.card;

import android.content.Context;

import com.veltefen.idocr.sdk.listener.VelteFenReadCardCallBack;
import com.veltefen.idocr.sdk.listener.IReadCard;
import com.veltefen.jni.EIDReadCardJNI;

import java.util.UUID;

/**
 * 读卡过程共享的静态状态
 */
public class CardReaderState {
    public static String lastCmd;
    public static long cardTime;
    public static int errorCode;
    public static String errorMessage;
    public static EIDReadCardJNI jniReader;
    public static IReadCard reader;
    public static VelteFenReadCardCallBack callback;
    public static boolean enabled;
    public static int state;
    public static int readSeq;
    public static int maxRetries;
    public static boolean finished;
    public static int progress;
    public static boolean started;
    public static String sessionId;
    public static boolean reading;
    public static boolean cardError;
    public static boolean waiting;
    /**
     * Starts null and is not set here. While it is still null, getNetworkType's lookup throws and
     * is caught, so a report's network type comes out empty.
     */
    public static Context context = null;
    public static boolean cancelled;
    public static boolean logEnabled;
    public static int retryCount;

    static {
        reader = ReadCardFactory.create();
        jniReader = EIDReadCardJNI.getInstance();
        reading = false;
        enabled = true;
        state = 1;
        maxRetries = 3;
        readSeq = 0;
        finished = false;
        progress = 0;
        cardError = false;
        waiting = false;
        started = false;
        cancelled = false;
        lastCmd = "";
        cardTime = 0L;
        logEnabled = true;
        retryCount = 0;
    }

    public static String generateUuid() {
        // Removes the four dashes from a random UUID, leaving 32 hex characters; each report gets
        // a fresh one as its business id.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
