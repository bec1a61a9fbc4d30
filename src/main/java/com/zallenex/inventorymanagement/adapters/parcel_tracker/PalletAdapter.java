/*
 * Lists pallets, each row showing its ID, its box count and a nested list of its boxes drawn by
 * BoxAdapter. onBindViewHolder builds a fresh BoxAdapter and LinearLayoutManager for the row's
 * inner RecyclerView on every bind, so a recycled row never keeps another pallet's boxes.
 * updateData swaps in a whole new list and asks RecyclerView to rebind every visible row.
 */
package com.zallenex.inventorymanagement.adapters.parcel_tracker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.parcel_tracker.Pallet;

import java.util.List;

public class PalletAdapter extends RecyclerView.Adapter<PalletAdapter.PalletViewHolder> {

    private List<Pallet> palletList;

    public PalletAdapter(List<Pallet> palletList) {
        this.palletList = palletList;
    }

    @NonNull
    @Override
    public PalletViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pallet, parent, false);
        return new PalletViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PalletViewHolder holder, int position) {
        Pallet pallet = palletList.get(position);
        holder.tvPalletId.setText(pallet.getPalletId());

        // Set the number of boxes in the pallet
        holder.tvBoxCount.setText("Boxes: " + pallet.getBoxes().size());

        // Set up the nested RecyclerView for boxes
        BoxAdapter boxAdapter = new BoxAdapter(pallet.getBoxes());
        // Both the layout manager and the adapter are set on each bind, and the box count above
        // comes from the same list the nested adapter shows, so three boxes read "Boxes: 3" over
        // three box rows.
        holder.rvBoxes.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        holder.rvBoxes.setAdapter(boxAdapter);
    }

    @Override
    public int getItemCount() {
        return palletList.size();
    }

    public void updateData(List<Pallet> newPalletList) {
        this.palletList = newPalletList;
        // notifyDataSetChanged carries no per-item change details, so every row is rebound,
        // rebuilding each nested box list too.
        notifyDataSetChanged();
    }

    static class PalletViewHolder extends RecyclerView.ViewHolder {
        TextView tvPalletId;
        TextView tvBoxCount; // TextView to show the number of boxes
        RecyclerView rvBoxes; // RecyclerView for displaying the list of boxes inside each pallet

        PalletViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPalletId = itemView.findViewById(R.id.tvPalletId);
            tvBoxCount = itemView.findViewById(R.id.tvBoxCount);
            rvBoxes = itemView.findViewById(R.id.rvBoxes);
        }
    }
}
