/*
 * Feeds document types to a dropdown. getView fills each row's item_text with the type's title,
 * reusing recycled rows. The custom filter never narrows the list and turns a picked item into its
 * title, which becomes the field's text.
 */
package com.zallenex.inventorymanagement.activity.gin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.activity.gin.models.DocumentType;

import java.util.ArrayList;

/**
 * Document types for the paperwork dropdown, shown and written into the field by title. Like
 * GinTypeAdapter it never filters, because the caller indexes its own list by the picked position.
 */
public class DocTypeAdapter extends ArrayAdapter<DocumentType> {

    public DocTypeAdapter(Context context, ArrayList<DocumentType> docTypes) {
        super(context, R.layout.list_items_gin, docTypes);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A null convertView means no recycled row is available; otherwise the given row is reused
        // and only its text changes.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_items_gin, parent, false);
        }
        TextView itemText = convertView.findViewById(R.id.item_text);
        // Only the title is shown, and the id stays on the item for whoever reads the picked
        // position.
        itemText.setText(getItem(position).getTitle());
        return convertView;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // No values list is built. The count is the full current size, so the result never
                // comes out empty, whatever the constraint.
                results.count = getCount();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Redraws the same, unchanged data.
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Filter's default would write the object's toString into the field when a row is
                // picked, so the title is returned instead.
                return ((DocumentType) resultValue).getTitle();
            }
        };
    }
}
