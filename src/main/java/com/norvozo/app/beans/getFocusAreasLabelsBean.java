/*
 * Wraps a list of labels, each a string id paired with a name; the data list is null until setData
 * stores one.
 */
package com.norvozo.app.beans;

import java.util.List;

/**
 * Answer of the focus area labels: the labels an evaluation can be filed under.
 */
public class getFocusAreasLabelsBean extends ParentBean {

    private List<getFocusAreasLabelsData> data;

    public List<getFocusAreasLabelsData> getData() {
        return data;
    }

    public void setData(List<getFocusAreasLabelsData> data) {
        this.data = data;
    }

    /**
     * An inner, non-static class, so each label needs an enclosing bean and is created outside it
     * with bean.new getFocusAreasLabelsData().
     */
    public class getFocusAreasLabelsData {
        private String labelId;
        private String labelName;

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
    }
}
