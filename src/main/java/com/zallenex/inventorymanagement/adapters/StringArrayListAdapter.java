package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.zallenex.inventorymanagement.R;

import java.util.List;

/**
 * Shows plain strings in lists and spinners. The list is held as given, so callers change it and
 * call notifyDataSetChanged. Each row gets the given padding, in dp, on every side.
 */
public class StringArrayListAdapter extends ArrayAdapter<String> {

    private final int paddingPx;

    public StringArrayListAdapter(Context context, List<String> items, int paddingDp) {
        super(context, R.layout.string_list_item, R.id.text1, items);
        this.paddingPx = (int) (paddingDp * context.getResources().getDisplayMetrics().density);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        return view;
    }
}
