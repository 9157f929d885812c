/*
 * Describes a course catalog as the Serializable data of a ParentBean subclass. ClassCatalogData
 * splits courses into chapters, each holding its own Courses list, plus a separate list of courses
 * that belong to no chapter. Chapters also carries a boolean for showing its children. Both
 * Chapters and Courses override toString to give readable output.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.List;

public class ClassCatalog extends ParentBean implements Serializable {
    /**
     * This field is null until setData runs, and getData returns it unchanged.
     */
    private ClassCatalogData data;

    public ClassCatalogData getData() {
        return data;
    }

    public void setData(ClassCatalogData data) {
        this.data = data;
    }

    /**
     * This class is static nested, so it can be created without a ClassCatalog instance. Chapters
     * and Courses, by contrast, are inner classes tied to an enclosing ClassCatalog.
     */
    public static class ClassCatalogData {
        private List<Chapters> chapters;
        /**
         * Courses with no chapter live in this list rather than inside any Chapters entry, so
         * listing every course means walking both this list and each chapter's courses.
         */
        private List<Courses> noChapterCourses;

        public List<Chapters> getChapters() {
            return chapters;
        }

        public List<Courses> getNoChapterCourses() {
            return noChapterCourses;
        }

        public void setChapters(List<Chapters> chapters) {
            this.chapters = chapters;
        }

        public void setNoChapterCourses(List<Courses> noChapterCourses) {
            this.noChapterCourses = noChapterCourses;
        }
    }

    /**
     * Serializing a Chapters instance on its own also writes its enclosing ClassCatalog, because
     * the inner class keeps a hidden reference to it.
     */
    public class Chapters implements Serializable{
        private String chapterId;
        private String chapterName;

        /**
         * This primitive boolean starts false. Its JavaBean property is showChild, which is why
         * the setter is named setShowChild.
         */
        private boolean isShowChild;

        private List<Courses> courses;

        public String getChapterId() {
            return chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public List<Courses> getCourses() {
            return courses;
        }

        public boolean isShowChild() {
            return isShowChild;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public void setCourses(List<Courses> courses) {
            this.courses = courses;
        }

        public void setShowChild(boolean showChild) {
            isShowChild = showChild;
        }

        @Override
        public String toString() {
            // The courses list prints through List.toString, which calls Courses.toString on each
            // element, and any null field prints as null. For example: Chapters{chapterId='c1',
            // chapterName='Intro', courses=[Courses{title='A', ...}], isShowChild=false}.
            return "Chapters{" +
                    "chapterId='" + chapterId + '\'' +
                    ", chapterName='" + chapterName + '\'' +
                    ", courses=" + courses +
                    ", isShowChild=" + isShowChild +
                    '}';
        }
    }

    /**
     * This is an inner, non-static class like Chapters, so a Courses needs an enclosing
     * ClassCatalog. All its values are strings, including the trial flag, duration and progress.
     */
    public class Courses implements Serializable{
            private String attachment;
            private String classId;
            private String classType;
            private String cover;
            private String courseId;
            private String courseUrl;
            private String freeTrial;// 0不能免费  1可以免费
            private String seconds;// 时长
            private String title;


            private String viewPercentage;// 观看占全部进度的百分比
            /**
             * Progress and duration are both text, so parse them before comparing: viewSecond "90"
             * against seconds "300" gives 30 percent. viewPercentage is stored separately, and
             * nothing here keeps it in step with the other two.
             */
            private String viewSecond;// 观看进度

        public String getAttachment() {
            return attachment;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassType() {
            return classType;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseUrl() {
            return courseUrl;
        }

        public String getCover() {
            return cover;
        }

        public String getFreeTrial() {
            return freeTrial;
        }

        public String getSeconds() {
            return seconds;
        }

        public String getTitle() {
            return title;
        }

        public String getViewPercentage() {
            return viewPercentage;
        }

        public String getViewSecond() {
            return viewSecond;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public void setClassType(String classType) {
            this.classType = classType;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseUrl(String courseUrl) {
            this.courseUrl = courseUrl;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setFreeTrial(String freeTrial) {
            this.freeTrial = freeTrial;
        }

        public void setSeconds(String seconds) {
            this.seconds = seconds;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setViewPercentage(String viewPercentage) {
            this.viewPercentage = viewPercentage;
        }

        public void setViewSecond(String viewSecond) {
            this.viewSecond = viewSecond;
        }

        @Override
        public String toString() {
            // This prints only the title, trial flag, duration and progress fields, so ids, URLs,
            // cover and attachment never appear. For example: Courses{title='A', freeTrial='1',
            // seconds='300', viewSecond='90', viewPercentage='30'}.
            return "Courses{" +
                    "title='" + title + '\'' +
                    ", freeTrial='" + freeTrial + '\'' +
                    ", seconds='" + seconds + '\'' +
                    ", viewSecond='" + viewSecond + '\'' +
                    ", viewPercentage='" + viewPercentage + '\'' +
                    '}';
        }
    }
}
