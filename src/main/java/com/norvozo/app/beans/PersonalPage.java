/*
 * Pairs one PersonalPageBean payload with the status fields inherited from ParentBean.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class PersonalPage extends ParentBean implements Serializable {

    private PersonalPageBean data;

    public PersonalPageBean getData() {
        return data;
    }

    public void setData(PersonalPageBean data) {
        this.data = data;
    }
}
