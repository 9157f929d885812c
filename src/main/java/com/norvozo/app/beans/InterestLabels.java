/*
 * Response wrapper extending ParentBean. Its data is a list of groups, each with a title, a
 * description and a list of InterestLabelBean entries.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;
import java.util.List;

public class InterestLabels  extends ParentBean {

    /**
     * Starts as an empty list, so getData gives something to iterate until setData replaces it,
     * possibly with null.
     */
    List<InterestLabel> data = new ArrayList<>();


    public List<InterestLabel> getData() {
        return data;
    }

    public void setData(List<InterestLabel> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing InterestLabels object and
     * can't be created without one.
     */
    public class InterestLabel {
        String title;
        String desc;

        List<InterestLabelBean> labels;

        public String getDesc() {
            return desc;
        }

        public List<InterestLabelBean> getLabels() {
            return labels;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setLabels(List<InterestLabelBean> labels) {
            this.labels = labels;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }






}
