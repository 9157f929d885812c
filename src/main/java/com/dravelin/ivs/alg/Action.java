package com.dravelin.ivs.alg;

/**
 * Actions a liveness check can ask for. The order is the native action code: Idle 0, Still 1,
 * Nod 2, Shake 3, Blink 4, OpenMouth 5.
 */
public enum Action {
    Idle, Still, Nod, Shake, Blink, OpenMouth
}
