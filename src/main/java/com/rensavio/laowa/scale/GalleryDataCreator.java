package com.rensavio.laowa.scale;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a GalleryData back in the order writeToParcel wrote it: title, num, text.
 */
class GalleryDataCreator implements Parcelable.Creator<GalleryData> {

	/**
	 * Reads must stay in step with the writes; swapping two reads shifts every later field.
	 */
	@Override
	public GalleryData createFromParcel(Parcel source) {
		GalleryData data = new GalleryData();
		data.setTitle(source.readString());
		data.setNum(source.readInt());
		data.setText(source.readString());
		return data;
	}

	@Override
	public GalleryData[] newArray(int size) {
		return new GalleryData[size];
	}
}
