/*
 * Serializable holder of four image strings plus a public url, each with a plain getter and
 * setter.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class ImageBean implements Serializable{
	/**
	 * These four fields start initialised, so their getters do not return null unless a setter is
	 * passed null. By contrast, url below starts as null.
	 */
	private String BigImage="";
	private String Height="";
	private String Image="";
	private String width="";
	
	public String url;

	public String getBigImage() {
		return BigImage;
	}

	public String getHeight() {
		return Height;
	}
	public String getImage() {
		return Image;
	}
	public String getUrl() {
		return url;
	}

	public String getWidth() {
		return width;
	}
	public void setBigImage(String BigImage) {
		this.BigImage = BigImage;
	}
	public void setHeight(String Height) {
		this.Height = Height;
	}
	public void setImage(String Image) {
		this.Image = Image;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	

	public void setWidth(String width) {
		this.width = width;
	}

}
