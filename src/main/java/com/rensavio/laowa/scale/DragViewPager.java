/*
 * ViewPager that routes page events through DragPageChangeListener so its adapter hears them as
 * well. It also catches an IllegalArgumentException or ArrayIndexOutOfBoundsException thrown while
 * deciding whether to intercept a touch.
 */
package com.rensavio.laowa.scale;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DragViewPager extends ViewPager {
	/**
	 * Caller's listener; DragPageChangeListener calls it after the adapter for each event.
	 */
	ViewPager.OnPageChangeListener pageChangeListener;

	public DragViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Wraps the listener so that the adapter also receives the page events.
	 */
	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.pageChangeListener = listener;
		// Only the wrapper is registered with the superclass, and the caller's listener is reached
		// through the field.
		super.setOnPageChangeListener(new DragPageChangeListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// If the superclass throws one of the two caught exceptions, false is returned, so the
		// touch is not intercepted and goes on to the child views.
		boolean result = false;
		try {
			result = super.onInterceptTouchEvent(ev);
		}
		catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}

		return result;
	}

}
