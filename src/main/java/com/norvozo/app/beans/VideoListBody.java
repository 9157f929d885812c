/*
 * Request body for a paged video list query. It carries labels, page number, page size, title and
 * user type, with toString giving a readable dump for logging.
 */
package com.norvozo.app.beans;

public class VideoListBody {
    private String labels;  //标签中间用','隔开
    /**
     * Integer rather than int, so an unset page number stays null instead of reading as 0.
     */
    private Integer pageNum; //页码
    private Integer pageSize;
    private String title;
    private Integer userType;  //类型 10:个人 20：企业

    public String getLabels() {
        return labels;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // String fields are shown in single quotes and Integer fields bare, so a null title prints
        // as 'null' while a null pageNum prints as null.
        return "VideoListBody{" +
                "labels='" + labels + '\'' +
                ", pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", title='" + title + '\'' +
                ", userType=" + userType +
                '}';
    }
}
