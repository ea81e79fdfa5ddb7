/*
 * Shows a product grid in one of two modes chosen by the host intent. onCreate reads
 * EXTRA_PRODUCT_URL into categoryUrl. When it is set, as HomeActivityItemClickListener does, the
 * title and request follow that URL with GoodsListParser. Otherwise, a fixed hot-products request
 * with ProductListParser is sent. Responses go to ProductListLoadListener or
 * ProductListErrorListener. initAdapter binds the grid and showEmptyView swaps it for a message,
 * and neither is called from this class.
 */
package com.rensavio.laowa.model.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.home.activity.ProductListActivity;
import com.rensavio.laowa.model.product.adapter.ProductListAdapter;
import com.rensavio.laowa.model.product.parser.GoodsListParser;
import com.rensavio.laowa.model.product.parser.ProductListParser;
import com.rensavio.laowa.model.product.bean.Product;
import com.rensavio.laowa.net.HttpRequest;
import com.rensavio.laowa.net.RequestManager;
import com.rensavio.laowa.net.UrlBuilder;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.IntentKeys;
import com.rensavio.laowa.util.fragment.CommonFragment;
import com.android.volley.Response;

import java.util.ArrayList;

public class ProductListFragment extends CommonFragment {

    ArrayList<Product>            products   = new ArrayList<Product>();
    GridView                      gridView;
    TextView                      emptyText;
    private ProductListAdapter    adapter;
    ProductListActivity           activity;
    /**
     * Null means the default product mode. It is set only in onCreate and decides both the title
     * in initViews and the request in loadData.
     */
    private String                categoryUrl   = null;

    static final int              refreshWhat  = 0x65;

    @Override
    public void onAttach(Activity activity1) {
        super.onAttach(activity1);

        this.activity = (ProductListActivity) activity1;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after onAttach, so activity is set. A missing extra leaves categoryUrl null and
        // selects the default mode.
        categoryUrl = activity.getIntent().getStringExtra(IntentKeys.EXTRA_PRODUCT_URL);
        startLoading(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup,
            final Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_product_list, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
    }

    private void initViews(View view) {
        // Uses the same null test as loadData on a field assigned only in onCreate, so the title
        // always matches the kind of request sent.
        if (categoryUrl != null) {
            setTitleText(R.string.home_activity_product_title);
        } else {
            setTitleText(R.string.home_product);
        }
        setBackButton(AppConstants.CURRENT_INDEX);
        gridView = (GridView) view.findViewById(R.id.product_grid);
        emptyText = (TextView) view.findViewById(R.id.product_text);
    }

    @Override
    public void loadData() {

        HttpRequest productReq = new HttpRequest();

        UrlBuilder builder = new UrlBuilder();
        if (categoryUrl != null) {
            // The intent's URL is used whole as the base URL, and its response is read by
            // GoodsListParser instead of ProductListParser.
            builder.setBaseUrl(categoryUrl);

            productReq.setParserName(GoodsListParser.class.getName());

        } else {
            builder.setBaseUrl("http://app.store.example/shop/mobile/index.php?m=default&c=index&a=index_goods&type=hot");

            productReq.setParserName(ProductListParser.class.getName());
        }
        // The builder is attached after the branch, so both modes share the rest of the request
        // setup.
        productReq.setUrlBuilder(builder);

        RequestManager.sendRequest(activity, createSuccessListener(),
                createErrorListener(), productReq);
    }

    private Response.Listener<Object> createSuccessListener() {
        return new ProductListLoadListener(this);
    }

    private Response.ErrorListener createErrorListener() {
        return new ProductListErrorListener(this);
    }

    /**
     * Public field built with the fragment object, giving ProductListFragmentHandler this
     * fragment.
     */
    public Handler  handler = new ProductListFragmentHandler(this);

    /**
     * Builds a new adapter over the current products list and installs the click listener.
     * gridView must already be set by initViews, or setAdapter fails on null.
     */
    final void initAdapter() {
        adapter = new ProductListAdapter(activity, products);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new ProductListItemClickListener(this));
    }

    final void showEmptyView() {
        // GONE frees the grid's space, unlike the INVISIBLE used by the activity and picture
        // screens.
        gridView.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
        emptyText.setText(getResources().getString(R.string.product_no_content_text));
    }

}
