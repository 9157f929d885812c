package com.norvozo.app.live.sdk.model;

/**
 * A player's new state: the code and name of a LivePlayer.STATE.
 */
public class PlayerState {
    private final int code;
    private final String message;

    public PlayerState(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
