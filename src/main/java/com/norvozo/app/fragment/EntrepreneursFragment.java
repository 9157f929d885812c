package com.norvozo.app.fragment;

import androidx.fragment.app.Fragment;

import com.norvozo.app.utils.AppUtils;

/**
 * The older home page of entrepreneurs; what the live screen reads of it is the user's place,
 * as LocationHelper stored it when the page was first read: the place and its coordinates
 * (none when never located).
 */
public class EntrepreneursFragment extends Fragment {

    public static String address = place();
    public static double longitude = Double.parseDouble(AppUtils.getLongitude(null));
    public static double latitude = Double.parseDouble(AppUtils.getLatitude(null));

    /** The place the user picked, else the city found. */
    private static String place() {
        String picked = AppUtils.getString(null, "AppInfo", "address");
        return picked.isEmpty() ? AppUtils.getString(null, "AppInfo", "City") : picked;
    }
}
