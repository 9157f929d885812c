/*
 * Holds the payload of a chat message in one serializable shape, with fields for text, file, image
 * size, thumbnail and location side by side. Nothing here ties a field to a message kind, so
 * unused fields stay null, 0, 0.0 or false. Sizes and lengths are ints, coordinates are doubles,
 * and paths, names and text are Strings stored and returned without checks.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class QiniuMessageBodyBean implements Serializable{

	private String secret;
	private String thumbnailSecret;
	private String fileName;
	private boolean sendOriginalImage;
	/**
	 * fileLength and length are ints, so they cannot hold values above Integer.MAX_VALUE, about
	 * 2.1 billion.
	 */
	private int fileLength;
	private int length;
	/**
	 * Unset coordinates read as 0.0, which is also a valid position, so these fields alone cannot
	 * show whether a location was given.
	 */
	private double latitude;
	private double longitude;
	private int width;
	private int height;
	/**
	 * Local and remote locations are separate fields; setting one never fills in the other.
	 */
	private String localUrl;
	private String localThumb;
	private String remotePath;
	private String thumbnailUrl;
	private String address;


	private String txt;

	public String getAddress() {
		return address;
	}

	public int getFileLength() {
		return fileLength;
	}

	public String getFileName() {
		return fileName;
	}

	public int getHeight() {
		return height;
	}

	public double getLatitude() {
		return latitude;
	}

	public int getLength() {
		return length;
	}

	public String getLocalThumb() {
		return localThumb;
	}

	public String getLocalUrl() {
		return localUrl;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getRemotePath() {
		return remotePath;
	}

	public String getSecret() {
		return secret;
	}

	public String getThumbnailSecret() {
		return thumbnailSecret;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public String getTxt() {
		return txt;
	}

	public int getWidth() {
		return width;
	}

	public boolean isSendOriginalImage() {
		return sendOriginalImage;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setFileLength(int fileLength) {
		this.fileLength = fileLength;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void setLocalThumb(String localThumb) {
		this.localThumb = localThumb;
	}

	public void setLocalUrl(String localUrl) {
		this.localUrl = localUrl;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setRemotePath(String remotePath) {
		this.remotePath = remotePath;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public void setSendOriginalImage(boolean sendOriginalImage) {
		this.sendOriginalImage = sendOriginalImage;
	}

	public void setThumbnailSecret(String thumbnailSecret) {
		this.thumbnailSecret = thumbnailSecret;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
