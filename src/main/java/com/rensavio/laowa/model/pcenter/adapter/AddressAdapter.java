/*
 * Backs an address list whose rows show the province and detail through a formatted string, the
 * contact name and phone, a default or non-default icon, and a delete label. Rows reuse inflated
 * views via a holder kept in the view tag. setAddresses swaps the list and refreshes; the callback
 * is stored for other code, such as the delete success listener, to read through getCallback.
 */
package com.rensavio.laowa.model.pcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.pcenter.entity.Address;

import java.util.ArrayList;

public class AddressAdapter extends BaseAdapter{

    private Context context;
    /**
     * May be null; getCount then reports zero, so the list shows no rows.
     */
    private ArrayList<Address> addresses;
    private AddressChangeCallback callback;

    public AddressAdapter(Context context, ArrayList<Address> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    public void setAddresses(ArrayList<Address> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    public void setCallback(AddressChangeCallback callback) {
        this.callback = callback;
    }

    public AddressChangeCallback getCallback() {
        return callback;
    }

    @Override
    public int getCount() {
        return addresses != null ? addresses.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns a blank Address rather than null when the list is missing; indexes past the list
        // still throw.
        return addresses != null ? addresses.get(i) : new Address();
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view  == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the layout root's layout params are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_address, null);
            viewHolder.addressText = (TextView) view.findViewById(R.id.iaddress_address);
            viewHolder.contactText = (TextView) view.findViewById(R.id.iaddress_contact);
            viewHolder.defaultImage = (ImageView) view.findViewById(R.id.iaddress_default);
            viewHolder.deleteText = (TextView) view.findViewById(R.id.iaddress_delete);
            view.setTag(viewHolder);
        }
        else
            viewHolder = (ViewHolder) view.getTag();

        viewHolder.addressText.setText(context.getString(R.string.address_text, addresses.get(i).getProvince() + addresses.get(i).getDetail()));
        // Four non-breaking spaces keep the name and phone apart without allowing a line break
        // inside the gap.
        viewHolder.contactText.setText(addresses.get(i).getName()+ "\u00a0\u00a0\u00a0\u00a0" + addresses.get(i).getPhone());

        // A fresh AddressItemController is attached each time the row is bound.
        viewHolder.deleteText.setOnClickListener(new AddressItemController());
        if (addresses.get(i).isDefault())
            viewHolder.defaultImage.setImageResource(R.drawable.address_default);
        else
            viewHolder.defaultImage.setImageResource(R.drawable.address_undefault);
        return view;
    }

    class ViewHolder {
        private TextView contactText;
        private TextView addressText;
        private ImageView defaultImage;
        private TextView deleteText;
    }

    public interface AddressChangeCallback {
        void onAddressChanged();
    }
}
