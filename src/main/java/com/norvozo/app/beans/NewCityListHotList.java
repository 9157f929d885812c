/*
 * Holds one entry as four private strings, name, enligshName, letter and nameTw, each behind a
 * plain getter and setter and null until set.
 */
package com.norvozo.app.beans;

public class NewCityListHotList {

    private String name;
    /**
     * The accessor names keep the enligshName spelling, so callers use getEnligshName.
     */
    private String enligshName;
    private String letter;
    private String nameTw;

    public String getEnligshName() {
        return enligshName;
    }

    public void setEnligshName(String enligshName) {
        this.enligshName = enligshName;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameTw() {
        return nameTw;
    }

    public void setNameTw(String nameTw) {
        this.nameTw = nameTw;
    }
}
