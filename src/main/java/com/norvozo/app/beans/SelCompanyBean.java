/*
 * Company job-listing response: the code, msg and time envelope, plus a DataDTO with one
 * CompanyDTO and two lists, social and campus, of JobsListDTO rows. CompanyDTO holds five URL
 * strings for the company's pages, and each job row has its id, title, department, update time,
 * nature and a detail URL. All nested classes are static, so each can be built alone. None of them
 * overrides toString or equals.
 */
package com.norvozo.app.beans;

import java.util.List;

public class SelCompanyBean {

    /**
     * Boxed Integer, so code and time read null when absent; unboxing without a check throws
     * NullPointerException.
     */
    private Integer code;
    private String msg;
    private Integer time;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getTime() {
        return time;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private CompanyDTO company;
        /**
         * Both lists use JobsListDTO, so a row does not record whether it is a social or campus
         * job; code that merges the lists must keep that apart itself.
         */
        private List<JobsListDTO> socialJobsList;
        private List<JobsListDTO> campusJobsList;

        public CompanyDTO getCompany() {
            return company;
        }

        public List<JobsListDTO> getSocialJobsList() {
            return socialJobsList;
        }

        public List<JobsListDTO> getCampusJobsList() {
            return campusJobsList;
        }

        public void setCompany(CompanyDTO company) {
            this.company = company;
        }

        public void setSocialJobsList(List<JobsListDTO> socialJobsList) {
            this.socialJobsList = socialJobsList;
        }

        public void setCampusJobsList(List<JobsListDTO> campusJobsList) {
            this.campusJobsList = campusJobsList;
        }

        /**
         * Five URL strings with no checks; any may be null or empty, and nothing ties them to the
         * job rows.
         */
        public static class CompanyDTO {
            private String social_jobs_url;
            private String campus_jobs_url;
            private String internship_url;
            private String company_url;
            private String senior_url;

            public String getSocial_jobs_url() {
                return social_jobs_url;
            }

            public String getCampus_jobs_url() {
                return campus_jobs_url;
            }

            public String getInternship_url() {
                return internship_url;
            }

            public String getCompany_url() {
                return company_url;
            }

            public String getSenior_url() {
                return senior_url;
            }

            public void setSocial_jobs_url(String social_jobs_url) {
                this.social_jobs_url = social_jobs_url;
            }

            public void setCampus_jobs_url(String campus_jobs_url) {
                this.campus_jobs_url = campus_jobs_url;
            }

            public void setInternship_url(String internship_url) {
                this.internship_url = internship_url;
            }

            public void setCompany_url(String company_url) {
                this.company_url = company_url;
            }

            public void setSenior_url(String senior_url) {
                this.senior_url = senior_url;
            }
        }

        public static class JobsListDTO {
            private String id;
            private String title;
            private String department;
            /**
             * update_time is text; sorting rows by it compares characters, not times, so it is
             * only in date order if every value has the same fixed-width format.
             */
            private String update_time;
            private String nature_cn;
            private String detail_url;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDepartment() {
                return department;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getNature_cn() {
                return nature_cn;
            }

            public String getDetail_url() {
                return detail_url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public void setNature_cn(String nature_cn) {
                this.nature_cn = nature_cn;
            }

            public void setDetail_url(String detail_url) {
                this.detail_url = detail_url;
            }
        }
    }
}
