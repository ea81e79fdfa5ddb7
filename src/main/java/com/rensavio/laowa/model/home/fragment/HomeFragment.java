/*
 * Builds the home screen: a banner pager, a product grid, and four text entries that open the
 * product, activity, course and picture screens. onAttach keeps the host HomeActivity, onCreate
 * calls startLoading, and initViews sizes the banner, styles the grid title and registers this
 * fragment as click listener for the four entries. loadData sends two separate requests, banners
 * with BannerParser and best products with ProductListParser, each with new
 * HomeFragmentLoadListener and HomeFragmentErrorListener instances. initBanner and initProductGrid
 * bind adapters to the banners and products lists and are package-visible, not called from this
 * class.
 */
package com.rensavio.laowa.model.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.home.parser.BannerParser;
import com.rensavio.laowa.model.home.parser.ProductListParser;
import com.rensavio.laowa.model.home.activity.CourserListActivity;
import com.rensavio.laowa.model.home.activity.HomeActivitiesActivity;
import com.rensavio.laowa.model.home.activity.HomeActivity;
import com.rensavio.laowa.model.home.activity.HomePicturesActivity;
import com.rensavio.laowa.model.home.activity.ProductListActivity;
import com.rensavio.laowa.model.home.adapter.BannerAdapter;
import com.rensavio.laowa.model.home.adapter.ProductAdapter;
import com.rensavio.laowa.model.home.bean.Banner;
import com.rensavio.laowa.model.pcenter.entity.User;
import com.rensavio.laowa.model.product.bean.Product;
import com.rensavio.laowa.net.HttpRequest;
import com.rensavio.laowa.net.RequestManager;
import com.rensavio.laowa.net.UrlBuilder;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.AppPreferences;
import com.rensavio.laowa.util.AppUtils;
import com.rensavio.laowa.util.fragment.CommonFragment;
import com.rensavio.laowa.util.view.NoScrollGridView;
import com.rensavio.laowa.util.view.ViewPagerWrapper;
import com.android.volley.Response;

import java.util.ArrayList;

public class HomeFragment extends CommonFragment implements View.OnClickListener {

    /*********************************************************************************
     * 
     * member fields
     * 
     *********************************************************************************/

    private TextView              gridTitle;

    private ViewPagerWrapper      bannerPager;
    private BannerAdapter         bannerAdapter;
    /**
     * Package-visible so code outside this class can fill it. initBanner passes this same list to
     * both the adapter and the pager.
     */
    ArrayList<Banner>             banners           = new ArrayList<Banner>();

    private NoScrollGridView      gridView;

    /**
     * Starts empty and is the list that initProductGrid hands to ProductAdapter.
     */
    ArrayList<Product>            products          = new ArrayList<Product>();

    private ProductAdapter        productAdapter;

    private TextView              productView;
    private TextView              activityView;
    private TextView              courseView;
    private TextView              photoView;

    HomeActivity                  activity;

    static final int              productRequestWhat = 102;
    static final int              bannerRequestWhat  = 101;
    /**
     * Reloaded from AppPreferences on every onResume.
     */
    private User userInfo;
    private AppUtils appUtil;

    /*********************************************************************************
     * 
     * life circle
     * 
     *********************************************************************************/
    @Override
    public void onAttach(Activity activity1) {
        super.onAttach(activity1);
        this.activity = (HomeActivity) activity1;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup,
            final Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_home, viewGroup, false);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startLoading(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        setTitleImage(R.drawable.home_title_img);

        bannerPager = (ViewPagerWrapper) view.findViewById(R.id.home_banner);
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) bannerPager
                .getLayoutParams();
        // Gives the banner a 9:4 width-to-height shape. Multiplying before dividing keeps integer
        // precision: a 1080 pixel wide screen gives 1080 * 4 / 9 = 480, and 720 gives 320. The
        // cast above requires the pager's parent to be a LinearLayout.
        bannerParams.height = AppConstants.SCREEN_WIDTH * 4 / 9;
        bannerPager.setLayoutParams(bannerParams);

