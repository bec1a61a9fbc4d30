/*
 * Shows inventory items held in a map as rows with a serial and a quantity spinner, ordered newest
 * first by last-modified time. To find the item at a position, each getView call rebuilds a sorted
 * list through getItemDataListSorted, so the order follows the current map contents and
 * lastModified values. Picking a spinner entry writes the chosen position straight back as the
 * item's quantity. Items of type UcodeBarcodeCollection, matched case-insensitively, get a dimmed,
 * disabled spinner.
 */
package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.InventoryItem;
import com.zallenex.inventorymanagement.utils.NumberUtils;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class InventoryItemWithQuantityAdapter extends BaseAdapter {

    private Context context;
    private Map<String, InventoryItem> itemsMap;

    public InventoryItemWithQuantityAdapter(Context context, Map<String, InventoryItem> itemsMap) {
        this.context = context;
        this.itemsMap = itemsMap;
    }

    @Override
    public int getCount() {
        return itemsMap.size();
    }

    @Override
    public InventoryItem getItem(int position) {
        // The position indexes the list sorted by descending lastModified, not the map's order;
        // for items modified at 5 and 9, position 0 is the one at 9.
        return getItemDataListSorted().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.inventory_item_quantity_list_item, parent, false);
            holder = new InventoryItemWithQuantityAdapter.ViewHolder();
            holder.inventorySerial = convertView.findViewById(R.id.inventorySerial);
            holder.quantitySpinner = convertView.findViewById(R.id.quantitySpinner);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        /*
            Set the item view
         */
        InventoryItem item = getItem(position);

        /*
            Disable quantity change for ucode barcode collections
         */
        if (item.getItemType() != null && item.getItemType().equalsIgnoreCase("UcodeBarcodeCollection")){
            // Both branches set enabled and alpha, because a recycled row may still carry the
            // state of the item it showed before.
            holder.quantitySpinner.setEnabled(false);
            holder.quantitySpinner.setAlpha(0.5f);
        } else {
            holder.quantitySpinner.setEnabled(true);
            holder.quantitySpinner.setAlpha(1.0f);
        }

        holder.inventorySerial.setText(item.getItemSerial());

        // The upper bound is the larger of 100 and the quantity truncated to int, e.g. a quantity
        // of 250 gives 250 and a quantity of 3 gives 100.
        Integer[] numberSets = NumberUtils.getArrayOfRange(0, Math.max(100, (int) item.getQuantity()));
        IntegerArrayAdapter adapter = new IntegerArrayAdapter(context, numberSets);
        holder.quantitySpinner.setAdapter(adapter);
        // The truncated quantity is used directly as an index into choices that begin at 0, so any
        // fractional part is dropped.
        holder.quantitySpinner.setSelection((int) item.getQuantity());

        /*
            Set spinner for quantity
         */
        holder.quantitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position i, not the value at it, is stored as the quantity; each bind
                // attaches a fresh listener bound to this row's item.
                item.setQuantity(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        return convertView;
    }

    private List<InventoryItem> getItemDataListSorted(){
        // Builds a new list from the map values on every call, sorted by lastModified descending;
        // the sort is stable, so ties keep the map's iteration order.
        return itemsMap.values().stream()
                .sorted(Comparator.comparing(InventoryItem::getLastModified).reversed())
                .collect(Collectors.toList());
    }

    static class ViewHolder {
        TextView inventorySerial;
        Spinner quantitySpinner;
    }
}
