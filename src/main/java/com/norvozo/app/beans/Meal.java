/*
 * A recipe record of name, ingredients, price and picture URL that Android can pass between
 * components as a Parcelable.
 */
package com.norvozo.app.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class Meal implements Parcelable {
	// 菜谱名称
	private String mealName;
	// 菜谱食材
	private String foodMaterial;
	// 菜谱价格
	private String mealPrice;
	// 菜谱图片
	private String mealPicUrl;

	public String getFoodMaterial() {
		return foodMaterial;
	}

	public String getMealName() {
		return mealName;
	}

	public String getMealPicUrl() {
		return mealPicUrl;
	}

	public String getMealPrice() {
		return mealPrice;
	}

	public void setFoodMaterial(String foodMaterial) {
		this.foodMaterial = foodMaterial;
	}

	public void setMealName(String mealName) {
		this.mealName = mealName;
	}

	public void setMealPicUrl(String mealPicUrl) {
		this.mealPicUrl = mealPicUrl;
	}

	public void setMealPrice(String mealPrice) {
		this.mealPrice = mealPrice;
	}

	/**
	 * Returns 0 because the parcel holds only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the four strings in a fixed order, and the Parcel constructor reads them back in that
	 * same order. Reordering either side alone would shift values into the wrong fields.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mealName);
		dest.writeString(foodMaterial);
		dest.writeString(mealPrice);
		dest.writeString(mealPicUrl);
	}

	/**
	 * Android finds a Parcelable's creator through the static field named CREATOR. Both creators
	 * here build a Meal through the private Parcel constructor.
	 */
	public static final Parcelable.Creator<Meal> CREATOR = new Creator<Meal>() {

		@Override
		public Meal[] newArray(int size) {
			return new Meal[size];
		}

		@Override
		public Meal createFromParcel(Parcel source) {
			return new Meal(source);
		}
	};

	public static final Parcelable.Creator<Meal> CRATOR = new Creator<Meal>() {

		@Override
		public Meal[] newArray(int size) {
			return new Meal[size];
		}

		@Override
		public Meal createFromParcel(Parcel source) {
			return new Meal(source);
		}
	};

	public Meal() {
	}

	private Meal(Parcel in) {
		mealName = in.readString();
		foodMaterial = in.readString();
		mealPrice = in.readString();
		mealPicUrl = in.readString();
	}
}
