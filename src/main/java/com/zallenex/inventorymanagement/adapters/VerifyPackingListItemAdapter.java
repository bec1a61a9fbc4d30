/*
 * Lists expected box ids beside scanned boxes, pairing them by index rather than by matching ids.
 * The row count is the longer of the two lists, and getView blanks whichever side has run out. A
 * check icon shows only where a scanned entry exists. The update methods swap in new list
 * references and tell the list to redraw, so the adapter keeps no copy of its own.
 */
package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListScannedItem;

import java.util.List;

public class VerifyPackingListItemAdapter extends BaseAdapter {

    static class ViewHolder {
        LinearLayout headerRow;
        TextView expectedBoxId;
        TextView scannedBoxId;
        ImageView checkIcon;
    }


    private Context context;
    private List<String> expectedBoxIds;
    private List<CosmosPackingListScannedItem> scannedBoxIds;

    public VerifyPackingListItemAdapter(Context context, List<String> expectedBoxIds, List<CosmosPackingListScannedItem> scannedBoxIds) {
        this.context = context;
        this.expectedBoxIds = expectedBoxIds;
        this.scannedBoxIds = scannedBoxIds;
    }

    @Override
    public int getCount() {
        // Example: 3 expected and 5 scanned give 5 rows, and rows 3 and 4 have a blank expected
        // column.
        return Math.max(expectedBoxIds.size(), scannedBoxIds.size());
    }

    @Override
    public CosmosPackingListScannedItem getItem(int position) {
        // Valid only below the scanned list's size. getView checks that before calling it, because
        // List.get past the end throws.
        return scannedBoxIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateScannedItems(List<CosmosPackingListScannedItem> scannedBoxIds) {
        this.scannedBoxIds = scannedBoxIds;
        notifyDataSetChanged();
    }

    public void updateExpectedItems(List<String> expectedBoxIds) {
        this.expectedBoxIds = expectedBoxIds;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.verify_packing_list_item_list_view, parent, false);
            holder = new ViewHolder();
            holder.headerRow= convertView.findViewById(R.id.headerRow);
            holder.expectedBoxId = convertView.findViewById(R.id.expectedBoxId);
            holder.scannedBoxId = convertView.findViewById(R.id.scannedBoxId);
            holder.checkIcon = convertView.findViewById(R.id.checkIcon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Show the header row only for the first item
        if (position == 0) {
            holder.headerRow.setVisibility(View.VISIBLE);
        } else {
            // Needed because a reused view that was once row 0 would otherwise keep showing its
            // header.
            holder.headerRow.setVisibility(View.GONE);

        }

        // Set text values for expected and scanned box IDs
        if (position < expectedBoxIds.size()) {
            holder.expectedBoxId.setText(expectedBoxIds.get(position));
        } else {
            // Cleared explicitly so a recycled view does not keep the previous row's text; the
            // scanned side below does the same.
            holder.expectedBoxId.setText("");
        }

        if (position < scannedBoxIds.size()) {
            CosmosPackingListScannedItem scannedItem = getItem(position);
            String scannedText = scannedItem.getBoxId();
            holder.scannedBoxId.setText(scannedText);
            // The icon means a box was scanned at this index, not that it matches the expected id
            // in the same row.
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.scannedBoxId.setText("");
            holder.checkIcon.setVisibility(View.GONE);
        }

        return convertView;
    }
}
