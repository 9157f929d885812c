/*
 * Holds one recommended item as a plain object. Its eleven descriptive fields are public and read
 * or written directly, while coinType and Sellnum are private behind accessors. toString prints
 * only the eleven public fields, so coinType and Sellnum never appear in its output.
 */
package com.norvozo.app.beans;

/**
 * Does not extend ParentBean, unlike the wrapper beans around it, so it inherits none of that
 * class's members.
 */
public class RecommendsBean {
    public String PartId;
    public String PartType;
    public String SkillId;
    public String LittleImage;
    public String Title;
    public String Describe;
    public String Unit;
    public String PriceStr;
    public String NickName;
    public String Job;
    public String SkillTypeName;
    private String coinType;
    private String Sellnum;

    public String getSellnum() {
        return Sellnum;
    }

    public void setSellnum(String sellnum) {
        Sellnum = sellnum;
    }

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    /**
     * Builds the text by plain concatenation, so a null field prints as the word null inside its
     * quotes.
     */
    @Override
    public String toString() {
        return "RecommendsBean{" +
                "PartId='" + PartId + '\'' +
                ", PartType='" + PartType + '\'' +
                ", SkillId='" + SkillId + '\'' +
                ", LittleImage='" + LittleImage + '\'' +
                ", Title='" + Title + '\'' +
                ", Describe='" + Describe + '\'' +
                ", Unit='" + Unit + '\'' +
                ", PriceStr='" + PriceStr + '\'' +
                ", NickName='" + NickName + '\'' +
                ", Job='" + Job + '\'' +
                ", SkillTypeName='" + SkillTypeName + '\'' +
                '}';
    }
}
