/*
 * Holds a response with a numeric code, a message and a list of image items, where each item is a
 * plain set of string properties read and written through getters and setters. Unlike the
 * ParentBean subclasses, it keeps the code and message in its own fields.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class ColumnImageListBean {

    private int Code;
    private String Msg;
    /**
     * Stays null until setData is called, so callers iterating it should expect null as well as an
     * empty list.
     */
    private ArrayList<ColumnImageItem> Data;

    public int getCode() {
        return Code;
    }

    public ArrayList<ColumnImageItem> getData() {
        return Data;
    }

    public String getMsg() {
        return Msg;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(ArrayList<ColumnImageItem> data) {
        Data = data;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * Declared non-static, so each item keeps a reference to an enclosing ColumnImageListBean, and
     * direct construction needs outerInstance.new ColumnImageItem().
     */
    public class ColumnImageItem {

        private String BannerId;
        private String Title;
        private String Type;
        private String ImageUrl;
        private String Content;
        private String LittleImage;

        public String getBannerId() {
            return BannerId;
        }

        public String getContent() {
            return Content;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public String getLittleImage() {
            return LittleImage;
        }

        public String getTitle() {
            return Title;
        }

        public String getType() {
            return Type;
        }

        public void setBannerId(String BannerId) {
            this.BannerId = BannerId;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public void setLittleImage(String LittleImage) {
            this.LittleImage = LittleImage;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setType(String Type) {
            this.Type = Type;
        }
    }
}
