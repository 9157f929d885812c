package com.easemob.chatuidemo.domain;

/**
 * An emoji or sticker of the chat input, by its code.
 */
public class EaseEmojicon {
    private String identityCode;

    public String getIdentityCode() {
        return identityCode;
    }
}
