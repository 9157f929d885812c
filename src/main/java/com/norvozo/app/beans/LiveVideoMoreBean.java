/*
 * Wraps a bare list of live-video entries, which starts empty until setData replaces it with the
 * caller's list.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

import com.norvozo.app.beans.LiveVideoBean.LiveVideo;

public class LiveVideoMoreBean {
	ArrayList<LiveVideo> data = new ArrayList<LiveVideoBean.LiveVideo>();

	public ArrayList<LiveVideo> getData() {
		return data;
	}

	public void setData(ArrayList<LiveVideo> data) {
		this.data = data;
	}
	
}
