/*
 * Shows inventory boxes from a map as editable rows, newest first, where spinners change each
 * box's configuration and quantity in place. getItem sorts the map values by lastModified,
 * descending, on each call. getView builds fresh configuration and quantity adapters on every
 * bind. The listeners write into the same box objects the map holds, so the caller reads edits
 * straight from its map. The configuration listener writes on every selection, unlike the guarded
 * quantity listener.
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
import com.zallenex.inventorymanagement.model.WMSLocationInventoryBox;
import com.zallenex.inventorymanagement.utils.NumberUtils;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class WMSLocationInventoryBoxEditableConfigQuantityAdapter extends BaseAdapter {

    /**
     * Holds the child views in the row tag, so a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        TextView itemModel;
        Spinner itemConfigSpinner;
        Spinner itemQuantitySpinner;
        TextView itemRegionTextView;

    }

    private Context context;
    private Map<String, WMSLocationInventoryBox> itemMap;


    public WMSLocationInventoryBoxEditableConfigQuantityAdapter(Context context, Map<String, WMSLocationInventoryBox> itemMap) {
        this.context = context;
        this.itemMap = itemMap;
    }

    @Override
    public int getCount() {
        return itemMap.values().size();
    }

    @Override
    public WMSLocationInventoryBox getItem(int position) {
        // Re-sorts on every call, so an edit that changes lastModified can move a box to another
        // row on the next refresh.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.wms_location_inventory_box_list_editable_quantity, parent, false);
            holder = new ViewHolder();
            holder.itemModel = convertView.findViewById(R.id.itemModel);
            holder.itemConfigSpinner = convertView.findViewById(R.id.itemConfigSpinner);
            holder.itemQuantitySpinner = convertView.findViewById(R.id.itemQuantitySpinner);
            holder.itemRegionTextView = convertView.findViewById(R.id.itemRegionTextView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //bind the items
        WMSLocationInventoryBox itemData = getItem(position);

        // The inventory serial is shown as the row title.
        String itemTitle = itemData.getInventorySerial();
        holder.itemModel.setText(itemTitle);

        ItemConfigurationAdapter itemConfigurationAdapter =new ItemConfigurationAdapter(context,itemData.getConfigurations());
        holder.itemConfigSpinner.setAdapter(itemConfigurationAdapter);
        // Selects the entry that ItemConfigurationAdapter.getPosition finds for the box's
        // configId.
        holder.itemConfigSpinner.setSelection(itemConfigurationAdapter.getPosition(itemData.getConfigId()));
        // The top of the range is the larger of 100 and the whole-number quantity, so a quantity
        // of 40 gives 100 and a quantity of 180 gives 180.
        Integer[] quantities=NumberUtils.getArrayOfRange(0,Math.max(100,(int)itemData.getQuantity()));
        IntegerArrayAdapter itemQuantityAdapter=new IntegerArrayAdapter(context, quantities);
        holder.itemQuantitySpinner.setAdapter(itemQuantityAdapter);
        // Uses the truncated quantity directly as the position, so a quantity of 12.6 selects
        // position 12.
        holder.itemQuantitySpinner.setSelection((int)itemData.getQuantity());

        // The region label shows the box's marketplace value.
        holder.itemRegionTextView.setText(itemData.getMarketPlace());




        holder.itemConfigSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the row id the spinner reports for the chosen configuration, not its
                // position.
                itemData.setConfigId(id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        holder.itemQuantitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Writes the position back as the quantity, relying on the same index-equals-value
                // layout. A position that already matches the quantity, as the one selected while
                // binding does, is not written back, so a fractional quantity stays as it is.
                if (position == (int)itemData.getQuantity()) {
                    return;
                }
                itemData.setQuantity(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return  convertView;
    }

    private List<WMSLocationInventoryBox> getItemDataListSorted(){

        // Each lastModified must be non-null for the comparator, and reversed() puts the most
        // recent first.
        return  this.itemMap.values().stream().sorted(Comparator.comparing(WMSLocationInventoryBox::getLastModified).reversed()).collect(Collectors.toList());
    }

}
