/*
 * Login screen: the login button sets loginType to 0 and calls submitLogin, the QQ and WeChat
 * buttons start OAuth through the social service with their own listeners, and the register button
 * opens RegisterActivity for a result. loadData posts the login form through RequestManager and
 * leaves the reply to LoginSuccessListener and LoginErrorListener. A registration returning 10010
 * counts as a login, so the host finishes with 10008.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.pcenter.activity.LoginActivity;
import com.rensavio.laowa.model.pcenter.activity.RegisterActivity;
import com.rensavio.laowa.net.HttpRequest;
import com.rensavio.laowa.net.RequestManager;
import com.rensavio.laowa.net.UrlBuilder;
import com.rensavio.laowa.parser.JsonResultParser;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.fragment.CommonFragment;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

public class LoginFragment extends CommonFragment implements View.OnClickListener {

	/**
	 * Set in onAttach by a cast, so this fragment must be attached to a LoginActivity or the cast
	 * throws ClassCastException.
	 */
	LoginActivity activity;
	EditText nameEdit, passEdit;
	int loginType;// 0: 账号登录, 1: 第三方登录
	/**
	 * Read by loadData when loginType is not 0; this class itself never writes them.
	 */
	String userId, openId;
	UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.login");

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (LoginActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_login, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}

	private void initViews(View view) {
		setTitleText(R.string.login_title);
		setBackButton(AppConstants.CURRENT_INDEX);
		nameEdit = (EditText) view.findViewById(R.id.login_name);
		passEdit = (EditText) view.findViewById(R.id.login_pass);
		view.findViewById(R.id.login_btn).setOnClickListener(this);
		view.findViewById(R.id.register_btn).setOnClickListener(this);
		view.findViewById(R.id.login_qq).setOnClickListener(this);
		view.findViewById(R.id.login_weixin).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_btn:
			loginType = 0;
			submitLogin(this);
			break;
		case R.id.register_btn:
			// The request code 10009 is not compared in onActivityResult, which looks at the
			// result code alone.
			startActivityForResult(new Intent(activity, RegisterActivity.class), 10009);
			break;
		case R.id.login_qq:
			socialService.doOauthVerify(activity, SHARE_MEDIA.QQ, new QqLoginListener(this));
			break;
		case R.id.login_weixin:
			socialService.doOauthVerify(activity, SHARE_MEDIA.WEIXIN, new WeixinLoginListener(this));
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 注册成功即已登录
		if (resultCode == 10010) {
			// Passes 10008 to whoever started LoginActivity, then closes it, so the login screen
			// does not stay behind the registered user.
			activity.setResult(10008);
			activity.finish();
		}
	}

	/**
	 * Starts CommonFragment's loading for the fragment passed in, which the login button passes as
	 * this.
	 */
	final void submitLogin(LoginFragment fragment) {
		fragment.startLoading(fragment);
	}

	@Override
	public void loadData() {
		HttpRequest request = new HttpRequest();
		UrlBuilder urlBuilder = new UrlBuilder();
		urlBuilder
				.setBaseUrl("http://app.store.example/shop/mobile/index.php?m=default&c=appuser&a=login");
		// Both branches fill the username key: with the typed name when loginType is 0, otherwise
		// with userId next to openid.
		if (loginType == 0) {
			urlBuilder.addKey("username").addValue(nameEdit.getText().toString());
			urlBuilder.addKey("password").addValue(passEdit.getText().toString());
		} else {
			urlBuilder.addKey("openid").addValue(openId);
			urlBuilder.addKey("username").addValue(userId);
		}
		// Sent as a POST, and the reply is parsed by JsonResultParser before LoginSuccessListener
		// receives it.
		request.usePost();
		request.setUrlBuilder(urlBuilder);
		request.setParserName(JsonResultParser.class.getName());
		RequestManager.sendRequest(activity, createSuccessListener(),
				createErrorListener(), request);
	}

	private Listener<Object> createSuccessListener() {
		return new LoginSuccessListener(this);
	}

	private ErrorListener createErrorListener() {
		return new LoginErrorListener(this);
	}
}
