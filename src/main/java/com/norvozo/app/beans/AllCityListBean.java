/*
 * Groups cities under one initial, each city with id and name.
 */
package com.norvozo.app.beans;

import java.util.List;

public class AllCityListBean {

	public String Initial;

	public List<Citys> Citys;

	public class Citys {
		String CityId;
		public String Name;
	}

}
