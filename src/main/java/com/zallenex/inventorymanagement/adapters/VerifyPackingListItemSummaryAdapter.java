/*
 * Shows a per-SKU summary of scanned against expected box counts in a RecyclerView, with one
 * header row on top. Position 0 is the header, and every later position maps to skuList at
 * position minus one. getItemCount, getItemViewType and onBindViewHolder all depend on that shift
 * together. onCreateViewHolder inflates one of two layouts by view type, and onBindViewHolder
 * casts the holder back to the matching class.
 */
package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.containeritemVerification.PackinglistSku;

import java.util.List;

public class VerifyPackingListItemSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are returned by getItemViewType and handed back to onCreateViewHolder to pick the
     * layout.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView skuHeader;
        LinearLayout expectedBoxHeader;

        HeaderViewHolder(View itemView) {
            super(itemView);
            skuHeader = itemView.findViewById(R.id.skuHeader);
            expectedBoxHeader = itemView.findViewById(R.id.expectedBoxHeader);
        }
    }

    static class SkuViewHolder extends RecyclerView.ViewHolder {
        TextView skuText;
        TextView modelNumberText;
        TextView quantityText;
        TextView expectedQuantityText;

        SkuViewHolder(View itemView) {
            super(itemView);
            skuText = itemView.findViewById(R.id.skuText);
            modelNumberText = itemView.findViewById(R.id.modelNumberText);
            quantityText = itemView.findViewById(R.id.quantityText);
            expectedQuantityText = itemView.findViewById(R.id.expectedQuantityText);
        }
    }

    private Context context;
    /**
     * Held by reference, so changes to the list show only after the caller notifies the adapter.
     */
    private List<PackinglistSku> skuList;

    public VerifyPackingListItemSummaryAdapter(Context context, List<PackinglistSku> skuList) {
        this.context = context;
        this.skuList = skuList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        if (viewType == VIEW_TYPE_HEADER) {
            view = inflater.inflate(R.layout.packing_list_item_sku_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.packing_list_item_sku_row, parent, false);
            return new SkuViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // The header shows the SKU count, so 3 entries give "SKU (3)".
            headerHolder.skuHeader.setText("SKU (" + skuList.size() + ")");
            headerHolder.expectedBoxHeader.setVisibility(View.VISIBLE);
        } else {
            // Subtracts one for the header: with 3 SKUs, position 3 binds skuList.get(2).
            PackinglistSku item = skuList.get(position -  1);
            SkuViewHolder skuHolder = (SkuViewHolder) holder;
            skuHolder.skuText.setText(item.getSku());
            skuHolder.modelNumberText.setText(item.getModelNumber());
            // A null count shows as 0 rather than the text null; the expected count below does the
            // same.
            skuHolder.quantityText.setText(item.getScannedBoxes() != null ? item.getScannedBoxes().toString() : "0");
            skuHolder.expectedQuantityText.setText(item.getExpectedBoxes() != null ? item.getExpectedBoxes().toString() : "0");
            skuHolder.expectedQuantityText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return skuList.size() + 1; // +1 for the header
    }

    @Override
    public int getItemViewType(int position) {
        // Moving the header to another position would also need the index shift in
        // onBindViewHolder changed.
        return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

}
