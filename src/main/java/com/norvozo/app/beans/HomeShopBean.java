/*
 * Holds a single Data record made of eight String fields and a long id, each with a plain getter
 * and setter. Data is a non-static inner class, so it must be created from a HomeShopBean
 * instance.
 */
package com.norvozo.app.beans;

/**
 * 注释：首页商店位置
 */
public class HomeShopBean extends ParentBean{
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public class Data{
		private String addr;
		private String distance;
		private String distanceMap;
		/**
		 * Primitive long, so an unset id reads as 0 rather than null, and 0 cannot be told apart
		 * from a real id of zero.
		 */
		private long id;
		private String image;
		private String linkUrl;
		private String name;
		/**
		 * The accessors follow this spelling exactly, as getShopPositin and setShopPositin.
		 */
		private String shopPositin;
		private String shopid;

		public String getAddr() {
			return addr;
		}

		public String getDistance() {
			return distance;
		}

		public String getDistanceMap() {
			return distanceMap;
		}

		public long getId() {
			return id;
		}

		public String getImage() {
			return image;
		}

		public String getLinkUrl() {
			return linkUrl;
		}

		public String getName() {
			return name;
		}

		public String getShopPositin() {
			return shopPositin;
		}

		public String getShopid() {
			return shopid;
		}

		public void setAddr(String addr) {
			this.addr = addr;
		}

		public void setDistance(String distance) {
			this.distance = distance;
		}

		public void setDistanceMap(String distanceMap) {
			this.distanceMap = distanceMap;
		}

		public void setId(long id) {
			this.id = id;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public void setLinkUrl(String linkUrl) {
			this.linkUrl = linkUrl;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setShopPositin(String shopPositin) {
			this.shopPositin = shopPositin;
		}

		public void setShopid(String shopid) {
			this.shopid = shopid;
		}
	}
}
