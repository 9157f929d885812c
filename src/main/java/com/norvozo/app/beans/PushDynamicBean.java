package com.norvozo.app.beans;

/**
 * Answer of publishing a dynamic: the id of the new dynamic.
 */
public class PushDynamicBean extends ParentBean {

    PushDynamic data;

    public PushDynamic getData() {
        return data;
    }

    public void setData(PushDynamic data) {
        this.data = data;
    }

    public class PushDynamic {
        String dynamicId;

        public String getDynamicId() {
            return dynamicId;
        }

        public void setDynamicId(String dynamicId) {
            this.dynamicId = dynamicId;
        }
    }
}
