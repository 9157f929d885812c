/*
 * Holds a list of department-and-job records under a ParentBean subclass. The outer bean only
 * stores and returns the list reference, and each record keeps three strings with no checks or
 * defaults.
 */
package com.norvozo.app.gpbean;

import com.norvozo.app.beans.ParentBean;

import java.util.List;

public class BJobDepartmentBean extends ParentBean {
    private List<BJobDepartmenData> data;

    public List<BJobDepartmenData> getData() {
        return data;
    }

    public void setData(List<BJobDepartmenData> data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so every record is tied to an enclosing
     * BJobDepartmentBean. Outside this class it must be built as outer.new BJobDepartmenData().
     */
    public class BJobDepartmenData{
        private String dept_name;
        private String id;
        private String jobs_name;

        public String getDept_name() {
            return dept_name;
        }

        public String getId() {
            return id;
        }

        public String getJobs_name() {
            return jobs_name;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJobs_name(String jobs_name) {
            this.jobs_name = jobs_name;
        }
    }
}
