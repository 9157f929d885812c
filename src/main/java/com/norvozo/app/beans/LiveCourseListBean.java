package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the live course list. A course is a file ("1") or an article ("2") shown in a live
 * room; courseFile holds the file name or the article id.
 */
public class LiveCourseListBean extends ParentBean {

    List<LiveCourseBean> data;

    public List<LiveCourseBean> getData() {
        return data;
    }

    public void setData(List<LiveCourseBean> data) {
        this.data = data;
    }

    public class LiveCourseBean implements Serializable {
        String courseId;
        String courseName;
        String courseType;
        String courseFile;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getCourseFile() {
            return courseFile;
        }

        public void setCourseFile(String courseFile) {
            this.courseFile = courseFile;
        }
    }
}
