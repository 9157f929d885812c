package com.norvozo.app.beans;

/**
 * One label: its id (a number as a string), its name, and "1" in isSelect when it is chosen.
 */
public class UserLablesSetDataResultDtos {
    private String labelId;
    private String labelName;
    private String isSelect;

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
