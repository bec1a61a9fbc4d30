package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.CosmosInboundShipmentBoxLabelVerification;

import java.util.Collections;
import java.util.List;

/**
 * Box-label verifications, newest first. Callers append to the end of the list they passed in,
 * so position 0 is the list's last element.
 */
public class CosmosInboundShipmentBoxLabelVerificationAdapter extends BaseAdapter {

    private Context context;
    private List<CosmosInboundShipmentBoxLabelVerification> items;

    static class ViewHolder {
        TextView title;
        ImageView icon;
        TextView duplicateTag;
    }

    public CosmosInboundShipmentBoxLabelVerificationAdapter(Context context, List<CosmosInboundShipmentBoxLabelVerification> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Keeps the given list itself, so later adds to it show after notifyDataSetChanged. The
     * stored scans load newest first: they are turned oldest first, the order scans are added in.
     */
    public void updateItems(List<CosmosInboundShipmentBoxLabelVerification> newItems) {
        Collections.reverse(newItems);
        this.items = newItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CosmosInboundShipmentBoxLabelVerification getItem(int position) {
        return items.get(items.size() - 1 - position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cosmos_inbound_shipment_verification_list_item, parent, false);
            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.title);
            holder.icon = convertView.findViewById(R.id.icon);
            holder.duplicateTag = convertView.findViewById(R.id.duplicateTag);
            // Verifications are not deleted from this list.
            convertView.findViewById(R.id.deleteIcon).setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CosmosInboundShipmentBoxLabelVerification verification = getItem(position);
        holder.title.setText(verification.getTitle());
        holder.icon.setImageResource(verification.getIsPassed() ? R.drawable.icon_check_circle : R.drawable.icon_x_circle);
        holder.duplicateTag.setVisibility(verification.getIsDuplicate() ? View.VISIBLE : View.GONE);

        return convertView;
    }
}
