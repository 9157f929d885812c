/*
 * Holds a set of lookup tables: DictListBean wraps one DictListData whose fields are either
 * Map<String, String> tables or List<DistrictBean> lists. Every accessor hands back or stores the
 * exact collection reference, with no copy, no empty default and no merge. A table is therefore
 * null until set, and edits made through a returned map change the bean. One table,
 * GP_c_account_cancel_reason, is a public field with no accessor pair, while the rest are private
 * behind getters and setters. DictListData is a non-static inner class, so it needs an outer
 * DictListBean to be created.
 */
package com.norvozo.app.gpbean;

import com.norvozo.app.beans.ParentBean;

import java.util.List;
import java.util.Map;

public class DictListBean extends ParentBean {

    /**
     * This is null until setData is called, so getData().getQS_age() before that throws
     * NullPointerException.
     */
    private DictListData data;

    public DictListData getData() {
        return data;
    }

    public void setData(DictListData data) {
        this.data = data;
    }

    public class DictListData {
        /**
         * district, industry, jobs, major and QS_language are the only list-typed tables; the rest
         * are maps. Code that treats every table as a map will not fit these five.
         */
        private List<DistrictBean> district;
        /**
         * Like every map here, keys and values are both strings. A get such as echelon.get("1")
         * with an absent key returns null, while calling get on a map that was never set throws
         * NullPointerException.
         */
        private Map<String, String> echelon;

        /**
         * This is public with no getter or setter, so code reads and assigns it directly as
         * data.GP_c_account_cancel_reason. The other GP_ tables go through accessors.
         */
        public Map<String, String> GP_c_account_cancel_reason;


        /**
         * GP_company_category and QS_company_type are distinct maps, and nothing here maps a key
         * in one to a key in the other.
         */
        private Map<String, String> GP_company_category;
        /**
         * GP_education and QS_education are likewise two separate tables, each with its own
         * accessors.
         */
        private Map<String, String> GP_education;
        private Map<String, String> GP_family_relation;
        private Map<String, String> GP_identified_type;
        private Map<String, String> GP_jobs_source;
        private Map<String, String> GP_personal_status;
        /**
         * The _campus and _social variants of GP_personal_status are separate maps. Nothing merges
         * them with the base table or keeps their keys in line.
         */
        private Map<String, String> GP_personal_status_campus;
        private Map<String, String> GP_personal_status_social;
        private Map<String, String> GP_resume_apply_tag;
        /**
         * This has the same element type as district, and its getter returns the stored list
         * itself.
         */
        private List<DistrictBean> industry;
        private List<DistrictBean> jobs;
        private Map<String, String> jobs_level;
        private List<DistrictBean> major;
        private Map<String, String> QS_age;
        private Map<String, String> QS_company_type;
        /**
         * QS_current, QS_current_campus and QS_current_social are three independent maps, each
         * with its own setter, so setting one does not fill the others.
         */
        private Map<String, String> QS_current;
        private Map<String, String> QS_current_campus;
        private Map<String, String> QS_current_social;
        private Map<String, String> QS_degree;
        private Map<String, String> QS_education;
        private Map<String, String> QS_experience;
        private Map<String, String> QS_graderanking;
        /**
         * QS_jobs_nature and its three suffixed variants are four separate maps, and a lookup in
         * one gives no result from the others.
         */
        private Map<String, String> QS_jobs_nature;
        private Map<String, String> QS_jobs_nature_campus;
        private Map<String, String> QS_jobs_nature_social;
        private Map<String, String> QS_jobs_nature_xiongan;
        private Map<String, String> QS_jobtag;
        /**
         * This is a list rather than a map, unlike QS_language_level just below. The two are set
         * and read independently.
         */
        private List<DistrictBean> QS_language;
        private Map<String, String> QS_language_level;
        private Map<String, String> QS_nation;
        private Map<String, String> QS_politicalstatus;
        private Map<String, String> QS_resumetag;
        private Map<String, String> QS_rewardcity;
        private Map<String, String> QS_rewardlevel;
        private Map<String, String> QS_scale;
        private Map<String, String> QS_team;
        private Map<String, String> QS_wage;
        private Map<String, String> QS_workday;
        /**
         * remark_type has no QS_ or GP_ prefix, but it is handled by the same kind of accessors.
         */
        private Map<String, String> remark_type;

        /**
         * The returned list is the bean's own. A caller that adds an entry to it changes what
         * every later getDistrict call sees.
         */
        public List<DistrictBean> getDistrict() {
            return district;
        }

        public Map<String, String> getEchelon() {
            return echelon;
        }

        /**
         * This returns the map stored by setGP_company_category, or null when it was never set; no
         * default empty map is built.
         */
        public Map<String, String> getGP_company_category() {
            return GP_company_category;
        }

