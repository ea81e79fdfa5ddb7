/*
 * Backs a message list whose rows each show one message's name in a single title view; rows reuse
 * inflated views through a holder stored in the view tag, and setMessages swaps the list and
 * notifies observers.
 */
package com.rensavio.laowa.model.pcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.pcenter.entity.Message;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter{

    private Context context;
    /**
     * May be null, in which case getCount reports zero rows.
     */
    private ArrayList<Message> messages;


    public MessageAdapter(Context context, ArrayList<Message> messages) {
        this.context = context;
        this.messages = messages;
    }

    public void setMessages(ArrayList<Message> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages != null ? messages.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // A fresh Message stands in when the list is null.
        return messages != null ? messages.get(i) : new Message();
    }

    @Override
    public long getItemId(int i) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MessageViewHolder viewHolder;
        if (view  == null) {
            viewHolder = new MessageViewHolder();
            // Inflated without a parent, so the root's layout params are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_message, null);
            viewHolder.titleText = (TextView) view.findViewById(R.id.imessage_title);
            view.setTag(viewHolder);
        }
        else
            viewHolder = (MessageViewHolder) view.getTag();

        // The title view shows the message's getName value.
        viewHolder.titleText.setText(messages.get(i).getName());
        return view;
    }

    class MessageViewHolder {
        private TextView titleText;
    }
}
