/*
 * Data holder for a list of resumes split into two groups, campus and social, both carrying the
 * same ResumeListDTO row type. The setters store the list passed in and the getters hand back that
 * same reference, so changes made through one reference show in the other. Either list is null
 * until it is set.
 */
package com.norvozo.app.beans;

import java.util.List;

public class ResumeListBean {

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
        /**
         * Both lists use ResumeListDTO, so a row carries no mark of which list it came from; code
         * that merges them must track that itself.
         */
        private List<ResumeListDTO> campusResumeList;
        private List<ResumeListDTO> socialResumeList;

        public List<ResumeListDTO> getCampusResumeList() {
            return campusResumeList;
        }

        public List<ResumeListDTO> getSocialResumeList() {
            return socialResumeList;
        }

        public void setCampusResumeList(List<ResumeListDTO> campusResumeList) {
            this.campusResumeList = campusResumeList;
        }

        public void setSocialResumeList(List<ResumeListDTO> socialResumeList) {
            this.socialResumeList = socialResumeList;
        }

        /**
         * Every field here is a String, id included, so numeric ordering by id needs parsing
         * first.
         */
        public static class ResumeListDTO {
            private String id;
            private String title;
            private String detail_url;
            private String fullname;
            private String sex_cn;
            private String type;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDetail_url() {
                return detail_url;
            }

            public String getFullname() {
                return fullname;
            }

            public String getSex_cn() {
                return sex_cn;
            }

            public String getType() {
                return type;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDetail_url(String detail_url) {
                this.detail_url = detail_url;
            }

            public void setFullname(String fullname) {
                this.fullname = fullname;
            }

            public void setSex_cn(String sex_cn) {
                this.sex_cn = sex_cn;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Prints id, title, fullname, sex_cn and detail_url in that order; type is not
             * included, so two rows differing only in type print alike.
             */
            @Override
            public String toString() {
                return "ResumeListDTO{" +
                        "id='" + id + '\'' +
                        ", title='" + title + '\'' +
                        ", fullname='" + fullname + '\'' +
                        ", sex_cn='" + sex_cn + '\'' +
                        ", detail_url='" + detail_url + '\'' +
                        '}';
            }
        }
    }
}
