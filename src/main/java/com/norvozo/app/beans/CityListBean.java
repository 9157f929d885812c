/*
 * Holds a version string and a list of hot cities as public, unchecked fields.
 */
package com.norvozo.app.beans;

import java.util.List;

public class CityListBean {
    public String Version;
    public List<HotListBean> HotList;
}
