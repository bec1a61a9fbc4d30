package com.zallenex.inventorymanagement.activity.gin.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.activity.gin.models.Department;

import java.util.List;

/**
 * Search results under the department field. The list is the caller's filtered list, refilled in
 * place as the field changes. Picking a row writes its title into the field, closes the results
 * and reports the department.
 */
public class DepartmentItemAdapter extends RecyclerView.Adapter<DepartmentItemAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(Department department);
    }

    private final List<Department> items;
    private final OnItemClickListener listener;
    private final EditText searchEditText;
    private final RecyclerView recyclerView;

    public DepartmentItemAdapter(List<Department> items, OnItemClickListener listener, EditText searchEditText, RecyclerView recyclerView) {
        this.items = items;
        this.listener = listener;
        this.searchEditText = searchEditText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_items_supplier, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Department department = items.get(position);
        holder.itemText.setText(department.getTitle());
        holder.itemView.setOnClickListener(v -> {
            // Setting the text refilters the list and shows it again, so it is hidden after.
            searchEditText.setText(department.getTitle());
            recyclerView.setVisibility(View.GONE);
            listener.onItemClick(department);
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
