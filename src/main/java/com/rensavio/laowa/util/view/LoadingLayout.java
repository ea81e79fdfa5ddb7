/*
 * Wraps its own children in a loading overlay inflated from R.layout.loading_layout and switches
 * between that overlay and the children. init adds the overlay, tagged with TAG, and addView
 * records every other child in contentViews. The show methods then set visibilities: the loading
 * and no-network states hide the content, showContent hides the overlay and shows the content
 * again, and the error-text states change only the overlay. Because init runs in the constructor,
 * the overlay is the first child, ahead of any children inflated from XML.
 */
package com.rensavio.laowa.util.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.util.AppUtils;
import com.rensavio.laowa.util.LaowaLog;
import com.ansou.loadingview.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoadingLayout extends LinearLayout {

    /**
     * Tags the overlay root so addView leaves it out of contentViews. Tags are compared with
     * equals, so a content view tagged with this same string is left out too.
     */
    private final static String TAG = "ProgressLayout.TAG_PROGRESS";

    private View loadingView;
    private AVLoadingIndicatorView progressIndicator;
    private TextView messageText;
    private TextView noteText;
    private Context context;
    private RelativeLayout failLayout;
    public TextView refreshText;
    public TextView settingNetworkText;
    private LinearLayout loadingContainer;
    /**
     * existing views other than loadingLayout
     */
    private List<View> contentViews = new ArrayList<>();

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingLayout(Context context) {
        super(context);
        init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void init(Context context) {
        this.context = context;
        View progressLayout = LayoutInflater.from(context).inflate(R.layout.loading_layout, null);
        progressLayout.setTag(TAG);
        loadingView = progressLayout.findViewById(R.id.loadingLayout);
        progressIndicator = (AVLoadingIndicatorView) progressLayout.findViewById(R.id.loadingLayoutProgress);
        messageText = (TextView) progressLayout.findViewById(R.id.loadingLayoutText);
        failLayout = (RelativeLayout) progressLayout.findViewById(R.id.loading_fail);
        refreshText = (TextView) progressLayout.findViewById(R.id.refresh_text);
        settingNetworkText = (TextView) progressLayout.findViewById(R.id.setting_network);
        noteText = (TextView) progressLayout.findViewById(R.id.txt_loading_note);
        loadingContainer = (LinearLayout) progressLayout.findViewById(R.id.loading);
        measure(0, 0);
        // The overlay was inflated without a parent, so its size comes from these MATCH_PARENT
        // params.
        addView(progressLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every addView overload that ends here goes through this check, including children
        // inflated from XML. Only the tagged overlay is kept out of contentViews.
        super.addView(child, index, params);
        Object tag = child.getTag();
        if (tag == null || !tag.equals(TAG)) {
            contentViews.add(child);
        }
    }

    /**
     * show loading UI with default text
     */

    public void showLoading() {
        applyLoadingState();
    }

    /**
     * show loading UI with specified text
     *
     * @param text
     */

    public void showLoadingWithText(String text) {
        messageText.setText(text);
        applyLoadingState();
    }

    /**
     * show loading UI with specified text
     *
     * @param resId
     */

    public void showLoadingWithTextRes(int resId) {
        messageText.setText(resId);
        applyLoadingState();
    }

    /**
     * Sets each part of the overlay for loading: failLayout is hidden and the container, indicator
     * and message are shown. Because of this it also recovers from showNoNetwork or an error
     * state.
     */
    private void applyLoadingState() {
        loadingView.setVisibility(View.VISIBLE);
        failLayout.setVisibility(View.GONE);
        loadingContainer.setVisibility(VISIBLE);
        progressIndicator.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.VISIBLE);
        setContentVisibility(false);
    }

    public void showLoadFailed() {
        // Unlike applyLoadingState, this leaves loadingView, failLayout and loadingContainer as
        // they are, so it relies on the visibilities left by the previous state.
        messageText.setText(R.string.loading_fail_nodata);
        progressIndicator.setVisibility(View.GONE);
        messageText.setVisibility(View.VISIBLE);
        setContentVisibility(false);
    }

    public void showNoNetwork() {
        // If a connection exists, the failure is not about connectivity, so the settings link is
        // hidden and the refresh text is centered. With no connection the settings link is shown.
        // loadingView itself is not made visible here.
        loadingContainer.setVisibility(GONE);
        failLayout.setVisibility(VISIBLE);
        LaowaLog.logError("xll", "show no network");
        if (isNetworkAvailable(context)) {
            LaowaLog.logError("xll", "is network error");
            settingNetworkText.setVisibility(GONE);
            centerTextWithSpacers(refreshText);
        } else {
            settingNetworkText.setVisibility(VISIBLE);
        }

        setContentVisibility(false);
    }

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null. A network that exists but is not connected also
        // counts as unavailable.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnected()) {
            return false;
        }
        return true;
    }

    /**
     * in this state the progress bar will be hidden and a message will be
     * displayed
     *
     * @param text message to show
     */

    public void showErrorText(String text) {
        messageText.setText(text);
        applyErrorState();
    }

    /**
     * in this state the progress bar will be hidden and a message will be
     * displayed
     *
     * @param resid resource id of the error message
     */

    public void showErrorTextRes(int resid) {
        messageText.setText(resid);
        applyErrorState();
    }

    public void showHtmlError(String msg, int icon) {
        messageText.setText(Html.fromHtml(msg));
        setTopDrawable(messageText, icon);
        applyErrorState();
    }

    public void showErrorTextIcon(int resid, int icon) {
        messageText.setText(resid);
        setTopDrawable(messageText, icon);
        applyErrorState();
    }

    /**
     * Changes only the indicator and the message. Content, loadingView and failLayout keep
     * whatever state the previous call left them in.
     */
    private void applyErrorState() {
        progressIndicator.setVisibility(View.GONE);
        messageText.setVisibility(View.VISIBLE);
    }

    /**
     * show the content and hide all other views
     */
    public void showContent() {
        // Only loadingView is hidden. failLayout and the indicator keep their state until a later
        // show method resets them.
        loadingView.setVisibility(View.GONE);
        setContentVisibility(true);
    }

    protected void setTopDrawable(TextView v, int resid) {
        Drawable top;
        top = getContext().getResources().getDrawable(resid);
        // setCompoundDrawables sizes the drawable by its current bounds, so the bounds are set to
        // its minimum size first.
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        v.setCompoundDrawables(null, top, null, null);
        v.setCompoundDrawablePadding(AppUtils.dp2px(context, 10));
    }

    /**
     * hide or show all content views
     */
    private void setContentVisibility(boolean sta) {
        // Switches each recorded content view between VISIBLE and GONE. The overlay is not in the
        // list, so this leaves it alone.
        for (View v : contentViews) {
            if (!Collections.emptyList().contains(v.getId())) {
                v.setVisibility(sta ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void centerTextWithSpacers(TextView tv) {
        // The cast requires refreshText's parent to be a LinearLayout. A weight of 0.5 shares that
        // row's space with the spacers shown below.
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) tv.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.weight = .5f;
        tv.setLayoutParams(params);

        // Each spacer is looked up across this whole layout and is shown only if a view with that
        // id exists.
        View leftSpacer = findViewById(R.id.leftSpacer);
        if (leftSpacer != null) {
            leftSpacer.setVisibility(VISIBLE);

        }

        View rightSpacer = findViewById(R.id.rightSpacer);
        if (rightSpacer != null) {

            rightSpacer.setVisibility(VISIBLE);
        }
    }
}
