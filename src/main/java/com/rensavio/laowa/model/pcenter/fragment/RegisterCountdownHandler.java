/*
 * Drives RegisterFragment's progress bar and a seconds countdown in statusText. What-code 1 sets
 * progress from retryCount, 2 hides the bar, and 500 decrements pendingCount and re-posts itself
 * after 1000 ms while the count stays above zero.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rensavio.laowa.R;

class RegisterCountdownHandler extends Handler {
	final RegisterFragment fragment;

	RegisterCountdownHandler(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (!Thread.currentThread().isInterrupted()) {
				fragment.progressBar.setProgress(fragment.retryCount);
			}
			break;
		case 2:
			fragment.progressBar.setVisibility(View.GONE);
			// Sets the handler thread's interrupt flag, which case 1 checks before updating
			// progress.
			Thread.currentThread().interrupt();
			break;
		case 500:
			// countdown tick, re-posted every second
			fragment.pendingCount--;
			if (fragment.pendingCount > 0) {
				fragment.statusText.setText(fragment.pendingCount + " 秒");
				Message msg1 = this.obtainMessage();
				msg1.what = 500;
				this.sendMessageDelayed(msg1, 1000);
			} else {
				// A result of -2 means pendingCount was -1 before this tick and shows
				// register_hint3; a normal run ending at 0 (from 1) shows register_hint2. Both
				// re-enable statusText.
				if (fragment.pendingCount == -2) {
					fragment.statusText.setText(R.string.register_hint3);
					fragment.statusText.setEnabled(true);
				} else {
					fragment.statusText.setText(R.string.register_hint2);
					fragment.statusText.setEnabled(true);
				}
			}
			break;
		}
	}
}
