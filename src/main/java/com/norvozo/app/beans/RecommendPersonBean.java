/*
 * Holds a recommended person's summary as private Strings: job, image, id, nickname, description,
 * phone, distance and labels, each with a plain getter and setter.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class RecommendPersonBean implements Serializable {

	private String Job;
	private String ImageUrl;
	private String MemberId;
	private String Nickname;
	private String Describle;

	public String getDescrible() {
		return Describle;
	}

	/**
	 * Reads Distance, declared at the bottom of the class; field order does not affect access from
	 * methods.
	 */
	public String getDistance() {
		return Distance;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public String getJob() {
		return Job;
	}

	public String getLabels() {
		return Labels;
	}

	public String getMemberId() {
		return MemberId;
	}

	public String getNickname() {
		return Nickname;
	}

	public String getPhone() {
		return Phone;
	}

	public void setDescrible(String describle) {
		Describle = describle;
	}

	public void setDistance(String distance) {
		Distance = distance;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

	public void setJob(String job) {
		Job = job;
	}

	public void setLabels(String labels) {
		Labels = labels;
	}

	public void setMemberId(String memberId) {
		MemberId = memberId;
	}

	public void setNickname(String nickname) {
		Nickname = nickname;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	/**
	 * Phone, Distance and Labels start null until their setters run, like every other field here.
	 */
	private String Phone;
	private String Distance;
	private String Labels;
}
