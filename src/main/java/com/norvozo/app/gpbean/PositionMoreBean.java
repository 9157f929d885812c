/*
 * Groups a title and a type string with a list of SalaryBean items, and can be built either with
 * all three values or empty and filled later through the setters.
 */
package com.norvozo.app.gpbean;

import java.util.List;

public class PositionMoreBean {
    private List<SalaryBean> salaryBean;
    private String title;
    private String type;

    /**
     * Stores the list reference as passed, so later changes to that list show through
     * getSalaryBean.
     */
    public PositionMoreBean(String title, String type, List<SalaryBean> salaryBean) {
        this.title = title;
        this.type = type;
        this.salaryBean = salaryBean;
    }

    public List<SalaryBean> getSalaryBean() {
        return salaryBean;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setSalaryBean(List<SalaryBean> salaryBean) {
        this.salaryBean = salaryBean;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Leaves salaryBean, title and type null until the setters run.
     */
    public PositionMoreBean() {}
}
