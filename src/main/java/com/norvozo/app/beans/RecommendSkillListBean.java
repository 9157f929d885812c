/*
 * Holds one skill category entry as public String fields with matching accessors and a toString.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class RecommendSkillListBean implements Serializable {

	public String Imageurl; //图片地址
	public String Labels;   //标签
	public String Name;
	public String NewImageurl;
	public String Type;
	public String TypeId;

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

	@Override
	public String toString() {
		// Prints only TypeId, Name, Imageurl and Labels in that order, leaving out NewImageurl and
		// Type; for example TypeId 3 and Name x with nothing else set give RecommendSkillListBean
		// [TypeId=3, Name=x, Imageurl=null, Labels=null].
		return "RecommendSkillListBean [TypeId=" + TypeId + ", Name=" + Name + ", Imageurl=" + Imageurl + ", Labels=" + Labels + "]";
	}
}
