package com.norvozo.app.NewTimePickerDialog.data;

/**
 *
 * 时间选择器 日期类型
 *
 */

public enum Type {
	/**
	 * Separate from the adapter's nested Type, which holds a cell's check state.
	 */
	ALL,            //选择 所有类型日期：包括：年-月-日-时-分；
	YEAR_MONTH_DAY, //选择 年-月-日；
	HOURS_MINS,     //选择 时-分；
	MONTH_DAY_HOUR_MIN, //选择 月-日-时-分；
	YEAR_MONTH,        //选择 年-月
	YEAR;                //选择 年份
}
