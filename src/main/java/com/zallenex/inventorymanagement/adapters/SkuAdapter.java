/*
 * Lists packing-list SKUs in a RecyclerView beneath a single header row that shows the SKU count.
 * Adapter position 0 is the header, and positions 1 to n map to skuList indexes 0 to n-1, so
 * getItemCount, getItemViewType and onBindViewHolder all depend on that one-row offset.
 * onCreateViewHolder picks the header or row layout from the view type, and each SKU row shows the
 * SKU, the model number and the scanned box count.
 */
package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.containeritemVerification.PackinglistSku;

import java.util.List;

public class SkuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder to choose the layout and the holder cast.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private Context context;
    private List<PackinglistSku> skuList;

    public SkuAdapter(Context context, List<PackinglistSku> skuList) {
        this.context = context;
        this.skuList = skuList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        if (viewType == VIEW_TYPE_HEADER) {
            View headerView = inflater.inflate(
                    R.layout.packing_list_item_sku_header,
                    parent,
                    false
            );
            return new HeaderViewHolder(headerView);
        } else {
            View itemView = inflater.inflate(
                    R.layout.packing_list_item_sku_row,
                    parent,
                    false
            );
            return new SkuViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // The count excludes the header row, e.g. three SKUs display "SKU (3)".
            headerHolder.skuHeader.setText("SKU" + " (" + skuList.size() + ")");
        } else {
            // Adjust position to account for header
            PackinglistSku sku = skuList.get(position - 1);
            SkuViewHolder skuHolder = (SkuViewHolder) holder;
            skuHolder.skuText.setText(sku.getSku());
            skuHolder.modelNumberText.setText(sku.getModelNumber());
            // A null scanned box count is shown as "0" rather than the text "null".
            skuHolder.quantityText.setText(sku.getScannedBoxes() != null ?
                    sku.getScannedBoxes().toString() : "0");
        }
    }

    @Override
    public int getItemCount() {
        // With an empty list the count is 1, so the header still appears, reading "SKU (0)".
        return skuList.size() + 1; // Add 1 for the header
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is an SKU row.
        return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    // Header ViewHolder
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView skuHeader;

        HeaderViewHolder(View itemView) {
            super(itemView);
            skuHeader = itemView.findViewById(R.id.skuHeader);
        }
    }

    // SKU Item ViewHolder
    static class SkuViewHolder extends RecyclerView.ViewHolder {
        TextView skuText;
        TextView modelNumberText;
        TextView quantityText;

        SkuViewHolder(View itemView) {
            super(itemView);
            skuText = itemView.findViewById(R.id.skuText);
            modelNumberText = itemView.findViewById(R.id.modelNumberText);
            quantityText = itemView.findViewById(R.id.quantityText);
        }
    }
}
