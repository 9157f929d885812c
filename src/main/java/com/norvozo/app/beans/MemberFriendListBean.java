/*
 * Wraps a list of MemberFriend entries, which starts empty, and also declares an inner holder for
 * a second list. Its index callbacks store nothing, and getFieldIndexBy returns null.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;
import java.util.List;

import me.keyword.indexablerv.IndexableEntity;

public class MemberFriendListBean extends ParentBean implements IndexableEntity{
    ArrayList<MemberFriend> data = new ArrayList<MemberFriend>();


    public ArrayList<MemberFriend> getData() {
        return data;
    }

    public void setData(ArrayList<MemberFriend> data) {
        this.data = data;
    }

    @Override
    public String getFieldIndexBy() {
        return null;
    }

    public void setFieldIndexBy(String s) {

    }

    @Override
    public void setFieldPinyinIndexBy(String s) {

    }


    /**
     * An inner class, so it needs an enclosing MemberFriendListBean; its list stays null until it
     * is set.
     */
    public class MemberCallFriends {
        List<MemberFriend> memberCallFriends;

        public List<MemberFriend> getMemberCallFriends() {
            return memberCallFriends;
        }

        public void setMemberCallFriends(List<MemberFriend> memberCallFriends) {
            this.memberCallFriends = memberCallFriends;
        }
    }
}
