/*
 * Holds one user profile in UserInfo, reached through getData(). Its values include classify,
 * district, current and work status, intended jobs, full name and the annal fields, all kept as
 * strings. Both the outer bean and UserInfo implement Serializable, so the pair can be written
 * with Java object serialization.
 */
package com.norvozo.app.gpbean;

import com.norvozo.app.beans.ParentBean;

import java.io.Serializable;

/**
 * The outer Serializable matters because UserInfo is a non-static inner class: serializing a
 * UserInfo also writes its hidden reference to the enclosing GPUserInfoBean, which therefore has
 * to be serializable too.
 */
public class GPUserInfoBean extends ParentBean implements Serializable {

    /**
     * Package-private, so code in com.norvozo.app.gpbean can set it without the setter.
     */
    UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }

    /**
     * Declares no serialVersionUID, so the runtime derives one from the class's shape. Adding or
     * removing a field changes that value, and data written before the change then fails to read
     * back with InvalidClassException.
     */
    public class UserInfo implements Serializable{

        /**
         * The fields are package-private like data, so code in this package can read them without
         * getters. Each plain field and its _cn partner (classify, district, current, work_status)
         * is stored separately, and setting one leaves the other untouched.
         */
        String classify;
        String classify_cn;
        String district;
        String district_cn;
        String current;
        String time_to_work;
        String work_status;
        String work_status_cn;
        /**
         * intention_jobs and intention_jobs_id are independent strings; nothing keeps the id in
         * step with the text.
         */
        String intention_jobs;
        String intention_jobs_id;
        String fullname;
        String current_cn;
        /**
         * Both annal values are strings, so numeric use needs parsing: Integer.parseInt("12")
         * gives 12, while null or text like "12.5" throws NumberFormatException.
         */
        String annal_months;
        String annal_month_wage;

        public String getAnnal_month_wage() {
            return annal_month_wage;
        }

        public String getAnnal_months() {
            return annal_months;
        }

        public String getClassify() {
            return classify;
        }

        public String getClassify_cn() {
            return classify_cn;
        }

        public String getCurrent() {
            return current;
        }

        public String getCurrent_cn() {
            return current_cn;
        }

        public String getDistrict() {
            return district;
        }

        public String getDistrict_cn() {
            return district_cn;
        }

        public String getFullname() {
            return fullname;
        }

        public String getIntention_jobs() {
            return intention_jobs;
        }

        public String getIntention_jobs_id() {
            return intention_jobs_id;
        }

        public String getTime_to_work() {
            return time_to_work;
        }

        public String getWork_status() {
            return work_status;
        }

        public String getWork_status_cn() {
            return work_status_cn;
        }

        public void setAnnal_month_wage(String annal_month_wage) {
            this.annal_month_wage = annal_month_wage;
        }

        public void setAnnal_months(String annal_months) {
            this.annal_months = annal_months;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public void setClassify_cn(String classify_cn) {
            this.classify_cn = classify_cn;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public void setCurrent_cn(String current_cn) {
            this.current_cn = current_cn;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setDistrict_cn(String district_cn) {
            this.district_cn = district_cn;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public void setIntention_jobs(String intention_jobs) {
            this.intention_jobs = intention_jobs;
        }

        public void setIntention_jobs_id(String intention_jobs_id) {
            this.intention_jobs_id = intention_jobs_id;
        }

        public void setTime_to_work(String time_to_work) {
            this.time_to_work = time_to_work;
        }

        public void setWork_status(String work_status) {
            this.work_status = work_status;
        }

        public void setWork_status_cn(String work_status_cn) {
            this.work_status_cn = work_status_cn;
        }
    }
}
