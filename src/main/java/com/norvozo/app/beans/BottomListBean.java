package com.norvozo.app.beans;

/**
 * One row of a bottom action list: the text shown and the type string that picks its action.
 */
public class BottomListBean {
    private String itemName;
    private String itemType;

    public BottomListBean() {
    }

    public BottomListBean(String itemName, String itemType) {
        this.itemName = itemName;
        this.itemType = itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}
