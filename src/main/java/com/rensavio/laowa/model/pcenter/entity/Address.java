/*
 * Holds one shipping address, its province, detail line, recipient name, phone and whether it is
 * the default, exposed through getters only.
 */
package com.rensavio.laowa.model.pcenter.entity;

/**
 * 收货地址（原生地址管理界面用；地址管理现由服务器网页完成）。
 */
public class Address {
	private String province, detail, name, phone;
	private boolean isDefault;

	public String getProvince() {
		return province;
	}

	public String getDetail() {
		return detail;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public boolean isDefault() {
		return isDefault;
	}
}