        public Map<String, String> getGP_education() {
            return GP_education;
        }

        public Map<String, String> getGP_family_relation() {
            return GP_family_relation;
        }

        public Map<String, String> getGP_identified_type() {
            return GP_identified_type;
        }

        public Map<String, String> getGP_jobs_source() {
            return GP_jobs_source;
        }

        public Map<String, String> getGP_personal_status() {
            return GP_personal_status;
        }

        public Map<String, String> getGP_personal_status_campus() {
            return GP_personal_status_campus;
        }

        public Map<String, String> getGP_personal_status_social() {
            return GP_personal_status_social;
        }

        public Map<String, String> getGP_resume_apply_tag() {
            return GP_resume_apply_tag;
        }

        /**
         * This returns the same List<DistrictBean> instance given to setIndustry, in whatever
         * order that list had.
         */
        public List<DistrictBean> getIndustry() {
            return industry;
        }

        public List<DistrictBean> getJobs() {
            return jobs;
        }

        public Map<String, String> getJobs_level() {
            return jobs_level;
        }

        public List<DistrictBean> getMajor() {
            return major;
        }

        /**
         * For example, if setQS_age stored a map holding "1" to "a", then getQS_age().put("2",
         * "b") leaves two entries in the bean's map.
         */
        public Map<String, String> getQS_age() {
            return QS_age;
        }

        public Map<String, String> getQS_company_type() {
            return QS_company_type;
        }

        public Map<String, String> getQS_current() {
            return QS_current;
        }

        public Map<String, String> getQS_current_campus() {
            return QS_current_campus;
        }

        public Map<String, String> getQS_current_social() {
            return QS_current_social;
        }

        public Map<String, String> getQS_degree() {
            return QS_degree;
        }

        public Map<String, String> getQS_education() {
            return QS_education;
        }

        public Map<String, String> getQS_experience() {
            return QS_experience;
        }

        public Map<String, String> getQS_graderanking() {
            return QS_graderanking;
        }

        /**
         * This returns only the base table; the campus, social and xiongan variants need their own
         * getters.
         */
        public Map<String, String> getQS_jobs_nature() {
            return QS_jobs_nature;
        }

        public Map<String, String> getQS_jobs_nature_campus() {
            return QS_jobs_nature_campus;
        }

        public Map<String, String> getQS_jobs_nature_social() {
            return QS_jobs_nature_social;
        }

        public Map<String, String> getQS_jobs_nature_xiongan() {
            return QS_jobs_nature_xiongan;
        }

        public Map<String, String> getQS_jobtag() {
            return QS_jobtag;
        }

        public List<DistrictBean> getQS_language() {
            return QS_language;
        }

        public Map<String, String> getQS_language_level() {
            return QS_language_level;
        }

        public Map<String, String> getQS_nation() {
            return QS_nation;
        }

        public Map<String, String> getQS_politicalstatus() {
            return QS_politicalstatus;
        }

        public Map<String, String> getQS_resumetag() {
            return QS_resumetag;
        }

        public Map<String, String> getQS_rewardcity() {
            return QS_rewardcity;
        }

        public Map<String, String> getQS_rewardlevel() {
            return QS_rewardlevel;
        }

        public Map<String, String> getQS_scale() {
            return QS_scale;
        }

        public Map<String, String> getQS_team() {
            return QS_team;
        }

        public Map<String, String> getQS_wage() {
            return QS_wage;
        }

        public Map<String, String> getQS_workday() {
            return QS_workday;
        }

        public Map<String, String> getRemark_type() {
            return remark_type;
        }

        /**
         * Setters store the argument as is. Passing null clears the table, and a map or list the
         * caller keeps using stays shared with the bean.
         */
        public void setDistrict(List<DistrictBean> district) {
            this.district = district;
        }

        public void setEchelon(Map<String, String> echelon) {
            this.echelon = echelon;
        }

        public void setGP_company_category(Map<String, String> GP_company_category) {
            this.GP_company_category = GP_company_category;
        }

        public void setGP_education(Map<String, String> GP_education) {
            this.GP_education = GP_education;
        }

        public void setGP_family_relation(Map<String, String> GP_family_relation) {
            this.GP_family_relation = GP_family_relation;
        }

        public void setGP_identified_type(Map<String, String> GP_identified_type) {
            this.GP_identified_type = GP_identified_type;
        }

        public void setGP_jobs_source(Map<String, String> GP_jobs_source) {
            this.GP_jobs_source = GP_jobs_source;
        }

        public void setGP_personal_status(Map<String, String> GP_personal_status) {
            this.GP_personal_status = GP_personal_status;
        }

