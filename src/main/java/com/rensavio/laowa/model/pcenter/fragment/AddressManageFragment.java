/*
 * Adds only two fields, the host activity and an address list, to CommonFragment; it overrides no
 * methods.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.app.Activity;

import com.rensavio.laowa.model.pcenter.entity.Address;
import com.rensavio.laowa.util.fragment.CommonFragment;

import java.util.ArrayList;

/**
 * 地址管理（未使用：PcenterFragment打开服务器的地址管理网页）。
 */
public class AddressManageFragment extends CommonFragment {

	Activity activity;
	ArrayList<Address> addresses;
}
