/*
 * Builds a WebView that applies its own settings and clients on construction, moves back through
 * history on the back key, and covers the page with a LoadingLayout while a page loads.
 * onPageLoadStarted shows the overlay, inflating and adding one if none is set. onPageLoadFinished
 * hides, removes and drops it, so the two must be called in that order for each load. postMessage
 * forwards text to the Handler given by setHandler, which must be set first.
 */
package com.rensavio.laowa.util.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.rensavio.laowa.R;
import com.rensavio.laowa.util.LaowaLog;

@SuppressLint({ "NewApi", "SetJavaScriptEnabled", "HandlerLeak" }) public class MyWebView
	extends WebView
{
	static final String TAG = MyWebView.class.getSimpleName();
	private final int progressMax = 100;
	/* package */ Dialog dialog;
	/* package */ boolean jsHandled = true;
	private LayoutInflater inflater = null;
	private FrameLayout mainView = null;
	Context context = null;
	private Handler handler = null;
	private int timeoutMs = 8000;
    private boolean back = true;
    private LoadingLayout mLoadingLayout;

    Activity activity;

	// context is stored after configureSettings runs. configureSettings gets the context as a
	// parameter and does not read the field, while onPageLoadStarted later inflates from the
	// field.
	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.configureSettings(context);
		this.context = context;
	}

	public MyWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
		super(context, attrs, defStyle, privateBrowsing);
		this.configureSettings(context);

		this.context = context;

	}

	public void setMainView(FrameLayout mainView) {
		this.mainView = mainView;
	}
    public void setBack(boolean enabled) {
        this.back = enabled;
    }

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

    // A layout supplied here is used by onPageLoadStarted instead of inflating one. It is not added as a
    // child by this method.
    public void setmLoadingLayout(LoadingLayout loadingLayout) {
        LaowaLog.logError("xll", loadingLayout != null?"true":"false");
        mLoadingLayout = loadingLayout;
    }

	@SuppressLint("NewApi") private void configureSettings(Context context) {
		if (Build.VERSION.SDK_INT >= 19) {
			// chromium, enable automatic image loading
			this.getSettings().setLoadsImagesAutomatically(true);
		} else {
			// older android versions don't load images automatically
			this.getSettings().setLoadsImagesAutomatically(false);
		}
		setVerticalScrollbarOverlay(true);
		setHorizontalScrollbarOverlay(false);
		setVerticalScrollBarEnabled(true);
		setHorizontalScrollBarEnabled(false);
		this.setBackgroundColor(2);
		this.getSettings().setJavaScriptEnabled(true);
		// Wide viewport together with overview mode lays the page out at its own width and zooms
		// it out to fit the view.
		this.getSettings().setUseWideViewPort(true);
		this.getSettings().setPluginState(WebSettings.PluginState.ON);
		this.getSettings().setNeedInitialFocus(false);
		this.getSettings().setLoadWithOverviewMode(true);
		this.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		this.getSettings().setDomStorageEnabled(true);
		this.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		this.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Below API 17 every public method of the bridge, reflection included, is open to page
		// scripts, so the bridge is added only from API 17 on.
		if (Build.VERSION.SDK_INT >= 17) {
			// Page scripts can call local_obj.showSource(html) to write a page's HTML to the debug
			// log.
			this.addJavascriptInterface(new HtmlLogger(), "local_obj");
		}

		this.setWebViewClient(new MyWebViewClient(this));
		this.setWebChromeClient(new MyWebChromeClient(this));
	}

	// handler is null until setHandler is called, so posting before that throws. msg travels as
	// obj and tag as what.
	public void postMessage(String msg, int tag) {
		Message m = Message.obtain();
		m.obj = msg;
		m.what = tag;
		handler.sendMessage(m);
	}

	final class HtmlLogger {
		/**
		 * From API 17 on, only methods with this annotation can be seen by page scripts.
		 */
		@android.webkit.JavascriptInterface
		public void showSource(String html) {
			Log.d(TAG, "HTML>>\n" + html);
		}
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the back key with history left is consumed here. Any other key, or back with no
		// history, goes to the default handling.
		if ((this.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) ) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void loadUrl(String url) {
		LaowaLog.logError("xll", "url -=--=-"+url);
		super.loadUrl(url);
	}

	@Override
	public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
		LaowaLog.logError("loaddata", "data -=--=-"+data);
		super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	final void onPageLoadStarted() {
		if (mLoadingLayout == null) {
			inflater = LayoutInflater.from(context);
			mLoadingLayout   = (LoadingLayout) inflater.inflate(
					R.layout.loadinglayout, null);
            // The height is the view height plus the vertical scroll, so measured from the content
            // top the overlay reaches the bottom of the screen. For example, a height of 800
            // scrolled by 300 gives 1100.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Integer.valueOf(this.getHeight()+this.getScrollY()+""));
            mLoadingLayout.setLayoutParams(params);
			addView(mLoadingLayout);
		}
        mLoadingLayout.showLoading();
		// A clickable overlay consumes taps, so they do not reach the page underneath while it
		// loads.
		mLoadingLayout.setClickable(true);
	}

	// The overlay is removed and dropped, including one passed to setmLoadingLayout, so the next
	// onPageLoadStarted inflates a new one.
	final void onPageLoadFinished() {
		if (mLoadingLayout != null) {
            mLoadingLayout.showContent();
			this.removeView(mLoadingLayout);
			mLoadingLayout = null;
		}
	}
}
