/*
 * Shows department search results through SearchResultAdapter: titleOf supplies the text for each
 * row and for the search field, and report hands the picked department to the listener given at
 * construction.
 */
package com.zallenex.inventorymanagement.activity.gin.adapters;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zallenex.inventorymanagement.activity.gin.models.Department;

import java.util.List;

/**
 * Search results under the department field (see SearchResultAdapter); reports the picked department.
 */
public class DepartmentItemAdapter extends SearchResultAdapter<Department> {

    public interface OnItemClickListener {
        void onItemClick(Department department);
    }

    /**
     * Called on every row pick with no null check, so a null listener throws on the first tap.
     */
    private final OnItemClickListener listener;

    public DepartmentItemAdapter(List<Department> items, OnItemClickListener listener, EditText searchEditText, RecyclerView recyclerView) {
        super(items, searchEditText, recyclerView);
        this.listener = listener;
    }

    @Override
    String titleOf(Department department) {
        return department.getTitle();
    }

    @Override
    void report(Department department) {
        // Runs after the base class has already written the title into the field and hidden the
        // results.
        listener.onItemClick(department);
    }
}
