/*
 * Holds one identity-verification record as Strings for times, name, card number, expiry date,
 * status, two photos and type, plus a list of photo entries. Most fields have package-private
 * access, so code in the same package can reach them directly as well as through the accessors.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RealAuthBackBean implements Serializable {

	String CreatTime;
	String Name;
	String CardNo;
	String ExpiryDate;
	String Status;

	String AuditTime;
	String Photo1;
	String Photo2;
	String AuthType;
	/**
	 * Starts as an empty ArrayList, so getRealPhotos returns a usable list until setRealPhotos
	 * replaces it, possibly with null.
	 */
	private List<String> realPhotos = new ArrayList<String>();

	public String getAuditTime() {
		return AuditTime;
	}

	public String getAuthType() {
		return AuthType;
	}

	public String getCardNo() {
		return CardNo;
	}

	public String getCreatTime() {
		return CreatTime;
	}

	public String getExpiryDate() {
		return ExpiryDate;
	}

	public String getName() {
		return Name;
	}

	public String getPhoto1() {
		return Photo1;
	}

	public String getPhoto2() {
		return Photo2;
	}

	/**
	 * Returns the live list rather than a copy, so adding to or removing from it changes this
	 * bean.
	 */
	public List<String> getRealPhotos() {
		return realPhotos;
	}

	public String getStatus() {
		return Status;
	}

	public void setAuditTime(String auditTime) {
		AuditTime = auditTime;
	}

	public void setAuthType(String authType) {
		AuthType = authType;
	}

	public void setCardNo(String cardNo) {
		CardNo = cardNo;
	}

	public void setCreatTime(String creatTime) {
		CreatTime = creatTime;
	}

	public void setExpiryDate(String expiryDate) {
		ExpiryDate = expiryDate;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setPhoto1(String photo1) {
		Photo1 = photo1;
	}

	public void setPhoto2(String photo2) {
		Photo2 = photo2;
	}

	public void setRealPhotos(List<String> realPhotos) {
		this.realPhotos = realPhotos;
	}

	public void setStatus(String status) {
		Status = status;
	}
}
