/*
 * Wraps a relation check between the current user and another user in a ParentBean subclass. Data
 * carries the block state as an int, a friend flag, and both sides' member and user types as
 * Strings. The data field is package-private and null until set, so callers reading it through
 * getData must handle null.
 */
package com.norvozo.app.beans;

public class FriendBlackStateBean extends ParentBean {

    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing FriendBlackStateBean. Its first
     * two fields have package access and the rest are private, and all of them have getters and
     * setters.
     */
    public class Data {
        /**
         * blackState is an int, so an unset value reads 0 and cannot be told apart from a real 0.
         * isFriend is a String and reads null until it is set.
         */
        int blackState;
        String isFriend;

        public String getOtherIdentity() {
            return otherIdentity;
        }

        public void setOtherIdentity(String otherIdentity) {
            this.otherIdentity = otherIdentity;
        }

        public String getMyMemberType() {
            return MyMemberType;
        }

        public void setMyMemberType(String myMemberType) {
            MyMemberType = myMemberType;
        }

        public String getMemberType() {
            return MemberType;
        }

        public void setMemberType(String memberType) {
            MemberType = memberType;
        }

        private String otherIdentity;
        private String MyMemberType;
        private String MemberType;

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        private String userType;

        public String getOtherUserType() {
            return otherUserType;
        }

        public void setOtherUserType(String otherUserType) {
            this.otherUserType = otherUserType;
        }

        private String otherUserType;

        public int getBlackState() {
            return blackState;
        }

        public void setBlackState(int blackState) {
            this.blackState = blackState;
        }

        public String getIsFriend() {
            return isFriend;
        }

        public void setIsFriend(String isFriend) {
            this.isFriend = isFriend;
        }
    }
}
