/*
 * Volley success callback for the article list. While the fragment is attached it posts code 2307
 * to statusHandler, stores the parsed list, builds the tabs and saves the joined list through
 * AppPreferences.
 */
package com.rensavio.laowa.model.about.fragment;

import com.rensavio.laowa.model.about.type.AboutType;
import com.rensavio.laowa.util.AppPreferences;
import com.rensavio.laowa.util.AppUtils;
import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;

import java.util.ArrayList;

class AboutUsResponseListener implements Response.Listener<Object> {

	final AboutUsFragment fragment;

	AboutUsResponseListener(AboutUsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		LaowaLog.logError(response.toString());
		if (!fragment.isDetached()) {
			fragment.statusHandler.removeMessages(2307);
			fragment.statusHandler.sendEmptyMessage(2307);
			// The cast relies on ArticleListParser returning an ArrayList<AboutType>. The list
			// must be assigned before setupTabs, because the tab ids are looked up in it.
			fragment.articles=(ArrayList<AboutType>) response;
			fragment.setupTabs();
			AppPreferences.getInstance(fragment.activity)
					.saveAboutList(AppUtils.joinKeyValues(fragment.articles));
		}
	}
}
