/*
 * Carries a count and a list of member records inside a single LivingMember, which stays null
 * until setData is called.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class LivingMemberData extends ParentBean {
	LivingMember data;

	

	public LivingMember getData() {
		return data;
	}



	public void setData(LivingMember data) {
		this.data = data;
	}



	public class LivingMember{
		/**
		 * Set on its own; nothing keeps it equal to the size of memberPhotoList.
		 */
		int count;
		ArrayList<MemberBean> memberPhotoList=new ArrayList<MemberBean>();

		public int getCount() {
			return count;
		}

		public ArrayList<MemberBean> getMemberPhotoList() {
			return memberPhotoList;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public void setMemberPhotoList(ArrayList<MemberBean> memberPhotoList) {
			this.memberPhotoList = memberPhotoList;
		}
		
	}
}
