package com.zallenex.inventorymanagement.activity.gin.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;

import com.zallenex.inventorymanagement.R;

import java.util.ArrayList;

/**
 * GIN types for the type dropdown. It never filters: the caller reads a picked position as an
 * index into its own list, so every type is always offered.
 */
public class GinTypeAdapter extends ArrayAdapter<String> {

    public GinTypeAdapter(Context context, ArrayList<String> ginTypes) {
        super(context, R.layout.list_items_gin, R.id.item_text, ginTypes);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Same count as shown, so the dropdown stays open whatever was typed.
                FilterResults results = new FilterResults();
                results.count = getCount();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
