/*
 * Describes one selectable category entry using public fields plus accessors and two constructors:
 * one takes only the name, the other takes name, id and image URL.
 */
package com.norvozo.app.beans;

public class TypeListBean {
    public String Imageurl; //图片地址
    public boolean isSelected;   //是否选中
    public String Labels;  //标签类目标签
    public String Name;   // 技能类目名称
    public String TypeId;   //技能类目id


    /**
     * Leaves TypeId, Imageurl and Labels null and isSelected false.
     */
    public TypeListBean(String name) {
        Name = name;
    }

    public String getImageurl() {
        return Imageurl;
    }

    public String getLabels() {
        return Labels;
    }

    public String getName() {
        return Name;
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

    public void setTypeId(String typeId) {
        TypeId = typeId;
    }

    /**
     * Arguments come in the order name, typeId, imageurl. All three are strings, so swapped
     * arguments still compile. Labels stays null.
     */
    public TypeListBean(String name, String typeId, String imageurl) {
        TypeId = typeId;
        Name = name;
        Imageurl = imageurl;
    }
}
