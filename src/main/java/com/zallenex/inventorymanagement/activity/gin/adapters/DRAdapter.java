/*
 * Binds dispatch requisitions into item_dr rows. The list is kept by reference, and updateList
 * swaps it and redraws every row. Each bind attaches a click handler that passes that row's
 * requisition to the listener given at construction.
 */
package com.zallenex.inventorymanagement.activity.gin.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.activity.gin.models.DispatchRequisitionResponse;

import java.util.List;

/**
 * Dispatch requisition search results, one code per row. A tap reports that requisition.
 */
public class DRAdapter extends RecyclerView.Adapter<DRAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(DispatchRequisitionResponse dispatchRequisition);
    }

    /**
     * Kept by reference, not copied; getItemCount reads its size, so it must not be null.
     */
    private List<DispatchRequisitionResponse> items;
    private final OnItemClickListener listener;

    public DRAdapter(List<DispatchRequisitionResponse> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Keeps the given list itself; callers refill their own list and pass it again.
     */
    public void updateList(List<DispatchRequisitionResponse> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dr, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DispatchRequisitionResponse dispatchRequisition = items.get(position);
        holder.textViewItem.setText(dispatchRequisition.getCode());
        // The handler is set again on every bind, so a recycled row reports its current
        // requisition and not an earlier one.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(dispatchRequisition));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewItem;

        ViewHolder(View itemView) {
            super(itemView);
            textViewItem = itemView.findViewById(R.id.textViewItem);
        }
    }
}
