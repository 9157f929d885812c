/*
 * Carries counts for campus jobs, social jobs and tasks plus a list of special-topic links, all
 * inside a Data object reached through getData(). Every count is a string, and each SpecialTopic
 * holds an id, title, link URL, icon and link type as strings. Both nested types are non-static
 * inner classes of the bean, so each instance keeps a reference to the GPHomeInfoBean it was
 * created in.
 */
package com.norvozo.app.gpbean;

import com.norvozo.app.beans.ParentBean;

import java.util.List;

public class GPHomeInfoBean extends ParentBean{

    /**
     * Null until setData runs.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data  {

        /**
         * These counts are strings, so "0" and null are different values. Integer.parseInt("7")
         * gives 7, but null throws NumberFormatException.
         */
        private String campus_jobs_count;
        private String campus_apply_pending_count;
        private String social_jobs_count;
        private String social_apply_pending_count;
        private String task_count;
        private String task_apply_count;
        /**
         * No initializer, so getSpecial_topic returns null rather than an empty list until set;
         * iterate only after a null check.
         */
        private List<SpecialTopic> special_topic;

        public String getCampus_apply_pending_count() {
            return campus_apply_pending_count;
        }

        public String getCampus_jobs_count() {
            return campus_jobs_count;
        }

        public String getSocial_apply_pending_count() {
            return social_apply_pending_count;
        }

        public String getSocial_jobs_count() {
            return social_jobs_count;
        }

        public List<SpecialTopic> getSpecial_topic() {
            return special_topic;
        }

        public String getTask_apply_count() {
            return task_apply_count;
        }

        public String getTask_count() {
            return task_count;
        }

        public void setCampus_apply_pending_count(String campus_apply_pending_count) {
            this.campus_apply_pending_count = campus_apply_pending_count;
        }

        public void setCampus_jobs_count(String campus_jobs_count) {
            this.campus_jobs_count = campus_jobs_count;
        }

        public void setSocial_apply_pending_count(String social_apply_pending_count) {
            this.social_apply_pending_count = social_apply_pending_count;
        }

        public void setSocial_jobs_count(String social_jobs_count) {
            this.social_jobs_count = social_jobs_count;
        }

        public void setSpecial_topic(List<SpecialTopic> special_topic) {
            this.special_topic = special_topic;
        }

        public void setTask_apply_count(String task_apply_count) {
            this.task_apply_count = task_apply_count;
        }

        public void setTask_count(String task_count) {
            this.task_count = task_count;
        }
    }
    /**
     * An inner class of GPHomeInfoBean itself rather than of Data, so each entry in Data's list
     * references an enclosing GPHomeInfoBean.
     */
    public class SpecialTopic  {

        private String id;
        private String title;
        private String link_url;
        private String icon;
        /**
         * link_type is stored beside link_url with nothing here tying one to the other.
         */
        private String link_type;

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getLink_type() {
            return link_type;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getTitle() {
            return title;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLink_type(String link_type) {
            this.link_type = link_type;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
