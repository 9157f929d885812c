/*
 * Carries a list of history message entries, each pairing a file name with a member id as text.
 * The outer bean extends ParentBean and adds only that list.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class HistoryMessageBean extends ParentBean {
    /**
     * Starts empty, so getData is non-null on a fresh bean. getData hands out the live list, and
     * setData replaces it by reference, including with null.
     */
    ArrayList<HistoryMessage> Data = new ArrayList<>();

    public class HistoryMessage {
        String Filename;
        String MemberId;

        public String getFilename() {
            return this.Filename;
        }

        public String getMemberId() {
            return this.MemberId;
        }

        public void setFilename(String filename) {
            this.Filename = filename;
        }

        public void setMemberId(String memberId) {
            this.MemberId = memberId;
        }
    }

    public ArrayList<HistoryMessage> getData() {
        return this.Data;
    }

    public void setData(ArrayList<HistoryMessage> data) {
        this.Data = data;
    }
}
