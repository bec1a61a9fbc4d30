/*
 * Rows are recycled: a newly inflated row gets a ViewHolder stored as its tag, so its three text
 * views are looked up once and a reused row only has its text reset for the line at that position.
 * Nothing in a row is clickable or editable, so the list changes only through the caller, who
 * edits the shared list and then redraws.
 */
package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.CosmosVeeqoOrder;

import java.util.List;

/**
 * Veeqo order lines (expected or scanned): FNSKU, SKU, and model with quantity. The caller's list
 * is held as given and changed in place.
 */
public class VeeqoOrderVerificationAdapter extends BaseAdapter {

    private Context context;
    private List<CosmosVeeqoOrder> orders;

    static class ViewHolder {
        TextView fnskuText;
        TextView skuText;
        TextView modelQty;
    }

    public VeeqoOrderVerificationAdapter(Context context, List<CosmosVeeqoOrder> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        // Read on every call, so an add or remove on the caller's list shows once the caller calls
        // notifyDataSetChanged.
        return orders.size();
    }

    @Override
    public CosmosVeeqoOrder getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it belongs to whichever line is at that index now, not
        // to a particular order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse yet; otherwise the tag set below is
        // read back as the holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.veeqo_verification_item_row, parent, false);
            holder = new ViewHolder();
            holder.fnskuText = convertView.findViewById(R.id.fnskuText);
            holder.skuText = convertView.findViewById(R.id.skuText);
            holder.modelQty = convertView.findViewById(R.id.modelQty);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CosmosVeeqoOrder order = getItem(position);
        holder.fnskuText.setText("FNSKU: " + order.getFnsku());
        holder.skuText.setText("SKU: " + order.getSku());
        // The model text, then " x ", then the quantity as its string form, all in one view.
        holder.modelQty.setText(order.getModelNumber() + " x " + order.getQuantity());

        return convertView;
    }
}
