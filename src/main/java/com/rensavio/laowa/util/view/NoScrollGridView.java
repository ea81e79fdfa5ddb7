/*
 * Measures a GridView to fit all its rows, ignoring the height its parent offers; the width spec
 * passes through unchanged.
 */
package com.rensavio.laowa.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

	public NoScrollGridView(Context context) {
		super(context);
	}
	
	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a very large AT_MOST height, GridView adds up the height of all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                536870911, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
