/*
 * Holds a text value with an integer type and orders instances by that type alone, so sorting a
 * list of them arranges entries by ascending type.
 */
package com.norvozo.app.beans;

public class Week implements Comparable<Week>{
    private String week_data;
    private int type;

    public Week(String week_data, int type) {
        this.week_data = week_data;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getWeek_data() {
        return week_data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeek_data(String week_data) {
        this.week_data = week_data;
    }

    @Override
    public String toString() {
        return "Week{" +
                "week_data='" + week_data + '\'' +
                ", type=" + type +
                '}';
    }

    @Override
    public int compareTo(Week o) {
        // Boxing the type and comparing gives a negative, zero or positive result; for example,
        // types 3 and 5 compare as negative, and equal types compare as 0 whatever week_data
        // holds.
        return Integer.valueOf(this.type).compareTo(o.type);
    }
}
