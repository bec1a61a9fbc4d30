/*
 * Rows show each supplier's title; on a pick, SearchResultAdapter fills the field and hides the
 * results before the listener gets the supplier.
 */
package com.zallenex.inventorymanagement.activity.gin.adapters;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zallenex.inventorymanagement.activity.gin.models.Supplier;

import java.util.List;

/**
 * Search results under the supplier field (see SearchResultAdapter); reports the picked supplier.
 */
public class SupplierItemAdapter extends SearchResultAdapter<Supplier> {

    public interface OnItemClickListener {
        void onItemClick(Supplier supplier);
    }

    private final OnItemClickListener listener;

    /**
     * The listener is called with no null check, so one must be given.
     */
    public SupplierItemAdapter(List<Supplier> items, OnItemClickListener listener, EditText searchEditText, RecyclerView recyclerView) {
        super(items, searchEditText, recyclerView);
        this.listener = listener;
    }

    @Override
    String titleOf(Supplier supplier) {
        // This title is both the row text and the text written into the search field.
        return supplier.getTitle();
    }

    @Override
    void report(Supplier supplier) {
        listener.onItemClick(supplier);
    }
}
