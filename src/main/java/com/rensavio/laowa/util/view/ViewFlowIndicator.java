package com.rensavio.laowa.util.view;

/**
 * FlowIndicator for ViewFlow
 * 
 */
public interface ViewFlowIndicator extends ViewFlow.ViewSwitchListener {

    /**
     * Set reference to the ViewFlow
     * 
     * @param view
     */
    public void setViewFlow(ViewFlow view);

    /**
	 * ViewFlow passes position and size values to its indicator so it can
	 * update its UI
	 * 
	 * @param position
	 * @param scrollPos
	 * @param width
	 * @param viewWidth
	 */
	public void onScrolled(int position, int scrollPos, int width, int viewWidth);

	/**
	 * Lets the indicator reset its UI
	 */
	public void onReset();
}
