package com.norvozo.app.gpbean;

/**
 * One option of a drop-down filter tab: its name, whether it is chosen, and the sub-option chosen
 * under it (null when none), whose name then shows on the tab.
 */
public class SalaryBean {
    private String name;
    private boolean select;
    private SalaryBean salaryBean;

    public SalaryBean() {
    }

    public SalaryBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public SalaryBean getSalaryBean() {
        return salaryBean;
    }

    public void setSalaryBean(SalaryBean salaryBean) {
        this.salaryBean = salaryBean;
    }
}
