/*
 * Location picked by the user, with six String fields: addr, address, loc, latitude, longitude and
 * a callback. Coordinates stay as text; Double.parseDouble on them throws NumberFormatException
 * for malformed text and NullPointerException for null.
 */
package com.norvozo.app.beans;

/**
 * 选择地址回调bean
 */
public class SelectAdressBean extends ParentBean{
    /**
     * Package-private fields, readable directly by other classes in this package as well as
     * through the accessors.
     */
    String addr;
    String address;
    String callback;
    String latitude;
    String loc;
    String longitude;

    public String getAddr() {
        return addr;
    }

    public String getAddress() {
        return address;
    }

    public String getCallback() {
        return callback;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLoc() {
        return loc;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
