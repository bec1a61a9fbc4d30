/*
 * Lists pallets with a checkbox, summary fields and a nested table of their items, and supports
 * filtering by serial and moving checked pallets to the top. Two lists back it: originalItems
 * holds the full data, and filteredItems is what positions index into. filter rebuilds
 * filteredItems from originalItems, and updateItems replaces both. Checking a box sets the
 * pallet's flag, re-sorts both lists so checked pallets come first, and redraws the list.
 */
package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TableLayout;
import android.widget.TextView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.WMSPallet;
import com.zallenex.inventorymanagement.model.WMSPalletItem;
import com.zallenex.inventorymanagement.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class WMSPalletWithCheckboxAdapter extends BaseAdapter {

    private Context context;
    /**
     * This field holds the caller's list itself, so sorting it in moveSelectedItemsToTop reorders
     * the caller's list as well.
     */
    private List<WMSPallet> originalItems;
    private List<WMSPallet> filteredItems;
    private WMSPalletItemRowAdapter itemRowAdapter;

    public WMSPalletWithCheckboxAdapter(Context context, List<WMSPallet> items) {
        this.context = context;
        this.originalItems = items;
        // filteredItems is a separate list so that filter can clear and refill it without touching
        // originalItems.
        this.filteredItems = new ArrayList<>(items); // Create a copy for filtering
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public WMSPallet getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Filters the data by serial number
    public void filter(String query) {
        filteredItems.clear();

        if (query == null || query.trim().isEmpty()) {
            // If no filter, show all items
            filteredItems.addAll(originalItems);
        } else {
            // Filter by serial number containing the query
            String lowerCaseQuery = query.toLowerCase().trim();
            for (WMSPallet item : originalItems) {
                // Matching is case-insensitive and works on substrings, so the query "ab" keeps
                // the serial "XAB12"; pallets with a null serial are left out whenever a query is
                // set.
                if (item.getSerial() != null &&
                        item.getSerial().toLowerCase().contains(lowerCaseQuery)) {
                    filteredItems.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    // Replaces the data source
    public void updateItems(List<WMSPallet> newItems) {
        this.originalItems = newItems;
        // Any active filter is dropped here, and every new pallet is shown until filter is called
        // again.
        this.filteredItems.clear();
        this.filteredItems.addAll(newItems);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        CheckBox palletCheckbox;
        TextView palletInfoSerial;
        TextView palletInfoTotalQuantity;
        TextView palletInfoCreatedBy;
        TextView palletInfoCreatedDateTime;
        TableLayout itemTable;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.wms_pallet_with_checkbox_list, parent, false);
            holder = new ViewHolder();
            holder.palletCheckbox = convertView.findViewById(R.id.palletCheckbox);
            holder.palletInfoSerial = convertView.findViewById(R.id.palletInfoSerial);
            holder.palletInfoTotalQuantity = convertView.findViewById(R.id.palletInfoTotalQuantity);
            holder.palletInfoCreatedBy = convertView.findViewById(R.id.palletInfoCreatedBy);
            holder.palletInfoCreatedDateTime = convertView.findViewById(R.id.palletInfoCreatedDateTime);
            holder.itemTable = convertView.findViewById(R.id.itemTable);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The old listener must be detached before setChecked below; otherwise, restoring this
        // pallet's state on a recycled row would fire the listener bound to the pallet the row
        // showed before, changing that pallet's flag and re-sorting the lists.
        WMSPallet item = getItem(position);

        // Clear any existing listener first
        holder.palletCheckbox.setOnCheckedChangeListener(null);

        // Set checkbox state
        holder.palletCheckbox.setChecked(item.getIChecked());

        holder.palletInfoSerial.setText(item.getSerial());
        long longNumber = (long)item.getTotalQuantity();
        String formattedValue = String.valueOf(longNumber);
        holder.palletInfoTotalQuantity.setText(formattedValue);
        holder.palletInfoCreatedBy.setText(item.getCreatedBy());
        holder.palletInfoCreatedDateTime.setText(
                DateTimeUtils.getFormattedDateTimeString(
                        item.getCreatedDateTime(),
                        "MMM dd, yyyy hh:mm a"
                )
        );

        List<WMSPalletItem> palletItems = item.getItems();
        // The nested table is cleared and rebuilt on every bind, skipping items with zero
        // quantity; the field only keeps the builder for the last bound row.
        itemRowAdapter = new WMSPalletItemRowAdapter(context, palletItems, holder.itemTable);
        itemRowAdapter.populateTable();

        // Set checkbox click listener
        holder.palletCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sorting and refreshing inside the listener means the tapped row can move to a
                // new position straight after the tap.
                item.setIsChecked(isChecked);

                // Move selected items to top
                moveSelectedItemsToTop();

                // Refresh the adapter
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * List.sort is stable, so the comparator only splits checked from unchecked and each group
     * keeps its previous relative order; for checked flags false, true, false, true, the result is
     * the two true entries followed by the two false entries, each in their original order.
     */
    private void moveSelectedItemsToTop() {
        // Sort both lists to bring selected items to top
        filteredItems.sort((item1, item2) -> {
            boolean item1Checked = item1.getIChecked();
            boolean item2Checked = item2.getIChecked();

            if (item1Checked && !item2Checked) return -1;
            if (!item1Checked && item2Checked) return 1;
            return 0;
        });

        // Sorting originalItems too keeps the checked-first order after a later filter call
        // rebuilds filteredItems from it.
        originalItems.sort((item1, item2) -> {
            boolean item1Checked = item1.getIChecked();
            boolean item2Checked = item2.getIChecked();

            if (item1Checked && !item2Checked) return -1;
            if (!item1Checked && item2Checked) return 1;
            return 0;
        });
    }
}
