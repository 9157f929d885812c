package com.norvozo.app.beans;

/**
 * One school found by the school search.
 */
public class SearchSchoolBean {
    private String schoolname;

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }
}
