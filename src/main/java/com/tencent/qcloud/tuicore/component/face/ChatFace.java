package com.tencent.qcloud.tuicore.component.face;

import java.io.Serializable;

/**
 * An emoji picture of the chat kit, by address.
 */
public class ChatFace implements Serializable {
    protected String faceUrl;
}
