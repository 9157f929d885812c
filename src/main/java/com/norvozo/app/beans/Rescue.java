/*
 * Holds one Rescue record. It has its id and member id, job, nickname, photo, phone and status,
 * the text content with an address and Lon/Lat coordinates, creation and over times, a total, an
 * easemobId, and a list of attached images. It and its nested ImageList class are Serializable, so
 * a Rescue can be serialized together with its images. Coordinates, times and totals are all kept
 * as strings and are not parsed here.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.List;

public class Rescue implements Serializable {
    private String ResId;
    private String MemberId;
    private String Job;
    /**
     * The field is named ImageList like the nested class; Java keeps type and variable names
     * apart, so List<ImageList> still refers to the class. The field is public as well as wrapped
     * by accessors.
     */
    public List<ImageList> ImageList;
    private String IsSkiiAuth;
    private String Content;
    private String Address;
    /**
     * Lon and Lat are text; callers must parse them before any distance or map use and handle null
     * or malformed values.
     */
    private String Lon;
    private String Lat;
    private String Nickname;
    private String Photo;
    private String Phone;
    private String Createtime;
    private String Overtime;
    private String Totals;
    private String easemobId;
    private String Memstatus;

    public String getMemstatus() {
        return Memstatus;
    }

    public void setMemstatus(String memstatus) {
        Memstatus = memstatus;
    }

    public String getEasemobId() {
        return easemobId;
    }

    public void setEasemobId(String easemobId) {
        this.easemobId = easemobId;
    }

    public String getResId() {
        return ResId;
    }

    public void setResId(String resId) {
        ResId = resId;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getJob() {
        return Job;
    }

    public void setJob(String job) {
        Job = job;
    }

    public List<ImageList> getImageList() {
        return ImageList;
    }

    public void setImageList(List<ImageList> imageList) {
        ImageList = imageList;
    }

    public String getIsSkiiAuth() {
        return IsSkiiAuth;
    }

    public void setIsSkiiAuth(String isSkiiAuth) {
        IsSkiiAuth = isSkiiAuth;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLon() {
        return Lon;
    }

    public void setLon(String lon) {
        Lon = lon;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getCreatetime() {
        return Createtime;
    }

    public void setCreatetime(String createtime) {
        Createtime = createtime;
    }

    public String getOvertime() {
        return Overtime;
    }

    public void setOvertime(String overtime) {
        Overtime = overtime;
    }

    public String getTotals() {
        return Totals;
    }

    public void setTotals(String totals) {
        Totals = totals;
    }

    /**
     * A non-static inner class, so each image keeps a hidden reference to its enclosing Rescue;
     * serializing an image therefore also writes that Rescue, which works because Rescue is
     * Serializable.
     */
    public class ImageList implements Serializable {
        private String Image;
        private String BigImage;
        /**
         * Width and Height are public while Image and BigImage are private, so the size can be set
         * directly or through the accessors with the same effect.
         */
        public String Width;
        public String Height;

        public String getWidth() {
            return Width;
        }

        public void setWidth(String width) {
            Width = width;
        }

        public String getHeight() {
            return Height;
        }

        public void setHeight(String height) {
            Height = height;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String image) {
            Image = image;
        }

        public String getBigImage() {
            return BigImage;
        }

        public void setBigImage(String bigImage) {
            BigImage = bigImage;
        }
    }

}
