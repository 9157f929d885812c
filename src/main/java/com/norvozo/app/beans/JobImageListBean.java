/*
 * Four public strings for one image entry: a big image, an image, a width and a height, with no
 * accessors or parsing.
 */
package com.norvozo.app.beans;

public class JobImageListBean {

    public String BigImage;
    public String Height;
    public String Image;
    public String Width;
}
