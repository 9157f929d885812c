package com.norvozo.app.activitys;

import com.norvozo.app.beans.User;

import java.util.Comparator;

/**
 * Orders the cities of ChoiceCityActivity by their index letter, A to Z; within a letter they
 * keep their order.
 */
public class HeaderComparator implements Comparator<User> {

    @Override
    public int compare(User a, User b) {
        return a.getHeader().compareTo(b.getHeader());
    }
}
