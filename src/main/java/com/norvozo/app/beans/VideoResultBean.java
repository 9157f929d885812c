/*
 * Models one short-video list response as three nested levels: the outer object with a code and
 * message, a DataDTO wrapping the list, and one ListDTO per video. The two inner levels implement
 * Serializable, which lets a single entry or a whole page be put into an Intent or Bundle as a
 * serializable extra; the outer object does not. Every field has a plain getter and setter with no
 * checks, so callers get back exactly what was stored, including null for the object and string
 * fields.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of a short-video list. sendUserType says what the sender links to (1 recruitment,
 * 2 skill, 3 and 4 resume) and recruitInfo holds that link as JSON text.
 */
public class VideoResultBean {

    /**
     * code is a boxed Integer, so it stays null when never set, and unboxing it to an int then
     * throws NullPointerException; check for null first.
     */
    private Integer code;
    private String msg;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * Null until setList stores a list; there is no empty default, so iterate only after a
         * null check.
         */
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO implements Serializable {
            /**
             * A long, unlike the string ids below, so it reads 0 when never set.
             */
            private long positionId;
            private String memberId;
            private String sendUserId;
            /**
             * With no value set this reads 0, which is none of the sender kinds listed for this
             * response.
             */
            private int sendUserType;
            private String sendUserName;
            private String sendUserAvatar;
            /**
             * An int that reads 0 until set; the bean does not check it against any set of allowed
             * values.
             */
            private int pageType;
            /**
             * Kept unparsed. This bean never reads it, so its content depends on sendUserType, and
             * any parsing happens in the caller.
             */
            private String recruitInfo;
            private String videoTitle;
            private String videoDetails;
            private String videoUrl;
            private String daoLianUrl;
            private String coverUrl;
            /**
             * The counters start at 0, and nothing here changes them: a new like on an entry
             * showing 5 appears only after setLikeNum(6) is called on it.
             */
            private int likeNum;
            private int commentNum;
            private int collectNum;
            /**
             * Flags held as ints rather than booleans. The bean gives their values no meaning, and
             * both read 0 when never set.
             */
            private int isLoginLike;
            private int isLoginLCollect;
            private int openScope;

            public long getPositionId() {
                return positionId;
            }

            public void setPositionId(long positionId) {
                this.positionId = positionId;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getSendUserId() {
                return sendUserId;
            }

            public void setSendUserId(String sendUserId) {
                this.sendUserId = sendUserId;
            }

            public int getSendUserType() {
                return sendUserType;
            }

            public void setSendUserType(int sendUserType) {
                this.sendUserType = sendUserType;
            }

            public String getSendUserName() {
                return sendUserName;
            }

            public void setSendUserName(String sendUserName) {
                this.sendUserName = sendUserName;
            }

            public String getSendUserAvatar() {
                return sendUserAvatar;
            }

            public void setSendUserAvatar(String sendUserAvatar) {
                this.sendUserAvatar = sendUserAvatar;
            }

            public int getPageType() {
                return pageType;
            }

            public void setPageType(int pageType) {
                this.pageType = pageType;
            }

            public String getRecruitInfo() {
                return recruitInfo;
            }

            public void setRecruitInfo(String recruitInfo) {
                this.recruitInfo = recruitInfo;
            }

            public String getVideoTitle() {
                return videoTitle;
            }

            public void setVideoTitle(String videoTitle) {
                this.videoTitle = videoTitle;
            }

            public String getVideoDetails() {
                return videoDetails;
            }

            public void setVideoDetails(String videoDetails) {
                this.videoDetails = videoDetails;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getDaoLianUrl() {
                return daoLianUrl;
            }

            public void setDaoLianUrl(String daoLianUrl) {
                this.daoLianUrl = daoLianUrl;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public int getCollectNum() {
                return collectNum;
            }

            public void setCollectNum(int collectNum) {
                this.collectNum = collectNum;
            }

            public int getIsLoginLike() {
                return isLoginLike;
            }

            public void setIsLoginLike(int isLoginLike) {
                this.isLoginLike = isLoginLike;
            }

            public int getIsLoginLCollect() {
                return isLoginLCollect;
            }

            public void setIsLoginLCollect(int isLoginLCollect) {
                this.isLoginLCollect = isLoginLCollect;
            }

            public int getOpenScope() {
                return openScope;
            }

            public void setOpenScope(int openScope) {
                this.openScope = openScope;
            }
        }
    }
}
