package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Groups image and video album entries under one date string; both lists start empty, so the
 * getters return non-null lists until a setter replaces them.
 */
public class AlbumBean implements Serializable {
	public String dateString;
	public List<ImageAlbumBean> albumList = new ArrayList<ImageAlbumBean>();
	public List<VideoAlbumBean> VideoList = new ArrayList<VideoAlbumBean>();

	public List<ImageAlbumBean> getAlbumList() {
		return albumList;
	}

	public String getDateString() {
		return dateString;
	}

	public List<VideoAlbumBean> getVideoList() {
		return VideoList;
	}

	/**
	 * As an inner class, each instance keeps a reference to its enclosing AlbumBean, which Java
	 * serialization writes along with it.
	 */
	public class ImageAlbumBean implements Serializable {
		public String AlbumId;
		public String BigImage;
		public String Createtime;
		public String Image;
		public String VideoUrl;
	}

	/**
	 * Has the same five fields as ImageAlbumBean but is a separate type, so the two lists cannot
	 * hold each other's entries.
	 */
	public class VideoAlbumBean implements Serializable {
		public String AlbumId;
		public String BigImage;
		public String Createtime;
		public String Image;
		public String VideoUrl;

	}

	public void setAlbumList(List<ImageAlbumBean> albumList) {
		this.albumList = albumList;
	}

	public void setDateString(String dateString) {
		this.dateString = dateString;
	}

	public void setVideoList(List<VideoAlbumBean> videoList) {
		VideoList = videoList;
	}

}
