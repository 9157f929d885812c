/*
 * Plain data holder for a response about a single resume: an envelope of code, msg and time, plus
 * a nested DataDTO with the resume's ids, names and URL. There is no logic beyond getters and
 * setters, and nothing is validated. Each accessor keeps its field's spelling, underscores
 * included (getResume_id, getJobs_name), so a field rename has to carry its accessors along.
 */
package com.norvozo.app.beans;

public class ResumeInfo {

    /**
     * Boxed Integer, so code and time are null when unset rather than 0; unboxing either into an
     * int without a null check throws NullPointerException.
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

    /**
     * Prints data through DataDTO's toString, which is not overridden, so the nested part shows
     * only the default class-name-and-hash form, not the resume fields.
     */
    @Override
    public String toString() {
        return "ResumeInfo{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", time=" + time +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested class, so it can be built without an enclosing ResumeInfo; resume_id and did
     * are Integer while both user ids are String.
     */
    public static class DataDTO {
        private Integer resume_id;
        private Integer did;
        private String jobs_name;
        private String company_name;
        private String personal_user_id;
        private String company_user_id;
        private String resume_url;

        public Integer getResume_id() {
            return resume_id;
        }

        public Integer getDid() {
            return did;
        }

        public String getJobs_name() {
            return jobs_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getPersonal_user_id() {
            return personal_user_id;
        }

        public String getCompany_user_id() {
            return company_user_id;
        }

        public String getResume_url() {
            return resume_url;
        }

        public void setResume_id(Integer resume_id) {
            this.resume_id = resume_id;
        }

        public void setDid(Integer did) {
            this.did = did;
        }

        public void setJobs_name(String jobs_name) {
            this.jobs_name = jobs_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setPersonal_user_id(String personal_user_id) {
            this.personal_user_id = personal_user_id;
        }

        public void setCompany_user_id(String company_user_id) {
            this.company_user_id = company_user_id;
        }

        public void setResume_url(String resume_url) {
            this.resume_url = resume_url;
        }
    }
}
