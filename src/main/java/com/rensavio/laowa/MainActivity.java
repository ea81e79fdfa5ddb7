/*
 * Hosts the app's five sections as activities embedded in a TabHost, each reached by a tag
 * constant. The activity registers itself with TabListenerRegistry so other modules can change the
 * current tab through switchTab, and unregisters in onDestroy. Tab changes are logged by a
 * TabChangeLogger, and creation also starts an update check through UpdateManager.
 */
package com.rensavio.laowa;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.rensavio.laowa.model.about.activity.AboutUsActivity;
import com.rensavio.laowa.model.eden.activity.EdenActivity;
import com.rensavio.laowa.model.home.activity.HomeActivity;
import com.rensavio.laowa.model.pcenter.activity.PcenterActivity;
import com.rensavio.laowa.model.product.activity.ProductActivity;
import com.rensavio.laowa.update.UpdateManager;

public class MainActivity extends TabActivity implements TabSwitchListener {
    /**
     * Tag strings for the tabs; TabChangeLogger compares against these exact values and callers of
     * switchTab must pass one of them.
     */
    public static final String TAB_PRODUCT = "tab_product";
    public static final String TAB_EDEN = "tab_eden";
    public static final String TAB_ABOUT = "tab_about";
    public static final String TAB_PCENTER = "tab_pcenter";
    public static final String TAB_HOME = "tab_home";

    /**
     * Application context set in onCreate; createTabView inflates with it, so tab views can only
     * be built after onCreate assigns it.
     */
    public Context context;
    private TabHost tabHost;
    /**
     * Only logs which tab became current; it does not change any state.
     */
    private TabHost.OnTabChangeListener tabChangeListener = new TabChangeLogger(
            this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getApplicationContext();
        setContentView(R.layout.activity_main);
        // The singleton registry keeps this activity until onDestroy removes it, so
        // notifyTabChanged calls from other modules reach switchTab.
        TabListenerRegistry.getInstance().addListener(this);
        setupTabs();

        UpdateManager.getInstance(this).checkUpdate(null, false, false);
    }

    private void setupTabs() {
        //TabHost导航栏
        tabHost = this.getTabHost(); //要用于TabActivity
        tabHost.setup();
        // The LocalActivityManager form of setup is needed because every tab's content is an
        // activity started from an Intent.
        tabHost.setup(this.getLocalActivityManager());
        tabHost.setOnTabChangedListener(tabChangeListener);

        // 首页标签页
        Intent intentHome = new Intent(this, HomeActivity.class);
        View indicatorHome = createTabView(R.drawable.ic_tab_home, getString(R.string.tab_home));
        TabSpec homeSpec = tabHost.newTabSpec(TAB_HOME).setIndicator(indicatorHome).setContent(intentHome);
        // Tabs are added in this order, so home is index 0 and is the tab shown first.
        tabHost.addTab(homeSpec);

        // 我的产品标签页
        Intent intentProduct = new Intent(this, ProductActivity.class);
        View indicatorProduct = createTabView(R.drawable.ic_tab_product, getString(R.string.tab_product));
        TabSpec productSpec = tabHost.newTabSpec(TAB_PRODUCT).setIndicator(indicatorProduct).setContent(intentProduct);
        tabHost.addTab(productSpec);

        // 乐园标签页
        Intent intentEden = new Intent(this, EdenActivity.class);
        View indicatorEden = createTabView(R.drawable.ic_tab_eden, getString(R.string.eden_forum));
        TabSpec edenSpec = tabHost.newTabSpec(TAB_EDEN).setIndicator(indicatorEden).setContent(intentEden);
        tabHost.addTab(edenSpec);

        // 关于我们标签页
        Intent intentAbout = new Intent(this, AboutUsActivity.class);
        View indicatorAbout = createTabView(R.drawable.ic_tab_about, getString(R.string.tab_about));
        TabSpec aboutSpec = tabHost.newTabSpec(TAB_ABOUT).setIndicator(indicatorAbout).setContent(intentAbout);
        tabHost.addTab(aboutSpec);

        // 个人中心标签页
        Intent intentPcenter = new Intent(this, PcenterActivity.class);
        View indicatorPcenter = createTabView(R.drawable.ic_tab_pcenter, getString(R.string.tab_pcenter));
        TabSpec pcenterSpec = tabHost.newTabSpec(TAB_PCENTER).setIndicator(indicatorPcenter).setContent(intentPcenter);
        tabHost.addTab(pcenterSpec);
    }

    /**
     * 指定图标和属性名称
     */
    public View createTabView(final int id, final String text) {
        // Inflated with no parent, so the item's root layout parameters are not applied; the
        // TabHost sizes the indicator when it is added.
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.tab_home_item, null);
        ImageView tabIcon = (ImageView) view.findViewById(R.id.icon);
        tabIcon.setImageDrawable(getResources().getDrawable(id));
        TextView mTvTabText = (TextView) view.findViewById(R.id.name);
        mTvTabText.setText(text);
        return view;
    }

    @Override
    public void switchTab(String key) {
        // Reached through TabListenerRegistry.notifyTabChanged; key is matched against the tags
        // given to newTabSpec.
        tabHost.setCurrentTabByTag(key);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the registry from keeping a destroyed activity and calling
        // switchTab on it.
        TabListenerRegistry.getInstance().removeListener(this);
    }
}
