/*
 * Handles taps on the collect grid, with each tapped Product's editable flag choosing the action.
 * Outside edit mode it opens ProductDetailActivity with the product, adding the saved user's id
 * only when a user is loaded. In edit mode it toggles the row's checkbox and stores the new state
 * on the product.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.pcenter.entity.User;
import com.rensavio.laowa.model.product.activity.ProductDetailActivity;
import com.rensavio.laowa.model.product.bean.Product;
import com.rensavio.laowa.util.AppPreferences;
import com.rensavio.laowa.util.IntentKeys;

/**
 * The onItemClickListener of the Collect GridView.
 */
class MyCollectItemClickListener implements AdapterView.OnItemClickListener {
    /** The associated fragment */
    final MyCollectFragment fragment;

    /**
     * The constructor
     * 
     * @param fragment the fragment
     */
    MyCollectItemClickListener(MyCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        User u = AppPreferences.getInstance(fragment.activity).loadUser();
        // The adapter item is cast to Product, so the grid's adapter must supply Product items.
        Product p = (Product) parent.getAdapter().getItem(position);

        if (!p.isEditable()) {
            // not in edit mode, then forward to the detail page
            Intent intent = new Intent(fragment.activity, ProductDetailActivity.class);
            intent.putExtra(IntentKeys.EXTRA_PRODUCT, p);
            if (u != null) {
                intent.putExtra(IntentKeys.EXTRA_USER_ID, u.getId());
            }
            fragment.startActivity(intent);
        } else {
            // in edit mode, then select as needed
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.ihpro_check);
            // The checkbox is set from the negated product flag and the product then reads the
            // checkbox back. For example, select=false becomes checked and true, and select=true
            // becomes unchecked and false.
            checkBox.setChecked(!p.isSelect());
            p.setSelect(checkBox.isChecked());
        }
    }

}