        gridView = (NoScrollGridView) view.findViewById(R.id.home_gridview);
        gridTitle = (TextView) view.findViewById(R.id.home_grid_title);
        // change text size
        SpannableString spannableString = new SpannableString(gridTitle.getText()
                .toString());
        // Draws the first four characters at 20 density-independent pixels. setSpan throws if the
        // title text is shorter than four characters, so the layout string must keep at least that
        // length.
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, 4,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        gridTitle.setText(spannableString);

        productView = (TextView) view.findViewById(R.id.home_product);
        productView.setOnClickListener(this);
        activityView = (TextView) view.findViewById(R.id.home_activity);
        activityView.setOnClickListener(this);
        courseView = (TextView) view.findViewById(R.id.home_course);
        courseView.setOnClickListener(this);
        photoView = (TextView) view.findViewById(R.id.home_photo);
        photoView.setOnClickListener(this);
    }

    final void initBanner() {
        // Each call builds a new adapter over the current banners list, then gives the same list
        // to the pager wrapper.
        bannerAdapter = new BannerAdapter(activity, banners);
        bannerPager.setAdapter(bannerAdapter);

        bannerPager.setList(banners);
    }

    final void initProductGrid() {
        productAdapter = new ProductAdapter(activity, products);
        gridView.setAdapter(productAdapter);

        // The click listener is set together with the adapter, so grid taps are handled only after
        // this method has run.
        gridView.setOnItemClickListener(new HomeFragmentItemClickListener(this));
    }

    /**
     * http请求数据
     */
    @Override
    public void loadData() {

        HttpRequest bannerHttpRequest = new HttpRequest();

        UrlBuilder bannerBuilder = new UrlBuilder();
        bannerBuilder.setBaseUrl("http://app.store.example/app/index.php?s=app&c=banner&banid=1");
        bannerHttpRequest.setUrlBuilder(bannerBuilder);

        bannerHttpRequest.setParserName(BannerParser.class.getName());

        // The banner and product requests are sent back to back without waiting, so their
        // responses can arrive in either order. Each request gets its own listener pair.
        RequestManager.sendRequest(activity, createSuccessListener(),
                createErrorListener(), bannerHttpRequest);

        // -----------product request-----------------starts
        HttpRequest productHttpRequest = new HttpRequest();

        UrlBuilder productUrlBuilder = new UrlBuilder();
        productUrlBuilder
                .setBaseUrl("http://app.store.example/shop/mobile/index.php?m=default&c=index&a=index_goods&type=best");
        productHttpRequest.setUrlBuilder(productUrlBuilder);
        // ProductListParser here comes from the home parser package, not the product one used by
        // ProductListFragment.
        productHttpRequest.setParserName(ProductListParser.class.getName());
        RequestManager.sendRequest(activity, createSuccessListener(),
                createErrorListener(), productHttpRequest);

    }

    private Response.Listener<Object> createSuccessListener() {
        return new HomeFragmentLoadListener(this);
    }

    private Response.ErrorListener createErrorListener() {
        return new HomeFragmentErrorListener(this);
    }
    /**
     * 加载已登录用户的基本信息
     */
    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume rather than once, so the field reflects what the preferences hold
        // each time the screen returns.
        userInfo = AppPreferences.getInstance(activity).loadUser();
    }
    /**
     * Public field built with the fragment object, passing this fragment to HomeFragmentHandler.
     */
    public Handler  handler = new HomeFragmentHandler(this);

    @Override
    public void onClick(final View view) {
        // Stays null for any view id outside the switch, so a click from an unknown view starts
        // nothing.
        Intent intent = null;
        switch (view.getId()) {
        case R.id.home_product:
            intent = new Intent(activity, ProductListActivity.class);
            break;
        case R.id.home_activity:
            intent = new Intent(activity, HomeActivitiesActivity.class);
            break;
        case R.id.home_course:
            intent = new Intent(activity, CourserListActivity.class);
            break;
        case R.id.home_photo:
            intent = new Intent(activity, HomePicturesActivity.class);
            break;
        default:
            break;
        }
        if (intent != null) {
            // Started through the host activity rather than through the fragment.
            activity.startActivity(intent);
        }
    }

}
