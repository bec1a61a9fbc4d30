/*
 * Binds a list of pallet items to a list widget, one inflated row per item showing serial,
 * formatted configuration, quantity and marketplace. getView reuses recycled rows through a
 * ViewHolder stored as the view tag, so view lookups happen only when a row is first inflated.
 */
package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.WMSPalletItem;

import java.util.List;

public class WMSPalletItemAdapter extends BaseAdapter {

    private Context context;
    private List<WMSPalletItem> items;

    public WMSPalletItemAdapter(Context context, List<WMSPalletItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget never asks for a position and the unguarded
        // get in getItem is not reached.
        return items == null ? 0 : items.size();
    }

    @Override
    public WMSPalletItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.wms_pallet_item_list, parent, false);
            holder = new ViewHolder();
            holder.itemModel = convertView.findViewById(R.id.itemModel);
            holder.itemConfig = convertView.findViewById(R.id.itemConfig);
            holder.itemQuantity = convertView.findViewById(R.id.itemQuantity);
            holder.itemMarketplace = convertView.findViewById(R.id.itemMarketplace);
            convertView.setTag(holder);
        } else {
            // A recycled row always carries the holder that was set when it was inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        WMSPalletItem item = (WMSPalletItem) getItem(position);

        holder.itemModel.setText(item.getSerial());
        holder.itemConfig.setText(item.getConfigTitleFormatted());

        // The cast drops any fractional part, so a quantity of 12.0 shows as 12.
        long longNumber = (long)item.getQuantity();
        String formattedValue = String.valueOf(longNumber);
        holder.itemQuantity.setText(formattedValue);

        holder.itemMarketplace.setText(item.getMarketPlace());

        return convertView;
    }

    static class ViewHolder {
        TextView itemModel;
        TextView itemConfig;
        TextView itemQuantity;
        TextView itemMarketplace;
    }
}
