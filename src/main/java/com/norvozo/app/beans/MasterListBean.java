/*
 * A flat record of one listing: address, distance, image, auth flag, photo, id, price, sales
 * count, title and unit, all held as text. The fields are public as well as having accessors, so
 * code may bypass the setters, and no accessor converts or checks anything.
 */
package com.norvozo.app.beans;

public class MasterListBean {
	public String Address;
	public String Distance;
	public String Image;
	public String IsSkiiAuth;
	/**
	 * MemPhoto is the only field without a getter or setter, so it can be read or written only
	 * directly.
	 */
	public String MemPhoto;
	public String getAddress() {
		return Address;
	}
	public String getDistance() {
		return Distance;
	}
	public String getImage() {
		return Image;
	}
	public String getIsSkiiAuth() {
		return IsSkiiAuth;
	}
	public String getPartId() {
		return PartId;
	}
	public String getPrice() {
		return Price;
	}
	public String getSellNum() {
		return SellNum;
	}
	public String getTitle() {
		return Title;
	}
	public String getUnit() {
		return Unit;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public void setDistance(String distance) {
		Distance = distance;
	}
	public void setImage(String image) {
		Image = image;
	}
	public void setIsSkiiAuth(String isSkiiAuth) {
		IsSkiiAuth = isSkiiAuth;
	}
	public void setPartId(String partId) {
		PartId = partId;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public void setSellNum(String sellNum) {
		SellNum = sellNum;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setUnit(String unit) {
		Unit = unit;
	}
	public String PartId;
	public String Price;
	public String SellNum;
	public String Title;
	public String Unit;
	
}
