/*
 * Parcelable holder of a title, a number and a text for one item of the bottom gallery.
 * writeToParcel writes title, num and text in that order, so CREATOR has to read them back in the
 * same order.
 */
package com.rensavio.laowa.scale;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bottom Gallery Data
 */
public class GalleryData implements Parcelable {

	private String title;
	/**
	 * Neither constructor sets this, so it stays 0 unless setNum is called.
	 */
	private int num;
	private String text;

	/**
	 * Leaves all fields unset: null strings and num 0.
	 */
	public GalleryData() {}

	public GalleryData(String title, String text) {
		this.title = title;
		this.text = text;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return "Gallery [mTitle=" + title + ", mNum=" + num + ", mText=" + text
				+ "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeInt(num);
		dest.writeString(text);
	}

	public static final Parcelable.Creator<GalleryData> CREATOR = new GalleryDataCreator();
}
