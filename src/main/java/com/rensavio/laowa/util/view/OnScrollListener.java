package com.rensavio.laowa.util.view;

/**
 * Listener that receives a horizontal and a vertical scroll value.
 * 
 */
public interface OnScrollListener {

    /**
     * @param h
     *            Horizontal scroll value.
     * @param v
     *            Vertical scroll value.
     */
    public void onScrolled(int h, int v);
}
