/*
 * Holds chat-room statistics as strings (play, follow, like, reward, hot and pay-money values)
 * plus a list of LiveDataLists rows, each made of time, title and timeTotle strings. No value is
 * parsed or checked, so counts and money stay as text. LiveDataLists is a non-static inner class,
 * so each row belongs to an enclosing LiveDataBean, and serializing a row also serializes that
 * enclosing bean.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.List;

public class LiveDataBean implements Serializable {
    
    private String chatroomPlayCount;
    
    private String chatroomFollowCount;
    
    private String chatroomReward;
    
    private String chatroomHot;
    
    private String chatroomLikeCount;
    
    private String chatroomPayMoney;
    
    /**
     * Has no initializer, so getChatroomDataLists returns null until setChatroomDataLists runs,
     * and code that iterates it has to handle null.
     */
    private List<LiveDataLists> chatroomDataLists;
    
    public List<LiveDataLists> getChatroomDataLists() {
        return chatroomDataLists;
    }
    
    public String getChatroomFollowCount() {
        return chatroomFollowCount;
    }
    
    public String getChatroomHot() {
        return chatroomHot;
    }
    
    public String getChatroomLikeCount() {
        return chatroomLikeCount;
    }
    
    public String getChatroomPayMoney() {
        return chatroomPayMoney;
    }
    
    public String getChatroomPlayCount() {
        return chatroomPlayCount;
    }
    
    public String getChatroomReward() {
        return chatroomReward;
    }
    
    public void setChatroomDataLists(List<LiveDataLists> chatroomDataLists) {
        this.chatroomDataLists = chatroomDataLists;
    }
    
    public void setChatroomFollowCount(String chatroomFollowCount) {
        this.chatroomFollowCount = chatroomFollowCount;
    }
    
    public void setChatroomHot(String chatroomHot) {
        this.chatroomHot = chatroomHot;
    }
    
    public void setChatroomLikeCount(String chatroomLikeCount) {
        this.chatroomLikeCount = chatroomLikeCount;
    }
    
    public void setChatroomPayMoney(String chatroomPayMoney) {
        this.chatroomPayMoney = chatroomPayMoney;
    }
    
    public void setChatroomPlayCount(String chatroomPlayCount) {
        this.chatroomPlayCount = chatroomPlayCount;
    }
    
    public void setChatroomReward(String chatroomReward) {
        this.chatroomReward = chatroomReward;
    }
    
    /**
     * Rows have to be made as bean.new LiveDataLists() because the class is not static, and each
     * row holds a hidden reference to that bean.
     */
    public class LiveDataLists implements Serializable {
        
        private String time;
        
        private String title;
        
        /**
         * timeTotle is stored as received; nothing here derives it from time.
         */
        private String timeTotle;
        
        public String getTime() {
            return time;
        }
        
        public String getTimeTotle() {
            return timeTotle;
        }
        
        public String getTitle() {
            return title;
        }
        
        public void setTime(String time) {
            this.time = time;
        }
        
        public void setTimeTotle(String timeTotle) {
            this.timeTotle = timeTotle;
        }
        
        public void setTitle(String title) {
            this.title = title;
        }
    }
}
