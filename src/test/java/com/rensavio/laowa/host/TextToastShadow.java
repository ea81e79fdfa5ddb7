package com.rensavio.laowa.host;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Host setup: for an app that targets an SDK below 30 the phone's Toast.makeText gives the toast a
 * view that shows the text (the app's MessageToast shows that view); Robolectric's gives none.
 */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {

	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		// Built through ShadowToast so the stock toast bookkeeping stays. A TextView with the same
		// text is then set as the view the app shows.
		Toast toast = ShadowToast.makeText(context, text, duration);
		TextView view = new TextView(context);
		view.setText(text);
		toast.setView(view);
		return toast;
	}
}
