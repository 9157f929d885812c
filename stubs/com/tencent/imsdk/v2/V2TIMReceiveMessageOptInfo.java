// Stand-in for the Tencent IM SDK v2 API (com.tencent.imsdk.v2), which no registry serves in the
// version the app calls. It keeps users, conversations, groups and messages of this process in
// memory and reports through the callbacks and listeners; there is no IM server behind it.
package com.tencent.imsdk.v2;

public class V2TIMReceiveMessageOptInfo {
    int startHour;
    int startMinute;
    int startSecond;
    long duration;
    int allReceiveMessageOpt = V2TIMMessage.V2TIM_RECEIVE_MESSAGE;

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getStartSecond() {
        return startSecond;
    }

    public long getDuration() {
        return duration;
    }

    public int getAllReceiveMessageOpt() {
        return allReceiveMessageOpt;
    }
}
