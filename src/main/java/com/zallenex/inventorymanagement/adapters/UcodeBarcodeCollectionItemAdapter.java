/*
 * Fills a ListView with ucode barcode collection items, one row each showing a title with
 * quantity, a model code and the child ucode. Rows are recycled through a ViewHolder kept in the
 * view tag, so each bind writes all three text fields to replace what the previous item left.
 */
package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.UcodeBarcodeCollectionItem;

import java.util.List;

public class UcodeBarcodeCollectionItemAdapter extends BaseAdapter {

    private Context context;
    private List<UcodeBarcodeCollectionItem> items;

    public UcodeBarcodeCollectionItemAdapter(Context context, List<UcodeBarcodeCollectionItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id matches an item only while the list keeps its
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ucode_barcode_collection_list_item, parent, false);
            holder = new ViewHolder();
            holder.itemTitle = convertView.findViewById(R.id.itemTitle);
            holder.itemModel = convertView.findViewById(R.id.itemModel);
            holder.itemSerial = convertView.findViewById(R.id.itemSerial);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Get the item at this position
        UcodeBarcodeCollectionItem item = (UcodeBarcodeCollectionItem) getItem(position);

        // Title and model come from the configuration and are cleared when none is present; the
        // serial is always written.
        if (item.getItemConfiguration() != null) {
            // %.0f formats the quantity with no decimal places, rounding rather than truncating,
            // so the title reads like "Box x 3".
            String itemTitleFormatted = String.format("%s x %.0f", item.getItemConfiguration().getTitle(), item.getQuantity());
            holder.itemTitle.setText(itemTitleFormatted);
            // The model field shows the configuration's item lookup code, not a field of the item
            // itself.
            holder.itemModel.setText(item.getItemConfiguration().getItemLookupCode());
        } else {
            // Clearing both fields keeps a recycled row from still showing the previous item's
            // title and model.
            holder.itemTitle.setText("");
            holder.itemModel.setText("");
        }

        holder.itemSerial.setText(item.getChildUcode());

        return convertView;
    }

    static class ViewHolder {
        TextView itemTitle;
        TextView itemModel;
        TextView itemSerial;
    }
}
