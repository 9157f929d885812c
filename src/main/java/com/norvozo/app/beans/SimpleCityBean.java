/*
 * Holds one row of the location picker: where the place is (name, address, detail address,
 * province, city, district and map point) and how the row is drawn. The strings and location stay
 * null until set, while checked and locating start false, so a new row is unchecked and not
 * locating.
 */
package com.norvozo.app.beans;

import com.amap.api.maps2d.model.LatLng;

/**
 * A place in the location picker: the current place or one nearby, with where it is and how the
 * row shows (title, checked, locating).
 */
public class SimpleCityBean {
    private String title;
    private String name;
    private String address;
    private String detailAddress;
    private String city;
    private String province;
    private String district;
    /**
     * The AMap 2D map point of the place, null until one is set.
     */
    private LatLng location;
    /**
     * Only a flag on this row: nothing here keeps a single row checked, so whoever checks one must
     * clear the others.
     */
    private boolean checked;
    private boolean locating;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isLocating() {
        return locating;
    }

    public void setLocating(boolean locating) {
        this.locating = locating;
    }
}
