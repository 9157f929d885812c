/*
 * Pairs a Bitmap with an image id. thumbnailPath and LastEditionTime stay null and 0 until they
 * are assigned through their public fields.
 */
package com.norvozo.app.beans;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 注释：图片实体类
 */
public class ImageItem implements Serializable{

	public Bitmap mBitmap;
	public String thumbnailPath;
	public String imageId;
	public boolean isSelected=false;//是否选择
	public long LastEditionTime;
	private static final long serialVersionUID = -7188270558443739436L;
	public ImageItem(Bitmap mBitmap,String imageId)
	{
		this.mBitmap=mBitmap;
		this.imageId=imageId;
	}

}
