/*
 * Shows a map of pallet items as editable rows, most recently modified first, where each row lets
 * the user pick a configuration and a quantity from spinners or remove the item. Position lookups
 * re-sort the map's values on every call, so the rows follow the current map contents and
 * timestamps. The spinner and button listeners write straight back into the item objects held in
 * the map, and removal changes the map itself before the list is refreshed.
 */
package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.WMSPalletItem;
import com.zallenex.inventorymanagement.utils.NumberUtils;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class WMSPalletItemEditableQuantityConfigAdapter extends BaseAdapter {

    private Context context;
    /**
     * The adapter keeps the caller's map itself, so edits and removals made here change the
     * caller's map.
     */
    private Map<String, WMSPalletItem> itemMap;

    public WMSPalletItemEditableQuantityConfigAdapter(Context context, Map<String, WMSPalletItem> itemMap) {
        this.context = context;
        this.itemMap = itemMap;
    }

    @Override
    public int getCount() {
        return itemMap.values().size();
    }

    @Override
    public WMSPalletItem getItem(int position) {
        // Each call streams and sorts every value, so binding n rows costs n full sorts; position
        // 0 is the item with the latest getLastModified value.
        List<WMSPalletItem> items = getItemDataListSorted();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.wms_pallet_item_list_editable_quantity, parent, false);

            holder = new ViewHolder();
            holder.itemTitle = convertView.findViewById(R.id.itemTitle);
            holder.itemModel = convertView.findViewById(R.id.itemModel);
            holder.itemConfigSpinner = convertView.findViewById(R.id.itemConfigSpinner);
            holder.itemQuantitySpinner = convertView.findViewById(R.id.itemQuantitySpinner);
            holder.itemRegionTextView = convertView.findViewById(R.id.itemRegionTextView);
            holder.btnRemove = convertView.findViewById(R.id.btnRemove);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        WMSPalletItem item = getItem(position);

        // Set title
        String title = (item.getSku() != null) ? item.getSku() : "NO_TITLE";
        holder.itemTitle.setText(title);

        // Set model
        String model = item.getSerial();
        holder.itemModel.setText(model);

        // Set ItemConfigurationAdapter
        ItemConfigurationAdapter configAdapter = new ItemConfigurationAdapter(this.context, item.getConfigurations());
        holder.itemConfigSpinner.setAdapter(configAdapter);
        holder.itemConfigSpinner.setSelection(configAdapter.getPosition(item.getConfigId()));

        // Set IntegerArrayAdapter
        Integer[] quantityList = NumberUtils.getArrayOfRange(0, Math.max(100, (int) item.getQuantity()));
        IntegerArrayAdapter quantityAdapter = new IntegerArrayAdapter(this.context, quantityList);
        holder.itemQuantitySpinner.setAdapter(quantityAdapter);

        // Set selected quantity in spinner
        holder.itemQuantitySpinner.setSelection((int)item.getQuantity());

        // Set region
        String region = item.getMarketPlace();
        holder.itemRegionTextView.setText(region);

        // Listeners are replaced on every bind, and each captures this bind's item, so a recycled
        // row never writes into the item it showed before.
        holder.itemConfigSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Update item model
                item.setConfigId(id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        holder.itemQuantitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Update item model
                item.setQuantity(position); // The position in this case is the value selected in the spinner
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        holder.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the first map entry whose value equals this item, dropping its key too;
                // notifyDataSetChanged then redraws the list, and getCount and getItem see the
                // smaller map.
                itemMap.values().remove(item);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    private List<WMSPalletItem> getItemDataListSorted() {
        // Sorting by getLastModified in descending order puts the most recently modified item
        // first; a null timestamp makes the comparator throw.
        List<WMSPalletItem> sorted = itemMap.values().stream()
                .sorted(Comparator.comparing(WMSPalletItem::getLastModified).reversed())
                .collect(Collectors.toList());

        return sorted;
    }

    static class ViewHolder {
        TextView itemTitle;
        TextView itemModel;
        Spinner itemConfigSpinner;
        Spinner itemQuantitySpinner;
        TextView itemRegionTextView;
        Button btnRemove;
    }
}
