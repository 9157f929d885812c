// Stand-in for the red packet SDK (com.easemob.redpacketsdk), which no registry serves. There is no
// red packet service behind it: it holds the red packet data the app passes around and keeps its
// error log in the app's files.
package com.easemob.redpacketsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A red packet to send or to open: who sends it, to whom (chatType 1 a user, 2 a group). */
public class RedPacketInfo implements Parcelable {
    public String fromNickName;
    public String fromAvatarUrl;
    public String toUserId;
    public String toGroupId;
    public int chatType;

    public RedPacketInfo() {
    }

    protected RedPacketInfo(Parcel in) {
        fromNickName = in.readString();
        fromAvatarUrl = in.readString();
        toUserId = in.readString();
        toGroupId = in.readString();
        chatType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fromNickName);
        dest.writeString(fromAvatarUrl);
        dest.writeString(toUserId);
        dest.writeString(toGroupId);
        dest.writeInt(chatType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RedPacketInfo> CREATOR = new Creator<RedPacketInfo>() {
        @Override
        public RedPacketInfo createFromParcel(Parcel in) {
            return new RedPacketInfo(in);
        }

        @Override
        public RedPacketInfo[] newArray(int size) {
            return new RedPacketInfo[size];
        }
    };
}
