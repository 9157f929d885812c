/*
 * Holds one advertisement's identifier, link, text, type, title, small-image link and a local file
 * path as plain strings, each read and written through a matching getter and setter.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

/**
 * 广告对象
 * 
 */
public class AdvertisingBean implements Serializable {

	/**
	 * ID
	 */

	String id = "";

	/**
	 * URL
	 */

	String url = "";

	/**
	 * 内容
	 */

	String content = "";

	/**
	 * 类型
	 */

	String type = "";

	/**
	 * 主题
	 */
	String Title = "";

	/**
	 * 小广告图片链接
	 */
	String LittleImage;

	/**
	 * 图片文件本地地址
	 */

	private String localPath;

	/**
	 * Leaves id, url, content, type and Title at their empty-string defaults, while LittleImage
	 * and localPath stay null.
	 */
	public AdvertisingBean() {
	}

	/**
	 * Takes LittleImage before Title, the reverse of the field order, and never sets localPath,
	 * which only setLocalPath fills.
	 */
	public AdvertisingBean(String id, String url, String content, String type, String LittleImage, String Title) {
		this.id = id;
		this.url = url;
		this.content = content;
		this.type = type;
		this.LittleImage = LittleImage;
		this.Title = Title;
	}

	public String getContent() {
		return content;
	}

	public String getId() {
		return id;
	}

	public String getLittleImage() {
		return LittleImage;
	}

	public String getLocalPath() {
		return localPath;
	}

	public String getTitle() {
		return Title;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLittleImage(String littleImage) {
		LittleImage = littleImage;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
