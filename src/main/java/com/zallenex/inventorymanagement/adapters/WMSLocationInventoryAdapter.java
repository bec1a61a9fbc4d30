/*
 * Lists location inventories from a map, one row per entry. Each row shows the location and
 * inventory serials, a pallet total and a nested list of pallet items. Positions index a list
 * copied from the map's values on each getItem call, so row order is the map's own iteration
 * order. Each bind builds a new WMSPalletItemAdapter for that row's nested ListView.
 */
package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.WMSLocationInventory;
import com.zallenex.inventorymanagement.model.WMSPalletItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WMSLocationInventoryAdapter extends BaseAdapter {

    static class ViewHolder {
        TextView locationSerial;
        TextView inventorySerial;
        TextView totalQuantity;
        ListView itemsList;
    }

    /**
     * Overwritten on every getView call, so it holds only the adapter of the row bound last.
     */
    private WMSPalletItemAdapter palletItemAdapter;

    private Context context;
    private Map<String, WMSLocationInventory> itemMap;


    public WMSLocationInventoryAdapter(Context context, Map<String, WMSLocationInventory> itemMap) {
        this.context = context;
        this.itemMap = itemMap;
    }

    @Override
    public int getCount() {
        // The key count equals the value count, so it matches the list that getItem indexes.
        return itemMap.keySet().size();
    }

    @Override
    public WMSLocationInventory getItem(int position) {
        return getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.wms_location_inventory_item_list, parent, false);
            holder = new ViewHolder();
            holder.locationSerial = convertView.findViewById(R.id.locationSerial);
            holder.inventorySerial = convertView.findViewById(R.id.inventorySerial);
            holder.totalQuantity = convertView.findViewById(R.id.totalQuantity);
            holder.itemsList = convertView.findViewById(R.id.itemsList);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //bind the items
        WMSLocationInventory locationInventory = getItem(position);
        holder.locationSerial.setText(locationInventory.getLocationSerial());
        holder.inventorySerial.setText(locationInventory.getInventorySerial());
        // A missing pallet counts as 0. The total is then truncated to a whole number, so 12.5
        // shows as 12.
        float totalQuantityVal = locationInventory.getPallet() != null ? locationInventory.getPallet().getTotalQuantity() : 0;
        holder.totalQuantity.setText(String.valueOf((long) totalQuantityVal));

        // A fresh list is filled so the nested adapter always gets a non-null list, which is empty
        // when the pallet or its items are null.
        List<WMSPalletItem> wmsPalletItems = new ArrayList<>();

        if (locationInventory.getPallet() != null && locationInventory.getPallet().getItems() != null) {
            wmsPalletItems.addAll(locationInventory.getPallet().getItems());
        }

        palletItemAdapter=new WMSPalletItemAdapter(context, wmsPalletItems);
        holder.itemsList.setAdapter(palletItemAdapter);

        return convertView;
    }

    private List<WMSLocationInventory> getItems() {
        // Builds a new copy on each call, in whatever order the map's values() iterates.
        return new ArrayList<>(this.itemMap.values());
    }


}
