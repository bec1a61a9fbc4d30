/*
 * Displays pallets as cards in a RecyclerView, each with header details, a table of its items
 * built by PalletOutItemRowAdapter, and a selection checkbox. Two lists hold the same
 * PalletOutUiModel objects: originalItems as given, and filteredItems as the rows shown, which
 * filter rebuilds by serial substring. Checking a pallet marks it selected and sets each item's
 * out quantity to the full item quantity, or to 0 when unchecked. It then sorts both lists so
 * selected pallets come first and redraws everything.
 */
package com.zallenex.inventorymanagement.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.PalletOutItemUiModel;
import com.zallenex.inventorymanagement.model.PalletOutUiModel;
import com.zallenex.inventorymanagement.model.WMSPallet;
import com.zallenex.inventorymanagement.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class PalletOutAdapter extends RecyclerView.Adapter<PalletOutAdapter.PalletViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, so moveSelectedItemsToTop reorders that list in
     * place.
     */
    private List<PalletOutUiModel> originalItems;
    /**
     * A separate list, so filtering never removes entries from originalItems; it holds the same
     * model objects, so selection changes show in both.
     */
    private List<PalletOutUiModel> filteredItems;

    public PalletOutAdapter(List<PalletOutUiModel> items) {
        this.originalItems = items;
        this.filteredItems = new ArrayList<>(items);
    }

    @Override
    public PalletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pallet_card, parent, false);
        return new PalletViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PalletViewHolder holder, int position) {
        PalletOutUiModel palletUiModel = filteredItems.get(position);
        WMSPallet pallet = palletUiModel.getPallet();

        holder.palletInfoSerial.setText(pallet.getSerial());
        // The total is cast to long, which drops any fraction: 12.7 is shown as 12.
        holder.palletInfoTotalQuantity.setText(String.valueOf((long) pallet.getTotalQuantity()));
        holder.palletInfoCreatedBy.setText(pallet.getCreatedBy());
        holder.palletInfoCreatedDateTime.setText(pallet.getCreatedDateTime() != null ?
                DateTimeUtils.getFormattedDateTimeString(pallet.getCreatedDateTime(), "MMM dd, yyyy hh:mm a") : "");

        // Set up the table
        PalletOutItemRowAdapter tableAdapter = new PalletOutItemRowAdapter(
                holder.itemView.getContext(),
                palletUiModel.getItemModels(),
                holder.itemTable
        );
        // The table is rebuilt on every bind, clearing the rows left by whatever pallet this
        // recycled card showed before.
        tableAdapter.populateTable();

        // Handle checkbox
        holder.palletCheckbox.setOnCheckedChangeListener(null);
        // The listener is removed first, so setting the recycled checkbox to this pallet's state
        // does not run the previous pallet's handler and reset its item quantities.
        holder.palletCheckbox.setChecked(palletUiModel.isSelected());

        holder.palletCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            palletUiModel.setSelected(isChecked);

            // Update all item quantities in the pallet
            for (PalletOutItemUiModel itemModel : palletUiModel.getItemModels()) {
                // Checking fills each item's out quantity with its whole quantity; unchecking sets
                // them all to 0 and discards counts picked in the item spinners.
                itemModel.setOutQuantity(isChecked ? itemModel.getItem().getQuantity() : 0);
            }

            moveSelectedItemsToTop();
            // A full refresh is needed because the sort can move any row, and rebinding rebuilds
            // each table from the updated out quantities.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    public void updateItems(List<PalletOutUiModel> newItems) {
        this.originalItems = newItems;
        this.filteredItems = new ArrayList<>(newItems);
        notifyDataSetChanged();
    }

    public void filter(String query) {
        filteredItems = new ArrayList<>();

        // A null or blank query restores every pallet; otherwise matching is case-insensitive on
        // the trimmed query, e.g. " ab " matches serial "XAB12", and pallets with a null serial
        // are left out.
        if (query == null || query.trim().isEmpty()) {
            filteredItems.addAll(originalItems);
        } else {
            String lowerCaseQuery = query.toLowerCase().trim();
            for (PalletOutUiModel item : originalItems) {
                String serial = item.getPallet().getSerial();
                if (serial != null && serial.toLowerCase().contains(lowerCaseQuery)) {
                    filteredItems.add(item);
                }
            }
        }

        notifyDataSetChanged();
    }

    private void moveSelectedItemsToTop() {
        // List.sort is stable, so selected and unselected pallets each keep their previous
        // relative order.
        filteredItems.sort((a, b) -> {
            boolean aSelected = a.isSelected();
            boolean bSelected = b.isSelected();

            if (aSelected && !bSelected) return -1;
            else if (!aSelected && bSelected) return 1;
            else return 0;
        });

        // originalItems is sorted as well, so clearing a filter later also shows selected pallets
        // first.
        originalItems.sort((a, b) -> {
            boolean aSelected = a.isSelected();
            boolean bSelected = b.isSelected();

            if (aSelected && !bSelected) return -1;
            else if (!aSelected && bSelected) return 1;
            else return 0;
        });
    }

    static class PalletViewHolder extends RecyclerView.ViewHolder {
        CheckBox palletCheckbox;
        TextView palletInfoSerial;
        TextView palletInfoTotalQuantity;
        TextView palletInfoCreatedBy;
        TextView palletInfoCreatedDateTime;
        TableLayout itemTable;

        PalletViewHolder(View itemView) {
            super(itemView);
            palletCheckbox = itemView.findViewById(R.id.palletCheckbox);
            palletInfoSerial = itemView.findViewById(R.id.palletInfoSerial);
            palletInfoTotalQuantity = itemView.findViewById(R.id.palletInfoTotalQuantity);
            palletInfoCreatedBy = itemView.findViewById(R.id.palletInfoCreatedBy);
            palletInfoCreatedDateTime = itemView.findViewById(R.id.palletInfoCreatedDateTime);
            itemTable = itemView.findViewById(R.id.itemTable);
        }
    }
}
