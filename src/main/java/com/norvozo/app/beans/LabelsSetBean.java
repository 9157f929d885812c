/*
 * Serializable pair of strings filled from the labelId and labelName keys.
 */
package com.norvozo.app.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LabelsSetBean implements Serializable {

    /**
     * The Java names differ from the JSON keys: Typeid maps to labelId and Labels to labelName.
     */
    @SerializedName("labelId")
    public String Typeid  = "";

    @SerializedName("labelName")
    public String Labels  = "";

}
