/*
 * Wraps a list of PublishActivitiesListBean items inside a data object added on top of ParentBean.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class GroupEventsBean extends ParentBean{

    /**
     * Public and null until set, so it can also be assigned directly without setData.
     */
    public GroupEventsData data;

    public GroupEventsData getData() {
        return data;
    }

    public void setData(GroupEventsData data) {
        this.data = data;
    }

    public class GroupEventsData{

        /**
         * Starts as an empty list, so getActivityList returns non-null unless
         * setActivityList(null) is called.
         */
        ArrayList<PublishActivitiesListBean> activityList = new ArrayList<>();

        public ArrayList<PublishActivitiesListBean> getActivityList() {
            return activityList;
        }

        public void setActivityList(ArrayList<PublishActivitiesListBean> activityList) {
            this.activityList = activityList;
        }
    }
}
