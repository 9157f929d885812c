package com.norvozo.app.beans;

/**
 * One place found by the country and city search, as BaiduCountryCitySearchBean lists it.
 */
public class BaiduCountryCitySearchResultsBean {
}
