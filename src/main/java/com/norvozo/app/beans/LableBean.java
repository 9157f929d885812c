/*
 * Serializable label record with an id, a name, two image URL strings, a labels string, a type and
 * a public boolean Status. It is filled by one of three constructors or by setters.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class LableBean implements Serializable{

    private String TypeId;

    private String Name;

    public String Imageurl;
    public String NewImageurl;
    private String Labels;
    private String Type;



    public String getImageurl() {
        return Imageurl;
    }

    public String getLabels() {
        return Labels;
    }

    public String getName() {
        return Name;
    }

    public String getNewImageurl() {
        return NewImageurl;
    }

    public String getType() {
        return Type;
    }

    public String getTypeId() {
        return TypeId;
    }

    public void setImageurl(String imageurl) {
        Imageurl = imageurl;
    }

    public void setLabels(String labels) {
        Labels = labels;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNewImageurl(String newImageurl) {
        NewImageurl = newImageurl;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setTypeId(String typeId) {
        TypeId = typeId;
    }

    /**
     * NewImageurl is not printed. Status prints without quotes, as Status=false, while string
     * fields print quoted, such as Name='null' when unset.
     */
    @Override
    public String toString() {
        return "LableBean{" + "TypeId='" + TypeId + '\'' + ", Name='" + Name + '\'' + ", Imageurl='" + Imageurl + '\'' + ", Labels='" + Labels + '\'' + ", Type='" + Type + '\'' + ", Status=" + Status + '}';
    }

    public LableBean() {

    }

    /**
     * Sets four fields; NewImageurl and Labels stay null.
     */
    public LableBean(String typeId, String name, String imageurl, String type) {
        TypeId = typeId;
        Name = name;
        Imageurl = imageurl;
        Type = type;
    }

    /**
     * Same as the four-argument form, but Type also stays null.
     */
    public LableBean(String typeId, String name, String imageurl) {
        TypeId = typeId;
        Name = name;
        Imageurl = imageurl;
    }
    /**
     * A public primitive, so it starts false; no constructor sets it.
     */
    public boolean Status;
}
