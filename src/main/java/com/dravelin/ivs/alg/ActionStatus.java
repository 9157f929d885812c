package com.dravelin.ivs.alg;

/**
 * How an action ended; the order is the code the detector passes on (ActionWait 0 ... ActionTimeout 3).
 */
public enum ActionStatus {
    ActionWait, ActionPass, ActionMutex, ActionTimeout
}
