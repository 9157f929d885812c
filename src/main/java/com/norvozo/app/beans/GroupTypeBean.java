/*
 * Describes one group type with six text fields, each read and written through a plain getter and
 * setter with no checks. A toString override renders three of the fields.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class GroupTypeBean implements Serializable {
    private String Colorvalue;
    private String GroupName;
    private String GrouptypeId;
    /**
     * Gtype is a separate field from GrouptypeId, and nothing here links or checks the two against
     * each other.
     */
    private String Gtype;
    private String ImageUrl;
    private String ImageUrltwo;

    public String getColorvalue() {
        return this.Colorvalue;
    }

    public String getGroupName() {
        return this.GroupName;
    }

    public String getGrouptypeId() {
        return this.GrouptypeId;
    }

    public String getGtype() {
        return this.Gtype;
    }

    public String getImageUrl() {
        return this.ImageUrl;
    }

    public String getImageUrltwo() {
        return this.ImageUrltwo;
    }

    public void setColorvalue(String colorvalue) {
        this.Colorvalue = colorvalue;
    }

    public void setGroupName(String groupName) {
        this.GroupName = groupName;
    }

    public void setGrouptypeId(String grouptypeId) {
        this.GrouptypeId = grouptypeId;
    }

    public void setGtype(String gtype) {
        this.Gtype = gtype;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    public void setImageUrltwo(String imageUrltwo) {
        this.ImageUrltwo = imageUrltwo;
    }

    @Override
    public String toString() {
        // Shows only GrouptypeId, GroupName and ImageUrl, leaving out Colorvalue, Gtype and
        // ImageUrltwo. String concatenation prints a null field as null. For example, id 7, name
        // Run and no image give GroupTypeBean{GrouptypeId='7', GroupName='Run', ImageUrl='null'}.
        return "GroupTypeBean{GrouptypeId='" + this.GrouptypeId + "', GroupName='" + this.GroupName + "', ImageUrl='" + this.ImageUrl + "'}";
    }
}
