/*
 * Wraps the editable settings of an article in a ParentBean subclass: a description, a privacy
 * flag, and one label id and name, all kept as Strings inside a data object.
 */
package com.norvozo.app.beans;

public class EditArticleInfo extends ParentBean{
    private EditArticleInfoData data;

    public EditArticleInfoData getData() {
        return data;
    }

    public void setData(EditArticleInfoData data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so creating one directly needs an enclosing
     * EditArticleInfo instance, as in outer.new EditArticleInfoData(). Every value, isPrivate
     * included, is a plain String with no default.
     */
    public class EditArticleInfoData {
        private String desc;
        private String isPrivate;
        private String labelId;
        private String labelName;

        public String getDesc() {
            return desc;
        }

        public String getIsPrivate() {
            return isPrivate;
        }

        public String getLabelId() {
            return labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIsPrivate(String isPrivate) {
            this.isPrivate = isPrivate;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }
}
