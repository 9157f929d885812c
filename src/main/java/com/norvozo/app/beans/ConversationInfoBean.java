/*
 * Pairs a chat conversation with the user info shown for it; the constructor sets both public
 * fields.
 */
package com.norvozo.app.beans;

import com.hyphenate.chat.EMConversation;

import java.io.Serializable;

public class ConversationInfoBean implements Serializable, Cloneable {

    public EMConversation mEMConversation;
    public EmUsersInfoBean mEmUsersInfoBean;

    public ConversationInfoBean(EMConversation mEMConversation, EmUsersInfoBean mEmUsersInfoBean) {
        this.mEMConversation = mEMConversation;
        this.mEmUsersInfoBean = mEmUsersInfoBean;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        return "AdapterBean{" +
                "mEMConversation=" + mEMConversation +
                ", mEmUsersInfoBean=" + mEmUsersInfoBean +
                '}';
    }
}
