/*
 * Describes one album item, with its ids, image links, creation time, file type, video URL and
 * size, plus a selection flag and local source and thumbnail paths; nested image and video lists
 * start empty.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlbumListBean implements Serializable {

	/**
	 * Pinned so serialized instances keep matching this class when compatible fields change; the
	 * static getSerialVersionUID returns it.
	 */
	private static final long serialVersionUID = -7188270558443739436L;

	/**
	 * Unlike VideoAlbumBean, this inner class has no VideoUrl field.
	 */
	public class ImageAlbumBean implements Serializable {
		public String AlbumId;
		public String BigImage;
		public String Createtime;
		public String Image;
	}

	public class VideoAlbumBean implements Serializable {
		public String AlbumId;
		public String BigImage;
		public String Createtime;
		public String Image;
		public String VideoUrl;
	}

	private String AlbumId;
	private String BigImage;
	private String Createtime;

	public String Image;
	/**
	 * Reads 0 until setFileType is called, since an int field cannot be null.
	 */
	private int FileType;
	private String VideoUrl;// 视频地址

	/**
	 * Height and Width are kept as strings, not numbers, and are public alongside their getters
	 * and setters.
	 */
	public String Height;// 视频高度
	public String Width;// 视频宽度

	public List<ImageAlbumBean> ImageList = new ArrayList<ImageAlbumBean>();
	public List<VideoAlbumBean> VideoList = new ArrayList<VideoAlbumBean>();

	/**
	 * Starts false; isSelected() and setSelected read and write this same public field.
	 */
	public boolean isSelected = false;

	public String sourcePath;
	public String thumbnailPath;
	public String imageId;

	public String getAlbumId() {
		return AlbumId;
	}

	public String getBigImage() {
		return BigImage;
	}

	public String getCreatetime() {
		return Createtime;
	}

	public int getFileType() {
		return FileType;
	}

	public String getHeight() {
		return Height;
	}

	public String getImage() {
		return Image;
	}

	public String getImageId() {
		return imageId;
	}

	public String getSourcePath() {
		return sourcePath;
	}

	public String getThumbnailPath() {
		return thumbnailPath;
	}

	public String getVideoUrl() {
		return VideoUrl;
	}

	public String getWidth() {
		return Width;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setAlbumId(String albumId) {
		AlbumId = albumId;
	}

	public void setBigImage(String bigImage) {
		BigImage = bigImage;
	}

	public void setCreatetime(String createtime) {
		Createtime = createtime;
	}

	public void setFileType(int fileType) {
		FileType = fileType;
	}

	public void setHeight(String height) {
		Height = height;
	}

	public void setImage(String image) {
		Image = image;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
	}

	public void setThumbnailPath(String thumbnailPath) {
		this.thumbnailPath = thumbnailPath;
	}

	public void setVideoUrl(String videoUrl) {
		VideoUrl = videoUrl;
	}

	public void setWidth(String width) {
		Width = width;
	}

	@Override
	public String toString() {
		// Prints only four fields, AlbumId unquoted and the rest in single quotes; with AlbumId 7,
		// BigImage b.jpg and the others unset it gives AlbumListBean{AlbumId=7, BigImage='b.jpg',
		// Createtime='null', Image='null'}.
		return "AlbumListBean{" +
				"AlbumId=" + AlbumId +
				", BigImage='" + BigImage + '\'' +
				", Createtime='" + Createtime + '\'' +
				", Image='" + Image + '\'' +
				'}';
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
