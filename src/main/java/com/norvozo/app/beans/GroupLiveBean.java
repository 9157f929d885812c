/*
 * Holds seven public String fields. Five carry Gson @SerializedName keys identical to their names,
 * and all except LivingType start as empty strings rather than null.
 */
package com.norvozo.app.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupLiveBean implements Serializable {
    @SerializedName("Cid")
    public String Cid="";

    @SerializedName("ChatRoomName")
    public String ChatRoomName="";

    @SerializedName("RoomId")
    public String RoomId="";

    @SerializedName("LivingTime")
    public String LivingTime="";

    @SerializedName("OwnerName")
    public String OwnerName="";

    public String chatroomId="";

    public String LivingType;
}
