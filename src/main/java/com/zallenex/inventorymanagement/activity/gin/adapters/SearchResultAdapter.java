package com.zallenex.inventorymanagement.activity.gin.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallenex.inventorymanagement.R;

import java.util.List;

/**
 * Search results under a search field of the GIN form (DepartmentItemAdapter, SupplierItemAdapter).
 * The list is the caller's filtered list, refilled in place as the field changes. Picking a row
 * writes its title into the field, closes the results and reports the item.
 */
abstract class SearchResultAdapter<T> extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    private final List<T> items;
    private final EditText searchEditText;
    private final RecyclerView recyclerView;

    SearchResultAdapter(List<T> items, EditText searchEditText, RecyclerView recyclerView) {
        this.items = items;
        this.searchEditText = searchEditText;
        this.recyclerView = recyclerView;
    }

    abstract String titleOf(T item);

    abstract void report(T item);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_items_supplier, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = items.get(position);
        holder.itemText.setText(titleOf(item));
        holder.itemView.setOnClickListener(v -> {
            // Setting the text refilters the list and shows it again, so it is hidden after.
            searchEditText.setText(titleOf(item));
            recyclerView.setVisibility(View.GONE);
            report(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemText;

        ViewHolder(View itemView) {
            super(itemView);
            itemText = itemView.findViewById(R.id.item_text);
        }
    }
}
