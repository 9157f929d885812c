package com.dravelin.ivs.alg;

/**
 * The liveness verdict so far; the order is the code the detector passes on (Wait 0 ... NotLive 3).
 */
public enum LiveStatus {
    Wait, Fail, Live, NotLive
}
