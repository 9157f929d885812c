/*
 * Wraps a list of LiveChatRoomMsgList entries as ParentBean data.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class ChatroomRecordListBean extends ParentBean {
    /**
     * This list is not initialized, so getData returns null until setData runs.
     */
    ArrayList<LiveChatRoomMsgList> data;

    public ArrayList<LiveChatRoomMsgList> getData() {
        return data;
    }

    public void setData(ArrayList<LiveChatRoomMsgList> data) {
        this.data = data;
    }
}
