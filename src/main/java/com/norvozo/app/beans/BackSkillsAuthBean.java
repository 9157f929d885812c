/*
 * Carries a skill verification result. Its Data record has ids, a title, type id and name, a
 * creation time, an int status, video fields, a list of image strings and a list of AudioArray
 * entries. The outer class and both inner classes implement Serializable. Because the inner
 * classes are non-static, each instance holds a reference to its enclosing bean, and Java
 * serialization writes that bean along with it.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.List;

public class BackSkillsAuthBean extends ParentBean implements Serializable {
    //技能认证的回显结果
    private BackSkillsAuthBean.Data Data;

    public BackSkillsAuthBean.Data getData() {
        return Data;
    }

    public void setData(BackSkillsAuthBean.Data data) {
        // The parameter is lowercase data, so the bare Data on the left is the field, and no this
        // is needed.
        Data = data;
    }

    public class Data implements Serializable {
        private String AuthId;
        private String VideoUrl;
        private String VideoImage;
        private String TypeId;
        private String CreatTime;
        private String Tiitle;
        private String TypeName;
        /**
         * Both lists are null until set. They are declared as List, so serialization succeeds only
         * if the list implementation passed in is itself serializable.
         */
        private List<String> skillAuthImages;
        /**
         * Status is a primitive int, so an unset status reads 0 rather than null.
         */
        private int Status;
        private List<BackSkillsAuthBean.AudioArray> audioArray;//音频数组

        public List<BackSkillsAuthBean.AudioArray> getAudioArray() {
            return audioArray;
        }

        public String getAuthId() {
            return AuthId;
        }

        public String getCreatTime() {
            return CreatTime;
        }

        public List<String> getSkillAuthImages() {
            return skillAuthImages;
        }

        public int getStatus() {
            return Status;
        }

        public String getTiitle() {
            return Tiitle;
        }

        public String getTypeId() {
            return TypeId;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getVideoImage() {
            return VideoImage;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setAudioArray(List<BackSkillsAuthBean.AudioArray> audioArray) {
            this.audioArray = audioArray;
        }

        public void setAuthId(String authId) {
            AuthId = authId;
        }

        public void setCreatTime(String creatTime) {
            CreatTime = creatTime;
        }

        public void setSkillAuthImages(List<String> skillAuthImages) {
            this.skillAuthImages = skillAuthImages;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public void setTiitle(String tiitle) {
            Tiitle = tiitle;
        }

        public void setTypeId(String typeId) {
            TypeId = typeId;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }

        public void setVideoImage(String videoImage) {
            VideoImage = videoImage;
        }

        public void setVideoUrl(String videoUrl) {
            VideoUrl = videoUrl;
        }
    }

    /**
     * Each AudioArray holds a single audio entry with title, url and time as plain strings; the
     * time is not parsed into a number here.
     */
    public class AudioArray implements Serializable {
        private String audioTitle;
        private String audioUrl;
        private String audioTime;

        public String getAudioTime() {
            return audioTime;
        }

        public String getAudioTitle() {
            return audioTitle;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioTime(String audioTime) {
            this.audioTime = audioTime;
        }

        public void setAudioTitle(String audioTitle) {
            this.audioTitle = audioTitle;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }
    }
}
