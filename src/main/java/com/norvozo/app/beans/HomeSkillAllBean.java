/*
 * Holds a flat list of HomeDemandsAndSkillsBean.RecommendSkill entries. The list starts empty and
 * is replaced as a whole by setData.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class HomeSkillAllBean extends ParentBean {
	ArrayList<HomeDemandsAndSkillsBean.RecommendSkill> data=new ArrayList<>();

	public ArrayList<HomeDemandsAndSkillsBean.RecommendSkill> getData() {
		return data;
	}

	public void setData(ArrayList<HomeDemandsAndSkillsBean.RecommendSkill> data) {
		this.data = data;
	}
}
