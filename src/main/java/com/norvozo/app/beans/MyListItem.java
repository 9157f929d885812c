package com.norvozo.app.beans;

/**
 * A city of the city list: its name and the code (initial letter) it is listed under.
 */
public class MyListItem {
    private String name;
    private String pcode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }
}
