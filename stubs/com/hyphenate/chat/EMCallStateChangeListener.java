// Stand-in for Hyphenate's call-state listener (com.hyphenate.chat), which the served chat SDK
// 3.9.2 no longer has (its audio and video call API was dropped); it carries the call states.
package com.hyphenate.chat;

public interface EMCallStateChangeListener {
    enum CallState {
        IDLE, CONNECTING, CONNECTED, ACCEPTED, ANSWERING, DISCONNECTED
    }
}
