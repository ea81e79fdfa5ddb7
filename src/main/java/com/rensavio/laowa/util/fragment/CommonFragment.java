/*
 * Base fragment owning the shared header views and a loading layout's three states. startLoading
 * records which fragment loads, shows the loading state and calls that fragment's onPrepare then
 * loadData; results come as messages to statusHandler, which switch to content or failed. The
 * state is kept in a field, so a change made before the view exists is applied in onViewCreated;
 * the layout's links retry the load or open network settings.
 */
package com.rensavio.laowa.util.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rensavio.laowa.R;
import com.rensavio.laowa.util.view.LoadingLayout;

/**
 * 画面Fragment的基类：标题栏（fragment_header），加载中/内容/加载失败三种状态（布局中 id 为
 * loading_layout 的 LoadingLayout），以及提示。
 * 子类在 loadData 中发请求，请求的监听器向 statusHandler 发 2307（数据到达）或 2310（加载失败）。
 */
public class CommonFragment extends Fragment {
	/**
	 * Values kept in status; StatusHandler maps its two message codes onto CONTENT and FAILED.
	 */
	static final int STATUS_LOADING = 0;
	static final int STATUS_CONTENT = 1;
	static final int STATUS_FAILED = 2;

	/**
	 * 加载状态的 Handler
	 */
	public Handler statusHandler = new StatusHandler(this);

	/**
	 * Fragment whose onPrepare and loadData run on each load, kept so the retry link repeats the
	 * same load; null until startLoading.
	 */
	CommonFragment loader;
	/**
	 * Starts as content, so a fragment that never loads shows its content when its view appears.
	 */
	private int status = STATUS_CONTENT;
	private LoadingLayout loadingLayout;
	private TextView titleView;
	private ImageView titleImage;
	private ImageView leftIcon;
	private TextView rightText;

	/**
	 * 发送请求，子类覆盖
	 */
	public void loadData() {
	}

	/**
	 * 加载数据前的准备，子类按需覆盖
	 */
	public void onPrepare() {
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		titleView = (TextView) view.findViewById(R.id.header_title);
		titleImage = (ImageView) view.findViewById(R.id.header_img);
		leftIcon = (ImageView) view.findViewById(R.id.header_left_icon);
		rightText = (TextView) view.findViewById(R.id.header_rignt_text);
		loadingLayout = (LoadingLayout) view.findViewById(R.id.loading_layout);
		// A layout without loading_layout gets no state views; showStatus then only records the
		// status.
		if (loadingLayout != null) {
			loadingLayout.refreshText.setOnClickListener(new RetryClickListener(this));
			loadingLayout.settingNetworkText.setOnClickListener(new NetworkSettingClickListener(this));
		}
		// onCreate 中开始的加载在画面生成后才能显示
		showStatus(status);
	}

	/**
	 * 显示加载中，然后由 loader 发送请求。
	 * 常在 onCreate 中调用，这时画面还没有生成，状态在 onViewCreated 中显示。
	 */
	public void startLoading(CommonFragment loader) {
		this.loader = loader;
		showStatus(STATUS_LOADING);
		loader.onPrepare();
		loader.loadData();
	}

	/**
	 * 2307：显示内容；2310：显示加载失败和重试
	 */
	final void showStatus(int status) {
		this.status = status;
		if (loadingLayout == null) {
			return;
		}
		switch (status) {
		case STATUS_LOADING:
			loadingLayout.showLoading();
			break;
		case STATUS_FAILED:
			loadingLayout.showNoNetwork();
			break;
		// Any value other than loading or failed shows the content.
		default:
			loadingLayout.showContent();
			break;
		}
	}

	public void setTitleText(String title) {
		// Header views are found in onViewCreated, so the header setters work only after it.
		titleView.setText(title);
	}

	public void setTitleText(int resId) {
		setTitleText(getString(resId));
	}

	/**
	 * 标题位置显示图片
	 */
	public void setTitleImage(int resId) {
		titleImage.setImageResource(resId);
		titleImage.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.GONE);
	}

	/**
	 * 显示左侧按钮，点击时执行 listener
	 */
	public void setLeftButton(int mode, View.OnClickListener listener) {
		leftIcon.setVisibility(View.VISIBLE);
		// Replaces any listener set earlier, such as the back listener from setBackButton.
		leftIcon.setOnClickListener(listener);
	}

	/**
	 * 显示返回按钮，点击时关闭画面
	 */
	public void setBackButton(int mode) {
		setLeftButton(mode, new BackClickListener(this));
	}

	/**
	 * 标题栏右侧的文字，其中的 ClickableSpan 可以点击
	 */
	public void setRightButton(CharSequence text) {
		rightText.setText(text);
		// LinkMovementMethod is what makes ClickableSpans in the text respond to taps.
		rightText.setMovementMethod(LinkMovementMethod.getInstance());
		rightText.setVisibility(View.VISIBLE);
	}

	public void showToast(String text, int duration) {
		Toast.makeText(getActivity(), text, duration).show();
	}

	public void showToast(int resId, int duration) {
		showToast(getString(resId), duration);
	}
}
