/*
 * Holds two string lists, width and height, each starting empty, with accessors and a toString
 * that prints both.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;
import java.util.List;

public class JobPageImageWidth {

    /**
     * Nothing here keeps the two lists the same length.
     */
    public List<String> width = new ArrayList<>();
    public List<String> height = new ArrayList<>();

    public List<String> getHeight() {
        return height;
    }

    public List<String> getWidth() {
        return width;
    }

    public void setHeight(List<String> height) {
        this.height = height;
    }

    public void setWidth(List<String> width) {
        this.width = width;
    }

    /**
     * For width [100, 200] and height [50, 80] this returns JobPageImageWidth{width=[100, 200],
     * height=[50, 80]}.
     */
    @Override
    public String toString() {
        return "JobPageImageWidth{" + "width=" + width + ", height=" + height + '}';
    }
}
