/*
 * Data holder for a skills response: the usual code, msg and time envelope, plus a DataDTO holding
 * two lists of SkillDTO, allSkill and userSkill. Each SkillDTO is just an id and a name, both
 * Strings. Either list is null until it is set.
 */
package com.norvozo.app.beans;

import java.util.List;

public class SKillBean {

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
         * SkillDTO does not override equals, so two entries with the same id are not equal(); any
         * match between allSkill and userSkill has to compare getId or getName.
         */
        private List<SkillDTO> allSkill;
        private List<SkillDTO> userSkill;

        public List<SkillDTO> getAllSkill() {
            return allSkill;
        }

        public List<SkillDTO> getUserSkill() {
            return userSkill;
        }

        public void setAllSkill(List<SkillDTO> allSkill) {
            this.allSkill = allSkill;
        }

        public void setUserSkill(List<SkillDTO> userSkill) {
            this.userSkill = userSkill;
        }

        public static class SkillDTO {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
