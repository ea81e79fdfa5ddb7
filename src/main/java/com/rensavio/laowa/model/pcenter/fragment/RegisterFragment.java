/*
 * Collects a user name, email and password and posts them to the store's register endpoint. The
 * email field autocompletes from a StringListAdapter and reports edits to
 * RegisterEmailTextWatcher, while the register button hands off to RegisterClickListener. The
 * response goes to RegisterSuccessListener or RegisterErrorListener, and the two handlers are
 * created in the constructor, so they exist before any lifecycle call.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.pcenter.activity.RegisterActivity;
import com.rensavio.laowa.model.pcenter.adapter.StringListAdapter;
import com.rensavio.laowa.model.pcenter.entity.User;
import com.rensavio.laowa.parser.JsonResultParser;
import com.rensavio.laowa.net.HttpRequest;
import com.rensavio.laowa.net.RequestManager;
import com.rensavio.laowa.net.UrlBuilder;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.fragment.CommonFragment;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public class RegisterFragment extends CommonFragment {

	RegisterActivity activity;
	Button registerButton;
	int pendingCount, retryCount;
	EditText nameInput;
	private EditText hintField;
	TextView statusText;
	ProgressBar progressBar;
	AutoCompleteTextView emailInput;
	StringListAdapter emailAdapter;
	private EditText passwordInput;
	private ImageView emailIcon;
	private ImageView passwordIcon;
	private String lastInput;
	private boolean canSend = true;
	/**
	 * A new User instance per fragment, package-private so the package's listener and handler
	 * classes can reach it.
	 */
	User user = new User();
	private final int delayMillis = 500;

	private int remainingSeconds = 0;
	private Handler delayHandler;
	public Handler handler;

	public RegisterFragment() {
		delayHandler = new RegisterCountdownHandler(this);
		// handler is public, so other classes can post to it as soon as the fragment is
		// constructed.
		handler = new RegisterMessageHandler(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires RegisterActivity as host; any other activity throws
		// ClassCastException.
		this.activity = (RegisterActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_register, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The email adapter is made in onCreate, which runs before onViewCreated, so initViews can
		// attach it.
		emailAdapter = new StringListAdapter(activity);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}

	private void initViews(View view) {
		setTitleText(R.string.login_register);
		setBackButton(AppConstants.CURRENT_INDEX);
		nameInput = (EditText) view.findViewById(R.id.register_name);
		emailInput = (AutoCompleteTextView) view
				.findViewById(R.id.register_email);
		passwordInput = (EditText) view.findViewById(R.id.register_pass);
		registerButton = (Button) view.findViewById(R.id.register_btn);

		// The click listener and text watcher are each given this fragment, after all three inputs
		// have been found.
		registerButton.setOnClickListener(new RegisterClickListener(
				RegisterFragment.this));
		emailInput.setAdapter(emailAdapter);
		emailInput.addTextChangedListener(new RegisterEmailTextWatcher(
				RegisterFragment.this));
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
				.setBaseUrl("http://app.store.example/shop/mobile/index.php?m=default&c=appuser&a=register");
		// Reads the live text of the three inputs, so this must run after initViews; values are
		// sent as typed, with no checks here, empty strings included.
		urlBuilder.addKey("username").addValue(nameInput.getText().toString());
		urlBuilder.addKey("email").addValue(emailInput.getText().toString());
		urlBuilder.addKey("password")
				.addValue(passwordInput.getText().toString());
		// Registration is sent as POST.
		request.usePost();
		request.setUrlBuilder(urlBuilder);
		// Uses JsonResultParser, the same parser the personal center uses for keep-login.
		request.setParserName(JsonResultParser.class.getName());
		RequestManager.sendRequest(activity, createSuccessListener(),
				createErrorListener(), request);
	}

	private Listener<Object> createSuccessListener() {
		return new RegisterSuccessListener(this);
	}

	private ErrorListener createErrorListener() {
		return new RegisterErrorListener(this);
	}
	 
}
