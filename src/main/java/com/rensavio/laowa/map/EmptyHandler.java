/*
 * Handler that drops every message; MapFragment only posts delayed runnables through it.
 */
package com.rensavio.laowa.map;

import android.os.Handler;
import android.os.Message;

final class EmptyHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
    }
}
