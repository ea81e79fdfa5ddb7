/*
 * Holds one product entry. The list parsers fill it from JSON, and ProductItemClickListener passes
 * it to ProductDetailActivity as an intent extra, which needs Serializable.
 */
package com.rensavio.laowa.model.product.bean;

import java.io.Serializable;

public class Product implements Serializable {

	/**
	 * Neither list parser sets isEditable or isSelect, so both stay false unless their setters are
	 * called.
	 */
	private boolean isEditable;
	private boolean isSelect;
	private String mId;
	private String mProIcon;
	private String mProName;
	private String mProPrice;
	private String mProTitle;
	private String mRid;
	/**
	 * This is the page URL the detail screens load, with a uid parameter appended.
	 */
	private String mUrl;

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public boolean isEditable() {
		return isEditable;
	}

	public void setEditable(boolean isEditable) {
		this.isEditable = isEditable;
	}

	public String getmRid() {
		return mRid;
	}

	public void setmRid(String mRid) {
		this.mRid = mRid;
	}

	public String getmId() {
		return mId;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}

	public String getmProName() {
		return mProName;
	}

	public void setmProName(String mProName) {
		this.mProName = mProName;
	}

	public String getmProIcon() {
		return mProIcon;
	}

	public void setmProIcon(String mProIcon) {
		this.mProIcon = mProIcon;
	}

	public String getmProPrice() {
		return mProPrice;
	}

	public void setmProPrice(String mProPrice) {
		this.mProPrice = mProPrice;
	}

	public String getmProTitle() {
		return mProTitle;
	}

	public void setmProTitle(String mProTitle) {
		this.mProTitle = mProTitle;
	}

	public String getmUrl() {
		return mUrl;
	}

	public void setmUrl(String mUrl) {
		this.mUrl = mUrl;
	}

	@Override
	public String toString() {
		// The output leaves out mRid and the two flags.
		return "Product{mId='" + mId + "', mProName='" + mProName + "', mProIcon='" + mProIcon + "', mProPrice='"
				+ mProPrice + "', mProTitle='" + mProTitle + "', mUrl='" + mUrl + "'}";
	}
}
