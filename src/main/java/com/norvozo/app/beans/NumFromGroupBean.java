/*
 * Gson fills these three public fields from the JSON keys named in @SerializedName. Each keeps ""
 * when its key is absent.
 */
package com.norvozo.app.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NumFromGroupBean implements Serializable {

    @SerializedName("signNum")
    public String signNum="";
    @SerializedName("TotalAct")
    public String TotalAct="";
    @SerializedName("ChatRoomNum")
    public String ChatRoomNum="";


}
