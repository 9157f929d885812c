/*
 * Models one node of a district tree: each bean stores its own id, its parent's id and a list of
 * child beans, so nodes can nest to any depth. It also supplies its category name as the label for
 * a pickerview picker and carries a selection flag.
 */
package com.norvozo.app.gpbean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class DistrictBean implements IPickerViewData {

    private String id;
    private String parentid;
    private String categoryname;
    /**
     * Starts as an empty list, so getChildren returns null only after setChildren(null); a leaf
     * keeps this empty list.
     */
    private List<DistrictBean> children = new ArrayList<>();
    private boolean isSelected;

    public String getCategoryname() {
        return categoryname;
    }

    public List<DistrictBean> getChildren() {
        return children;
    }

    public String getId() {
        return id;
    }

    public String getParentid() {
        return parentid;
    }

    /**
     * The picker label is the category name alone; id and parentid are not part of it.
     */
    @Override
    public String getPickerViewText() {
        return categoryname;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public void setChildren(List<DistrictBean> children) {
        this.children = children;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