        public void setGP_personal_status_campus(Map<String, String> GP_personal_status_campus) {
            this.GP_personal_status_campus = GP_personal_status_campus;
        }

        public void setGP_personal_status_social(Map<String, String> GP_personal_status_social) {
            this.GP_personal_status_social = GP_personal_status_social;
        }

        public void setGP_resume_apply_tag(Map<String, String> GP_resume_apply_tag) {
            this.GP_resume_apply_tag = GP_resume_apply_tag;
        }

        public void setIndustry(List<DistrictBean> industry) {
            this.industry = industry;
        }

        public void setJobs(List<DistrictBean> jobs) {
            this.jobs = jobs;
        }

        /**
         * jobs_level is a map while jobs is a list, and each is set through its own setter.
         */
        public void setJobs_level(Map<String, String> jobs_level) {
            this.jobs_level = jobs_level;
        }

        public void setMajor(List<DistrictBean> major) {
            this.major = major;
        }

        public void setQS_age(Map<String, String> QS_age) {
            this.QS_age = QS_age;
        }

        public void setQS_company_type(Map<String, String> QS_company_type) {
            this.QS_company_type = QS_company_type;
        }

        /**
         * This replaces the whole QS_current map at once; there is no method to add or remove a
         * single entry.
         */
        public void setQS_current(Map<String, String> QS_current) {
            this.QS_current = QS_current;
        }

        public void setQS_current_campus(Map<String, String> QS_current_campus) {
            this.QS_current_campus = QS_current_campus;
        }

        public void setQS_current_social(Map<String, String> QS_current_social) {
            this.QS_current_social = QS_current_social;
        }

        public void setQS_degree(Map<String, String> QS_degree) {
            this.QS_degree = QS_degree;
        }

        public void setQS_education(Map<String, String> QS_education) {
            this.QS_education = QS_education;
        }

        public void setQS_experience(Map<String, String> QS_experience) {
            this.QS_experience = QS_experience;
        }

        public void setQS_graderanking(Map<String, String> QS_graderanking) {
            this.QS_graderanking = QS_graderanking;
        }

        public void setQS_jobs_nature(Map<String, String> QS_jobs_nature) {
            this.QS_jobs_nature = QS_jobs_nature;
        }

        public void setQS_jobs_nature_campus(Map<String, String> QS_jobs_nature_campus) {
            this.QS_jobs_nature_campus = QS_jobs_nature_campus;
        }

        public void setQS_jobs_nature_social(Map<String, String> QS_jobs_nature_social) {
            this.QS_jobs_nature_social = QS_jobs_nature_social;
        }

        /**
         * This sets only the _xiongan variant, so QS_jobs_nature and its _campus and _social
         * siblings keep their own values.
         */
        public void setQS_jobs_nature_xiongan(Map<String, String> QS_jobs_nature_xiongan) {
            this.QS_jobs_nature_xiongan = QS_jobs_nature_xiongan;
        }

        public void setQS_jobtag(Map<String, String> QS_jobtag) {
            this.QS_jobtag = QS_jobtag;
        }

        /**
         * This takes a List<DistrictBean>, not a map, matching the field type, so passing the map
         * from QS_language_level will not compile.
         */
        public void setQS_language(List<DistrictBean> QS_language) {
            this.QS_language = QS_language;
        }

        public void setQS_language_level(Map<String, String> QS_language_level) {
            this.QS_language_level = QS_language_level;
        }

        public void setQS_nation(Map<String, String> QS_nation) {
            this.QS_nation = QS_nation;
        }

        public void setQS_politicalstatus(Map<String, String> QS_politicalstatus) {
            this.QS_politicalstatus = QS_politicalstatus;
        }

        public void setQS_resumetag(Map<String, String> QS_resumetag) {
            this.QS_resumetag = QS_resumetag;
        }

        public void setQS_rewardcity(Map<String, String> QS_rewardcity) {
            this.QS_rewardcity = QS_rewardcity;
        }

        public void setQS_rewardlevel(Map<String, String> QS_rewardlevel) {
            this.QS_rewardlevel = QS_rewardlevel;
        }

        public void setQS_scale(Map<String, String> QS_scale) {
            this.QS_scale = QS_scale;
        }

        public void setQS_team(Map<String, String> QS_team) {
            this.QS_team = QS_team;
        }

        public void setQS_wage(Map<String, String> QS_wage) {
            this.QS_wage = QS_wage;
        }

        public void setQS_workday(Map<String, String> QS_workday) {
            this.QS_workday = QS_workday;
        }

        /**
         * Like the other setters, this one does no null check and returns nothing.
         */
        public void setRemark_type(Map<String, String> remark_type) {
            this.remark_type = remark_type;
        }
    }

}
