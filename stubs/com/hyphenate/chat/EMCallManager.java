// Stand-in for Hyphenate's call manager (com.hyphenate.chat), which the served chat SDK 3.9.2 no
// longer has. Audio and video calls are not rebuilt, so no call is ever under way: the state is
// always IDLE.
package com.hyphenate.chat;

public class EMCallManager {
    public EMCallStateChangeListener.CallState getCallState() {
        return EMCallStateChangeListener.CallState.IDLE;
    }
}
