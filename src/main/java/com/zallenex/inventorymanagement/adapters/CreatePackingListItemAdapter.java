package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListScannedItem;

import java.util.List;

/**
 * Scanned packing-list boxes in list order (callers insert the newest at index 0). The list is the
 * caller's own: a row's delete icon removes the box from it and then tells the listener, which
 * deletes the stored row.
 */
public class CreatePackingListItemAdapter extends BaseAdapter {

    public interface OnItemDeleteListener {
        void onItemDelete(String boxId);
    }

    private Context context;
    private List<CosmosPackingListScannedItem> items;
    private OnItemDeleteListener onItemDeleteListener;

    static class ViewHolder {
        TextView title;
        ImageView icon;
        TextView duplicateTag;
        ImageView deleteIcon;
    }

    public CreatePackingListItemAdapter(Context context, List<CosmosPackingListScannedItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    /**
     * Keeps the given list itself, so a later add to it or a delete from a row is seen by both the
     * caller and the adapter. Passing the list already held only redraws.
     */
    public void updateItems(List<CosmosPackingListScannedItem> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CosmosPackingListScannedItem getItem(int position) {
        return items.get(position);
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
            holder.deleteIcon = convertView.findViewById(R.id.deleteIcon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CosmosPackingListScannedItem item = getItem(position);
        holder.title.setText(item.getTitle());
        holder.icon.setImageResource(item.isPassed() ? R.drawable.icon_check_circle : R.drawable.icon_x_circle);
        holder.duplicateTag.setVisibility(item.isDuplicate() ? View.VISIBLE : View.GONE);
        holder.deleteIcon.setVisibility(View.VISIBLE);
        holder.deleteIcon.setOnClickListener(v -> {
            items.remove(item);
            notifyDataSetChanged();
            if (onItemDeleteListener != null) {
                onItemDeleteListener.onItemDelete(item.getBoxId());
            }
        });

        return convertView;
    }
}
