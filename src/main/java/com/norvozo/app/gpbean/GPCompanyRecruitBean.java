/*
 * Wraps a list of recruitment entries two levels deep: the bean's Data holds the list, so a caller
 * reads entries through getData().getData(). Each RecruitData keeps every value as a string,
 * including counts and flags, with no parsing or checks. Both nested types are non-static inner
 * classes tied to an enclosing bean.
 */
package com.norvozo.app.gpbean;

import com.norvozo.app.beans.ParentBean;

import java.util.List;

public class GPCompanyRecruitBean  extends ParentBean {

    /**
     * Null until setData runs, so a caller chaining getData().getData() has to null-check both
     * levels.
     */
    private Data data;


    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Holds only the list; its field is also named data, which is why two getData calls are
     * chained.
     */
    public class Data  {
        private List<RecruitData> data;

        public List<RecruitData> getData() {
            return data;
        }

        public void setData(List<RecruitData> data) {
            this.data = data;
        }
    }
    /**
     * Counts such as apply_num and company_num stay strings, so numeric use needs parsing:
     * Integer.parseInt("12") gives 12, but null or non-numeric text throws NumberFormatException.
     */
    public class RecruitData  {

        private String id;
        private String title;
        private String cover_img;
        private String link_url;
        private String duration;
        /**
         * status and status_cn are separate fields; setting one never updates the other.
         */
        private String status;
        private String status_cn;
        private String is_apply;
        private String apply_num;
        private String company_num;
        private String is_editor_choice;

        public String getApply_num() {
            return apply_num;
        }

        public String getCompany_num() {
            return company_num;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getDuration() {
            return duration;
        }

        public String getId() {
            return id;
        }

        public String getIs_apply() {
            return is_apply;
        }

        public String getIs_editor_choice() {
            return is_editor_choice;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_cn() {
            return status_cn;
        }

        public String getTitle() {
            return title;
        }

        public void setApply_num(String apply_num) {
            this.apply_num = apply_num;
        }

        public void setCompany_num(String company_num) {
            this.company_num = company_num;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_apply(String is_apply) {
            this.is_apply = is_apply;
        }

        public void setIs_editor_choice(String is_editor_choice) {
            this.is_editor_choice = is_editor_choice;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatus_cn(String status_cn) {
            this.status_cn = status_cn;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }



}
