/*
 * Popup dialog that lists up to three contact rows built from the phone, mobile and qq values,
 * each shown and clickable only when its value is non-empty. The fragment-based constructor
 * supplies those values; onCreate sizes the window to its content and fills the rows. A click on a
 * row dismisses the dialog, then dials the number through the fragment's activity or opens a QQ
 * chat through the fragment.
 */
package com.rensavio.laowa.util.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.util.AppUtils;

public class KefuDialog extends Dialog implements View.OnClickListener {

	private TextView phoneView;
	private TextView mobileView;
	private TextView qqView;
	private View phoneLine;
	private View mobileLine;
	private Fragment fragment;
	private String mobile;
	private String phone;
	private String qq;
	private Context context;

	/**
	 * Sets only the style; with phone, mobile and qq left null, initViews hides every row and
	 * attaches no click listener, so onClick never runs.
	 */
	public KefuDialog(Context context, int id) {
		// 指定 style
		super(context, R.style.customPopUpDialogTheme);
	}

	/**
	 * fragment.getActivity() must be non-null here, since it becomes the dialog's context and is
	 * used again when a row is clicked.
	 */
	public KefuDialog(Fragment fragment, String phone, String mobile, String qq) {
		super(fragment.getActivity(), R.style.customPopUpDialogTheme);
		this.fragment = fragment;
		this.mobile = mobile;
		this.phone = phone;
		this.qq = qq;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.setGravity(Gravity.CENTER);
		this.setContentView(R.layout.dialog_kefu);
		android.view.WindowManager.LayoutParams attri = window.getAttributes();
		window.setAttributes(attri);
		// An empty BitmapDrawable draws nothing, so only the layout's own background is visible
		// instead of the theme's window background.
		window.setBackgroundDrawable(new BitmapDrawable());
		// Wrap-content sizing makes the window just as large as the inflated layout rather than
		// the theme's default width.
		window.setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Runs after setContentView because findViewById needs the inflated layout.
		initViews();
	}

	private void initViews() {
		phoneView = (TextView) findViewById(R.id.kefu_phone);
		mobileView = (TextView) findViewById(R.id.kefu_mobile);
		qqView = (TextView) findViewById(R.id.kefu_qq);
		phoneLine = findViewById(R.id.kefu_line);
		mobileLine = findViewById(R.id.kefu_line1);
		
		// TextUtils.isEmpty already covers null and the empty string, so this test passes only for
		// a value with at least one character; otherwise the row and its divider are hidden.
		if (phone != null && !"".equals(phone) && !TextUtils.isEmpty(phone)) {
			phoneView.setText("座机：" + phone);
			phoneView.setOnClickListener(this);
		} else {
			phoneView.setVisibility(View.GONE);
			phoneLine.setVisibility(View.GONE);
		}

		if (mobile != null && !"".equals(mobile) && !TextUtils.isEmpty(mobile)) {
			mobileView.setText("电话：" + mobile);
			mobileView.setOnClickListener(this);
		} else {
			mobileView.setVisibility(View.GONE);
			mobileLine.setVisibility(View.GONE);
		}
		
		if (qq != null && !"".equals(qq) && !TextUtils.isEmpty(qq)) {
			qqView.setText("QQ：" + qq);
			qqView.setOnClickListener(this);
		} else {
			qqView.setVisibility(View.GONE);
			mobileLine.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Only rows that got this listener in initViews reach here, so the value used in each case
		// is non-empty; each case dismisses before handing off.
		switch (v.getId()) {
		case R.id.kefu_phone:
			this.dismiss();
			AppUtils.dialPhone(fragment.getActivity(), phone);
			break;
		case R.id.kefu_mobile:
			this.dismiss();
			AppUtils.dialPhone(fragment.getActivity(), mobile);
			break;
		case R.id.kefu_qq:
			this.dismiss();
			AppUtils.openQqChat(fragment, qq);
			break;
		default:
			break;
		}
	}

}
