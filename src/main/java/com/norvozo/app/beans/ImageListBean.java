/*
 * Plain holder of four strings and one Integer field named images, each exposed by a getter and
 * setter.
 */
package com.norvozo.app.beans;

public class ImageListBean {

	private String Count;
	/**
	 * Boxed Integer, so it is null until set, and unboxing getImages() into an int before then
	 * throws NullPointerException.
	 */
	private Integer images;
	private String number;
	private String texts;
	private String type;
	
	public String getCount() {
		return Count;
	}
	public Integer getImages() {
		return images;
	}
	public String getNumber() {
		return number;
	}
	public String getTexts() {
		return texts;
	}
	public String getType() {
		return type;
	}
	public void setCount(String Count) {
		this.Count = Count;
	}
	public void setImages(Integer images) {
		this.images = images;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public void setTexts(String texts) {
		this.texts = texts;
	}
	public void setType(String type) {
		this.type = type;
	}
}
