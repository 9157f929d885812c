/*
 * Models a page of applications with resume details: CVListBean wraps a CVBeanData that holds
 * paging strings and a list of CVListBeanData entries. The outer data field and the page's list
 * are public, so code can read or replace them either directly or through the accessors, which
 * hand back the same reference. No method validates or copies anything, and every value is a
 * String that stays null until set.
 */
package com.norvozo.app.gpbean;

import com.norvozo.app.beans.ParentBean;

import java.util.List;

public class CVListBean extends ParentBean {

    /**
     * Assigning this public field directly has the same effect as calling setData, since setData
     * only stores the reference.
     */
    public CVBeanData data;

    public CVBeanData getData() {
        return data;
    }

    public void setData(CVBeanData data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class of CVListBean, so building one needs an outer instance.
     */
    public class CVBeanData{
        /**
         * This is kept as a string like the other paging values. A caller checking page 2 of 5
         * must parse "2" and "5" before comparing them.
         */
        private String current_page;
        /**
         * Because this is public, the list can be swapped without setData. Either way the page
         * holds the caller's own list, so later additions to it show through getData.
         */
        public List<CVListBeanData> data;
        private String last_page;
        private String per_page;
        private String total;

        public String getCurrent_page() {
            return current_page;
        }

        public List<CVListBeanData> getData() {
            return data;
        }

        public String getLast_page() {
            return last_page;
        }

        public String getPer_page() {
            return per_page;
        }

        public String getTotal() {
            return total;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public void setData(List<CVListBeanData> data) {
            this.data = data;
        }

        public void setLast_page(String last_page) {
            this.last_page = last_page;
        }

        public void setPer_page(String per_page) {
            this.per_page = per_page;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * This is declared on CVListBean rather than inside CVBeanData, so each entry's enclosing
     * instance is an outer bean even though entries sit in a page's list. Creating one takes
     * cv.new CVListBeanData().
     */
    public class CVListBeanData{

        private String age_cn;
        /**
         * apply_id and resume_id are separate fields with separate setters. Nothing here links an
         * entry's application to its resume beyond holding both strings.
         */
        private String apply_id;
        private String apply_status;
        /**
         * This is stored independently of apply_status, so changing one through its setter leaves
         * the other unchanged.
         */
        private String apply_status_cn;
        private String avatar;
        /**
         * This is held as a raw string with no date parsing, so its format is whatever was set.
         */
        private String create_time;
        private String dept_name;
        private String education_cn;
        private String exp_cn;
        private String jobs_name;
        private String major_cn;
        private String resume_id;
        private String resume_name;
        private String resume_url;
        private String school;
        private String sex_cn;
        /**
         * This is separate from major_cn; both are plain strings, and neither setter reads the
         * other.
         */
        private String studymajor;

        public String getAge_cn() {
            return age_cn;
        }

        public String getApply_id() {
            return apply_id;
        }

        public String getApply_status() {
            return apply_status;
        }

        public String getApply_status_cn() {
            return apply_status_cn;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDept_name() {
            return dept_name;
        }

        public String getEducation_cn() {
            return education_cn;
        }

        public String getExp_cn() {
            return exp_cn;
        }

        public String getJobs_name() {
            return jobs_name;
        }

        public String getMajor_cn() {
            return major_cn;
        }

        public String getResume_id() {
            return resume_id;
        }

        public String getResume_name() {
            return resume_name;
        }

        public String getResume_url() {
            return resume_url;
        }

        public String getSchool() {
            return school;
        }

        public String getSex_cn() {
            return sex_cn;
        }

        public String getStudymajor() {
            return studymajor;
        }

        public void setAge_cn(String age_cn) {
            this.age_cn = age_cn;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

        public void setApply_status(String apply_status) {
            this.apply_status = apply_status;
        }

        public void setApply_status_cn(String apply_status_cn) {
            this.apply_status_cn = apply_status_cn;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }

        public void setEducation_cn(String education_cn) {
            this.education_cn = education_cn;
        }

        public void setExp_cn(String exp_cn) {
            this.exp_cn = exp_cn;
        }

        public void setJobs_name(String jobs_name) {
            this.jobs_name = jobs_name;
        }

        public void setMajor_cn(String major_cn) {
            this.major_cn = major_cn;
        }

        public void setResume_id(String resume_id) {
            this.resume_id = resume_id;
        }

        public void setResume_name(String resume_name) {
            this.resume_name = resume_name;
        }

        public void setResume_url(String resume_url) {
            this.resume_url = resume_url;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public void setSex_cn(String sex_cn) {
            this.sex_cn = sex_cn;
        }

        public void setStudymajor(String studymajor) {
            this.studymajor = studymajor;
        }
    }
}
