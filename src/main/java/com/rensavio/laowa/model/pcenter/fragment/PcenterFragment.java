/*
 * Builds the personal-center screen: a header showing login state, plus entries for orders,
 * history, collection, messages, addresses, contact, update and logout. The stored user is
 * reloaded in refreshUserState on view creation, on resume and after a login result, and it
 * decides which entries open and how the header is sized. With a user, an entry opens either a web
 * page with the user id in its address or a dedicated activity; without one, it shows a login
 * toast. Two requests, keep-login and contact info, share one success and one error listener type.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rensavio.laowa.R;
import com.rensavio.laowa.parser.JsonResultParser;
import com.rensavio.laowa.model.pcenter.activity.LoginActivity;
import com.rensavio.laowa.model.pcenter.activity.MyCollectActivity;
import com.rensavio.laowa.model.pcenter.activity.MyHistoryActivity;
import com.rensavio.laowa.model.pcenter.activity.MyMessageActivity;
import com.rensavio.laowa.model.pcenter.activity.PcenterActivity;
import com.rensavio.laowa.model.pcenter.activity.PcenterWebActivity;
import com.rensavio.laowa.model.pcenter.entity.User;
import com.rensavio.laowa.model.pcenter.parser.ContactParser;
import com.rensavio.laowa.net.HttpRequest;
import com.rensavio.laowa.net.RequestManager;
import com.rensavio.laowa.net.UrlBuilder;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.AppPreferences;
import com.rensavio.laowa.util.DialogUtils;
import com.rensavio.laowa.util.IntentKeys;
import com.rensavio.laowa.util.fragment.CommonFragment;
import com.rensavio.laowa.util.view.KefuDialog;
import com.rensavio.laowa.update.UpdateManager;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.HashMap;

public class PcenterFragment extends CommonFragment implements View.OnClickListener {

	PcenterActivity activity;
	private RelativeLayout loginLayout, messageLayout, forumLayout,
			addressLayout, contactLayout,updateLayout;
	private LinearLayout orderLayout, historyLayout, collectLayout;
	private TextView loginText, loginName;
	private User user;
	private Button exitButton;
	Dialog exitDialog;
	private ImageView headerImage;
	/**
	 * Never set in this class; while it is null, tapping contact does nothing. Keys 1 to 3 are
	 * read for the contact dialog.
	 */
	HashMap<Integer, String> contactInfo = null;
	UMSocialService loginService = UMServiceFactory.getUMSocialService("com.umeng.login");

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires PcenterActivity as host; any other activity throws ClassCastException.
		this.activity = (PcenterActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_pcenter, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Contact info is requested in onCreate, after onAttach has set activity, so it is fetched
		// once per fragment instance rather than once per view.
		loadContactInfo();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}

	private void initViews(View view) {
		setTitleText(R.string.tab_pcenter);
		loginLayout = (RelativeLayout) view.findViewById(R.id.pcenter_login);
		orderLayout = (LinearLayout) view.findViewById(R.id.pcenter_order);
		historyLayout = (LinearLayout) view.findViewById(R.id.pcenter_history);
		collectLayout = (LinearLayout) view.findViewById(R.id.pcenter_collect);
		messageLayout = (RelativeLayout) view
				.findViewById(R.id.pcenter_message);
		forumLayout = (RelativeLayout) view.findViewById(R.id.pcenter_forum);
		addressLayout = (RelativeLayout) view.findViewById(R.id.pcenter_address);
		contactLayout = (RelativeLayout) view.findViewById(R.id.pcenter_contact);
		loginText = (TextView) view.findViewById(R.id.login_text);
		exitButton = (Button) view.findViewById(R.id.exit_btn);
		updateLayout = (RelativeLayout) view.findViewById(R.id.pcenter_update);
		loginName = (TextView) view.findViewById(R.id.login_name);
		headerImage=(ImageView)view.findViewById(R.id.pcenter_header);
		
		loginLayout.setOnClickListener(this);
		orderLayout.setOnClickListener(this);
		historyLayout.setOnClickListener(this);
		contactLayout.setOnClickListener(this);
		collectLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		forumLayout.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		updateLayout.setOnClickListener(this);

		// Runs after all views are found, because refreshUserState writes to loginName, loginText,
		// exitButton and headerImage.
		refreshUserState();
	}
 
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void loadData() {
		HttpRequest request = new HttpRequest();
		UrlBuilder urlBuilder = new UrlBuilder();
		urlBuilder
				.setBaseUrl("http://app.store.example/shop/mobile/index.php?m=default&c=appuser&a=keeplogin");
		// Dereferences user, so this must only run after a non-null user is loaded;
		// refreshUserState calls startLoading only in that branch.
		urlBuilder.addKey("uid").addValue(user.getId() + "");
		request.setUrlBuilder(urlBuilder);
		// Keep-login is sent as POST, unlike the contact request, which keeps the default method.
		request.usePost();
		request.setParserName(JsonResultParser.class.getName());
		RequestManager.sendRequest(activity, createSuccessListener(),
				createErrorListener(), request);
	}

	private void loadContactInfo() {
		HttpRequest request = new HttpRequest();
		UrlBuilder urlBuilder = new UrlBuilder();
		urlBuilder
				.setBaseUrl("http://app.store.example/shop/mobile/index.php?m=default&c=appuser&a=lianxi");
		request.setUrlBuilder(urlBuilder);
		request.setParserName(ContactParser.class.getName());
		// Uses the same listener types as loadData, so those listeners handle both the keep-login
		// and the contact results.
		RequestManager.sendRequest(activity, createSuccessListener(),
				createErrorListener(), request);
	}

	private Listener<Object> createSuccessListener() {
		return new PcenterSuccessListener(this);
	}

	private ErrorListener createErrorListener() {
		return new PcenterErrorListener(this);
	}

	@Override
	public void onClick(View v) {
		// Cases that open a screen set intent, and startActivity runs once after the switch; cases
		// that show a toast or dialog leave it null.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.pcenter_login:
			// Without a user the row starts the login activity for a result; with one it opens the
			// account detail page for that user id.
			if (user == null) {
				startActivityForResult(
						new Intent(activity, LoginActivity.class),
						10007);
			} else {
				intent = new Intent(activity, PcenterWebActivity.class);
				String url = "http://app.store.example/shop/mobile/index.php?m=default&c=user&a=account_detail&uid="
						+ user.getId();
				intent.putExtra(IntentKeys.EXTRA_URL, url);
				intent.putExtra(IntentKeys.EXTRA_TITLE,
						activity.getString(R.string.pinfo_title));
			}
			break;
		case R.id.pcenter_order:
			// Orders, addresses and account detail are web pages opened in PcenterWebActivity,
			// with the URL and title passed as extras.
			if (user != null) {
				intent = new Intent(activity, PcenterWebActivity.class);
				String url = "http://app.store.example/shop/mobile/index.php?m=default&c=user&a=order_list&uid="
						+ user.getId();
				intent.putExtra(IntentKeys.EXTRA_URL, url);
				intent.putExtra(IntentKeys.EXTRA_TITLE,
						activity.getString(R.string.pcenter_order));
			} else {
				showToast(R.string.login_toast, Toast.LENGTH_SHORT);
			}
			break;
		case R.id.pcenter_history:
			if (user != null) {
				intent = new Intent(activity, MyHistoryActivity.class);
			} else {
				showToast(R.string.login_toast, Toast.LENGTH_SHORT);
			}
			break;
		case R.id.pcenter_collect:
			if (user != null) {
				intent = new Intent(activity, MyCollectActivity.class);
			} else {
				showToast(R.string.login_toast, Toast.LENGTH_SHORT);
			}
			break;
		case R.id.pcenter_message:
			if (user != null) {
				intent = new Intent(activity, MyMessageActivity.class);
			} else {
				showToast(R.string.login_toast, Toast.LENGTH_SHORT);
			}
			break;
		case R.id.pcenter_forum:
			// Forum has no screen and only shows a toast, whatever the login state.
			showToast(R.string.no_content_toast, Toast.LENGTH_SHORT);
			break;
		case R.id.pcenter_address:
			if (user != null) {
				intent = new Intent(activity, PcenterWebActivity.class);
				String url = "http://app.store.example/shop/mobile/index.php?m=default&c=user&a=address_list&uid="
						+ user.getId();
				intent.putExtra(IntentKeys.EXTRA_URL, url);
				intent.putExtra(IntentKeys.EXTRA_TITLE,
						activity.getString(R.string.pcenter_address));
			} else {
				showToast(R.string.login_toast, Toast.LENGTH_SHORT);
			}
			break;
		case R.id.pcenter_contact:
			// Contact needs no login, only loaded contact info.
			if (contactInfo != null) {
				KefuDialog kefuDialog = new KefuDialog(PcenterFragment.this,
						contactInfo.get(1), contactInfo.get(2),
						contactInfo.get(3));
				kefuDialog.setCanceledOnTouchOutside(true);
				kefuDialog.show();
			}
			break;
		case R.id.pcenter_update:
			// The update check is given the host activity's parent, not the host itself.
			UpdateManager.getInstance(activity.getParent()).checkUpdate(null,false,true);
			break;
		case R.id.exit_btn:
			// Confirm goes to ExitConfirmClickListener and cancel to ExitCancelClickListener.
			exitDialog = new Dialog(activity, R.style.MyDialog);
		  	exitDialog = DialogUtils.createTwoButtonDialog(activity, "退出账号", "确认退出登录？",
		  			activity.getString(R.string.confirm), new ExitConfirmClickListener(this),
		  			activity.getString(R.string.cancel), new ExitCancelClickListener(this)); 
			exitDialog.show();
			
			break;
		default:
			break;
		}
		if (intent != null) {
			startActivity(intent);
		} 
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode 10008 triggers a refresh, whatever the request code; any other result
		// leaves the header as it was.
		if (resultCode == 10008) {
			refreshUserState();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume picks up changes to the stored user made while the fragment
		// was paused.
		refreshUserState();
	}

	/**
	 * Reloads the user from preferences and lays out the header for that state, calling
	 * startLoading only when a user exists. It runs from initViews and again from onResume, so
	 * opening the screen calls it at least twice.
	 */
	final void refreshUserState() {
		user = AppPreferences.getInstance(activity).loadUser();
		if (user != null) {
			loginName.setVisibility(View.VISIBLE);
			exitButton.setVisibility(View.VISIBLE);
			loginName.setText(user.getName());
			startLoading(this);
			loginText.setVisibility(View.INVISIBLE);
			
			RelativeLayout.LayoutParams para;
			para=(RelativeLayout.LayoutParams)headerImage.getLayoutParams();
			// Margins are in pixels; with a SCREEN_WIDTH of 1080, the logged-in header is 135 px
			// square and sits 50 px from the top.
			para.setMargins(0, 50, 0, 0);
			para.width=AppConstants.SCREEN_WIDTH/8;
			// Height copies width so the image stays square.
			para.height=para.width;
			headerImage.setLayoutParams(para);
			
		} else {
			loginText.setVisibility(View.VISIBLE);
			loginText.setText(R.string.pcenter_text);
			exitButton.setVisibility(View.INVISIBLE);
			loginName.setVisibility(View.INVISIBLE);
			
			RelativeLayout.LayoutParams para;
			para=(RelativeLayout.LayoutParams)headerImage.getLayoutParams();
			// Logged out, the header shrinks to a tenth of the width, for example 108 px on a 1080
			// px screen, and sits 35 px from the top.
			para.setMargins(0, 35, 0, 0);
			para.width=AppConstants.SCREEN_WIDTH/10;
			para.height=para.width;
			headerImage.setLayoutParams(para);
		}
	}

	 
}
