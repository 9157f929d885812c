/*
 * Groups a list of FunctionListDataNormal entries with one extra entry of the same type kept apart
 * as servicePhone. Both fields are null until set, and the getters return the stored references as
 * they are.
 */
package com.norvozo.app.beans;

import java.util.List;

public class FunctionListData {
    private List<FunctionListDataNormal> normal;
    private FunctionListDataNormal servicePhone;

    public List<FunctionListDataNormal> getNormal() {
        return normal;
    }

    public void setNormal(List<FunctionListDataNormal> normal) {
        this.normal = normal;
    }

    public FunctionListDataNormal getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(FunctionListDataNormal servicePhone) {
        this.servicePhone = servicePhone;
    }
}
