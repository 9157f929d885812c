package com.dravelin.ivs.alg;

/**
 * One action of a check, with its time limit and the pause before it, in milliseconds.
 */
public class ActionConfig {
    public Action action = Action.Still;
    public int actionTimeout = 8000;
    public int prepareInterval = 1000;
}
