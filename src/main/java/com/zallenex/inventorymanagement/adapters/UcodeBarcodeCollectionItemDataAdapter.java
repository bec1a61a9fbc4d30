/*
 * Shows scanned barcode items from a map as editable list rows, newest first, and writes spinner
 * choices straight back into the item objects. getCount reads the map size. getItem re-sorts the
 * map values by lastModified on every call, so row positions follow recency rather than map order.
 * getView inflates or reuses a row, fills its text from the first configuration, and builds fresh
 * configuration and quantity spinner adapters on each bind. The listeners change the same item
 * objects the map holds, so the caller sees edits without a separate save step.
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
import com.zallenex.inventorymanagement.model.UcodeBarcodeCollectionItemData;
import com.zallenex.inventorymanagement.utils.NumberUtils;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class UcodeBarcodeCollectionItemDataAdapter extends BaseAdapter {



    /**
     * Holds the row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    static class ViewHolder {
        TextView itemTitle;
        TextView itemIdentifier;
        TextView itemSerial;
        Spinner itemConfigSpinner;
        Spinner itemQuantitySpinner;

    }

    private Context context;
    /**
     * Only the values are shown, and the spinner listeners edit those same objects in place.
     */
    private Map<String, UcodeBarcodeCollectionItemData> itemDataMap;


    public UcodeBarcodeCollectionItemDataAdapter(Context context,Map<String, UcodeBarcodeCollectionItemData> itemDataMap) {
        this.context = context;
        this.itemDataMap=itemDataMap;
    }

    @Override
    public int getCount() {
        return itemDataMap.values().size();
    }

    @Override
    public UcodeBarcodeCollectionItemData getItem(int position) {

        // Sorts a fresh list on every call, so each bound row costs a full sort of the map values.
        // An item whose lastModified changes can move to another position on the next refresh.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.ucode_barcode_collection_item_data_list_item, parent, false);
            holder = new ViewHolder();
            holder.itemTitle = convertView.findViewById(R.id.itemTitle);
            holder.itemIdentifier = convertView.findViewById(R.id.itemIdentifier);
            holder.itemSerial = convertView.findViewById(R.id.itemSerial);
            holder.itemConfigSpinner = convertView.findViewById(R.id.itemConfigSpinner);
            holder.itemQuantitySpinner = convertView.findViewById(R.id.itemQuantitySpinner);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //bind the items
        UcodeBarcodeCollectionItemData itemData = getItem(position);

        // Uses the first configuration's SKU as the title and falls back to NO_TITLE when the list
        // is null or empty. The serial below follows the same rule.
        String itemTitle = itemData.getConfigurations()!=null && itemData.getConfigurations().size()>0? itemData.getConfigurations().get(0).getSku():"NO_TITLE";
        holder.itemTitle.setText(itemTitle);

        String itemIdentifier= itemData.getItemIdentifier();
        holder.itemIdentifier.setText(itemIdentifier);

        String itemSerial = itemData.getConfigurations()!=null && itemData.getConfigurations().size()>0? itemData.getConfigurations().get(0).getItemSerial():"NO_SERIAL";
        holder.itemSerial.setText(itemSerial);

        ItemConfigurationAdapter itemConfigurationAdapter =new ItemConfigurationAdapter(context,itemData.getConfigurations());
        holder.itemConfigSpinner.setAdapter(itemConfigurationAdapter);
        // Selects the entry that ItemConfigurationAdapter.getPosition finds for the item's
        // configId.
        holder.itemConfigSpinner.setSelection(itemConfigurationAdapter.getPosition(itemData.getConfigId()));
        // The top of the range is the larger of 100 and the whole-number quantity, so a quantity
        // of 7 gives 100 and a quantity of 250 gives 250.
        Integer[] quantities=NumberUtils.getArrayOfRange(0,Math.max(100,(int)itemData.getQuantity()));
        IntegerArrayAdapter itemQuantityAdapter=new IntegerArrayAdapter(context, quantities);
        holder.itemQuantitySpinner.setAdapter(itemQuantityAdapter);
        // Passes the truncated quantity itself as the position, so a quantity of 7.9 selects
        // position 7.
        holder.itemQuantitySpinner.setSelection((int)itemData.getQuantity());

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
                // Writes the chosen position back as the quantity on every selection, with no
                // check against the current value, so a fractional quantity becomes whole once
                // this fires.
                itemData.setQuantity(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return  convertView;
    }

    private List<UcodeBarcodeCollectionItemData> getItemDataListSorted(){
         // Comparator.comparing compares the lastModified values directly, so each must be
         // non-null. reversed() puts the most recent value first.
         return  this.itemDataMap.values().stream().sorted(Comparator.comparing(UcodeBarcodeCollectionItemData::getLastModified).reversed()).collect(Collectors.toList());

    }

}
