/*
 * Shows a list of Box objects as rows, each with its tracking ID and the time of day it was
 * scanned. RecyclerView calls onCreateViewHolder to inflate item_box rows, BoxViewHolder caches
 * their two TextViews, and onBindViewHolder fills them from the box at that position, with
 * getItemCount taken from the list's size.
 */
package com.zallenex.inventorymanagement.adapters.parcel_tracker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.parcel_tracker.Box;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BoxAdapter extends RecyclerView.Adapter<BoxAdapter.BoxViewHolder> {
    /**
     * Held by reference, not copied, so the list the caller passes in is exactly what gets shown.
     */
    private List<Box> boxes;

    public BoxAdapter(List<Box> boxes) {
        this.boxes = boxes;
    }

    @NonNull
    @Override
    public BoxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_box, parent, false);
        return new BoxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BoxViewHolder holder, int position) {
        Box box = boxes.get(position);

        // Set tracking ID
        holder.tvBoxId.setText(box.getTrackingId());

        // Format and set the scan time
        String formattedTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(box.getTimestamp()));
        // The timestamp is read by Date as epoch milliseconds and cut to a 24-hour clock time, so
        // a scan at five past two in the afternoon shows "Scanned at: 14:05:09" and the date is
        // dropped.
        holder.tvScanTime.setText("Scanned at: " + formattedTime);
    }

    @Override
    public int getItemCount() {
        return boxes.size();
    }

    static class BoxViewHolder extends RecyclerView.ViewHolder {
        TextView tvBoxId;
        TextView tvScanTime;

        BoxViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBoxId = itemView.findViewById(R.id.tvBoxId);
            tvScanTime = itemView.findViewById(R.id.tvScanTime);
        }
    }
}
