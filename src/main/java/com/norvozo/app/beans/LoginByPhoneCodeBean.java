/*
 * getData and setData use the field Data, while getdata and setdata use the separate field data,
 * so each pair sees only its own value.
 */
package com.norvozo.app.beans;

public class LoginByPhoneCodeBean extends ParentBean {

	private RegisterBean Data;

	private RegisterBean data;

	

	public RegisterBean getData() {
		return Data;
	}

	public RegisterBean getdata() {
		return data;
	}

	public void setData(RegisterBean data) {
		Data = data;
	}

	public void setdata(RegisterBean data) {
		this.data = data;
	}

	
	
}
