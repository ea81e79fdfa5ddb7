/*
 * Logs at debug level which of MainActivity's five tabs became current, comparing the tag with
 * each TAB_ constant.
 */
package com.rensavio.laowa;

import android.widget.TabHost;

import com.rensavio.laowa.util.LaowaLog;

class TabChangeLogger implements TabHost.OnTabChangeListener {

    final MainActivity activity;

    TabChangeLogger(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        // A tag matching no constant logs nothing; tabId must be non-null because equals is called
        // on it.
        if (tabId.equals(MainActivity.TAB_PRODUCT)) {
            LaowaLog.logDebug("switch to TAB_PRODUCT");
        } else if (tabId.equals(MainActivity.TAB_EDEN)) {
            LaowaLog.logDebug("switch to TAB_EDEN  ");
        } else if (tabId.equals(MainActivity.TAB_ABOUT)) {
            LaowaLog.logDebug("switch to TAB_ABOUT ");
        } else if (tabId.equals(MainActivity.TAB_PCENTER)) {
            LaowaLog.logDebug("switch to TAB_PCENTER ");
        } else if (tabId.equals(MainActivity.TAB_HOME)) {
            LaowaLog.logDebug("switch to TAB_HOME ");
        }
    }
}
