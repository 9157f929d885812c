package com.norvozo.app.beans;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One node of the area tree (province, city or district) as read from area-json.json; each level
 * holds the next in children.
 */
public class CitySelectBean implements IPickerViewData {
    private String name;
    private List<CitySelectBean> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CitySelectBean> getChildren() {
        return children;
    }

    public void setChildren(List<CitySelectBean> children) {
        this.children = children;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
