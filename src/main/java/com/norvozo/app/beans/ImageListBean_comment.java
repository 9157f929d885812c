/*
 * Serializable pair of image strings, img and bigImg, each read and written directly by its getter
 * and setter.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class ImageListBean_comment implements Serializable {
	private String img;
	private String bigImg;
	public String getBigImg() {
		return bigImg;
	}
	public String getImg() {
		return img;
	}
	public void setBigImg(String bigImg) {
		this.bigImg = bigImg;
	}
	public void setImg(String img) {
		this.img = img;
	}
}
