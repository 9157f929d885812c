/*
 * Extends LiveChatRoomMsg with joinGroup and msgId strings, each with a plain getter and setter,
 * and keeps every inherited message field.
 */
package com.norvozo.app.beans;

public class LiveChatRoomMsgList extends LiveChatRoomMsg {
    
    String joinGroup;
    String msgId;
    
    public String getJoinGroup() {
        return joinGroup;
    }
    
    public String getMsgId() {
        return msgId;
    }
    
    public void setJoinGroup(String joinGroup) {
        this.joinGroup = joinGroup;
    }
    
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
