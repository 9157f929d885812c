/*
 * Two fields and no accessors: CityId is package-private and Name is public.
 */
package com.norvozo.app.beans;

public class HotListBean {

	String CityId;
	public String Name;

}
