/*
 * ParentBean subclass that carries one InvitationBean as its Data, null until setData is called.
 */
package com.norvozo.app.beans;

public class InvitationFriendBean extends ParentBean{
    InvitationBean Data;

    public InvitationBean getData() {
        return Data;
    }

    public void setData(InvitationBean bean) {
        Data = bean;
    }
}
