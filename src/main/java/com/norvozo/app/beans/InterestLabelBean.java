/*
 * Serializable holder for one label: an id, a name and two further name strings, each with a plain
 * getter and setter.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class InterestLabelBean implements Serializable {

    private String enLabName;
    /**
     * labelId and labelName are public while the other two names are private. Only these two can
     * be read or written directly as well as through accessors.
     */
    public String labelId;
    public String labelName;
    private String twLabName;

    public String getEnLabName() {
        return enLabName;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getTwLabName() {
        return twLabName;
    }

    public void setEnLabName(String enLabName) {
        this.enLabName = enLabName;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setTwLabName(String twLabName) {
        this.twLabName = twLabName;
    }
}
