/*
 * Renders water-intake log cards from shownLogs, a filtered copy of the source list logs. filter
 * rebuilds that copy by case-insensitive substring matching on four text fields and redraws
 * everything. updateList swaps in a new source and reapplies the last query stored in query.
 * Binding, counting and tap reports all read shownLogs, so every adapter position refers to the
 * filtered list and not to the source.
 */
package com.zallenex.inventorymanagement.activity.gin.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.activity.gin.models.WaterIntakeLogsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Water-intake log cards. The caller's list is the source; the cards shown are those matching
 * the current search, and getItemCount counts only those. A tap reports the log.
 */
public class WaterIntakeLogsAdapter extends RecyclerView.Adapter<WaterIntakeLogsAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(WaterIntakeLogsResponse log);
    }

    /**
     * Held by reference and replaced by updateList. Changes the caller makes to it appear only
     * after filter or updateList runs, because shownLogs is a separate list.
     */
    private List<WaterIntakeLogsResponse> logs;
    /**
     * Cleared and refilled on each filter and never reassigned.
     */
    private final List<WaterIntakeLogsResponse> shownLogs = new ArrayList<>();
    private final OnItemClickListener listener;
    /**
     * Stored trimmed and lower-cased, and an empty value means no filtering. Starting empty lets
     * updateList show every log before any search.
     */
    private String query = "";

    public WaterIntakeLogsAdapter(List<WaterIntakeLogsResponse> logs, OnItemClickListener listener) {
        this.logs = logs;
        this.listener = listener;
        // Holds every log at first, to match the empty starting query.
        shownLogs.addAll(logs);
    }

    /**
     * Shows the logs whose site, supplier, tanker number or recorder contains the query, ignoring
     * case; a blank query shows all.
     */
    public void filter(String query) {
        // A null query becomes empty. For example, " AB " becomes "ab", which matches the supplier
        // "Abc Water" because its lower-cased form contains "ab".
        this.query = query == null ? "" : query.trim().toLowerCase();
        shownLogs.clear();
        // Walks the source in order, so the cards keep the source order.
        for (WaterIntakeLogsResponse log : logs) {
            // A match in any one field is enough. The capacities and the generated date are not
            // searched.
            if (this.query.isEmpty() || contains(log.getSiteTitle()) || contains(log.getSupplierTitle())
                    || contains(log.getTankerRegistrationNumber()) || contains(log.getRecordedBy())) {
                shownLogs.add(log);
            }
        }
        // Rows can be added or removed anywhere, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    /**
     * Takes the given list as the source (it may be the one already held) and applies the current
     * search to it.
     */
    public void updateList(List<WaterIntakeLogsResponse> newLogs) {
        this.logs = newLogs;
        // Passing the stored query back through filter trims and lower-cases it again, which
        // leaves it unchanged.
        filter(query);
    }

    private boolean contains(String value) {
        // A null field never matches. When the query is empty, filter accepts the log before this
        // is reached.
        return value != null && value.toLowerCase().contains(query);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_water_intake_log, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes shownLogs, not logs.
        WaterIntakeLogsResponse log = shownLogs.get(position);
        holder.tvSiteTitle.setText(log.getSiteTitle());
        holder.tvSupplierTitle.setText(log.getSupplierTitle());
        holder.tvTankerNumber.setText(log.getTankerRegistrationNumber());
        holder.tvRecordedCapacity.setText("Recorded: " + log.getRecordedCapacity());
        holder.tvSupplierCapacity.setText("Supplier: " + log.getSupplierCapacity());
        holder.tvRecordedBy.setText(log.getRecordedBy());
        holder.tvGeneratedDateTime.setText(log.getGeneratedDateTime());
        // The lambda captures the log bound here, so a tap reports the log this card shows.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(log));
    }

    @Override
    public int getItemCount() {
        return shownLogs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSiteTitle;
        TextView tvSupplierTitle;
        TextView tvTankerNumber;
        TextView tvRecordedCapacity;
        TextView tvSupplierCapacity;
        TextView tvRecordedBy;
        TextView tvGeneratedDateTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvSiteTitle = itemView.findViewById(R.id.tvSiteTitle);
            tvSupplierTitle = itemView.findViewById(R.id.tvSupplierTitle);
            tvTankerNumber = itemView.findViewById(R.id.tvTankerNumber);
            tvRecordedCapacity = itemView.findViewById(R.id.tvRecordedCapacity);
            tvSupplierCapacity = itemView.findViewById(R.id.tvSupplierCapacity);
            tvRecordedBy = itemView.findViewById(R.id.tvRecordedBy);
            tvGeneratedDateTime = itemView.findViewById(R.id.tvGeneratedDateTime);
        }
    }
}
