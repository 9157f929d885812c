/*
 * Carries a single dynamicId value, reachable as a public field or through accessors, and toString
 * prints it.
 */
package com.norvozo.app.beans;

public class PublishBean {

	public String dynamicId;

	@Override
	public String toString() {
		return "PublishBean{" +
				"DynamicId='" + dynamicId + '\'' +
				'}';
	}

	public void setDynamicId(String dynamicId) {
		this.dynamicId = dynamicId;
	}

	public String getDynamicId() {
		return dynamicId;
	}
}
