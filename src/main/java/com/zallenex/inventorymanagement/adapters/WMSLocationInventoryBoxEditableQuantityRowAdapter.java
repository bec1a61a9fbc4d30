package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.WMSInventoryMoveOutItem;
import com.zallenex.inventorymanagement.model.WMSLocationInventoryBox;
import com.zallenex.inventorymanagement.utils.NumberUtils;

import java.util.List;
import java.util.Map;

/**
 * This is not an Android Adapter. It writes a header row and one row per box straight into the
 * given TableLayout, each with a quantity spinner from 0 to the box's quantity. Choosing a
 * quantity above 0 puts a move-out item under the box's key into the caller's map, and 0 removes
 * it. The box list and the map are the caller's own and are never replaced.
 */
public class WMSLocationInventoryBoxEditableQuantityRowAdapter {
    private final Context context;
    private final List<WMSLocationInventoryBox> items;
    private final TableLayout tableLayout;
    private final Map<String, WMSInventoryMoveOutItem> selectedItems;
    private String query = "";

    public WMSLocationInventoryBoxEditableQuantityRowAdapter(Context context, List<WMSLocationInventoryBox> items,
                                                             TableLayout tableLayout, Map<String, WMSInventoryMoveOutItem> selectedItems) {
        this.context = context;
        this.items = items;
        this.tableLayout = tableLayout;
        this.selectedItems = selectedItems;
    }

    /**
     * Redraws the table from the list, showing only the boxes that match the current filter.
     */
    public void populateTable() {
        tableLayout.removeAllViews();
        tableLayout.addView(createHeaderRow());
        for (WMSLocationInventoryBox item : items) {
            if (matches(item)) {
                tableLayout.addView(createTableRow(item));
            }
        }
    }

    /**
     * Shows the boxes whose model or SKU contains the query, ignoring case; a blank query shows
     * all. Selections of hidden boxes stay in the map.
     */
    public void filter(String query) {
        this.query = query == null ? "" : query.trim().toLowerCase();
        populateTable();
    }

    /**
     * Copies the new boxes into the caller's list (callers may pass that list itself) and drops
     * the selections of boxes no longer listed.
     */
    public void updateItems(List<WMSLocationInventoryBox> newItems) {
        if (newItems != items) {
            items.clear();
            items.addAll(newItems);
        }
        selectedItems.keySet().removeIf(key -> items.stream().noneMatch(item -> key(item).equals(key)));
        populateTable();
    }

    private boolean matches(WMSLocationInventoryBox item) {
        return query.isEmpty()
                || (item.getInventorySerial() != null && item.getInventorySerial().toLowerCase().contains(query))
                || (item.getSku() != null && item.getSku().toLowerCase().contains(query));
    }

    private TableRow.LayoutParams getLayoutParams(float weight) {
        return new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, weight);
    }

    private TextView createCell(String text, float weight) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setPadding(0, 10, 0, 10);
        textView.setLayoutParams(getLayoutParams(weight));
        return textView;
    }

    private TableRow createHeaderRow() {
        TableRow headerRow = new TableRow(context);
        String[] titles = {"Model", "Config", "Marketplace", "Quantity"};
        float[] weights = {3f, 3f, 2f, 3f};
        for (int i = 0; i < titles.length; i++) {
            TextView header = createCell(titles[i], weights[i]);
            header.setTextAppearance(R.style.h6);
            headerRow.addView(header);
        }
        return headerRow;
    }

    private TableRow createTableRow(WMSLocationInventoryBox item) {
        TableRow row = new TableRow(context);
        row.addView(createCell(item.getInventorySerial(), 3f));
        row.addView(createCell(item.getConfigTitleFormatted(), 3f));
        row.addView(createCell(item.getFormattedMarketPlace(), 2f));

        // Position equals quantity, from 0 up to the box's whole quantity.
        int maxQuantity = (int) item.getQuantity();
        Spinner quantitySpinner = new Spinner(context);
        quantitySpinner.setAdapter(new IntegerArrayAdapter(context, NumberUtils.getArrayOfRange(0, maxQuantity)));
        quantitySpinner.setLayoutParams(getLayoutParams(3f));
        // A redrawn row (after a filter) shows its box's selected quantity again.
        WMSInventoryMoveOutItem selected = selectedItems.get(key(item));
        quantitySpinner.setSelection(selected == null ? 0 : Math.min((int) selected.getQuantity(), maxQuantity));
        quantitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    selectedItems.put(key(item), new WMSInventoryMoveOutItem(item.getInventorySerial(),
                            item.getConfigId(), position, item.getInventoryType(), item.getMarketPlace()));
                } else {
                    selectedItems.remove(key(item));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        row.addView(quantitySpinner);

        return row;
    }

    /** One entry per row: the box's key leaves out the marketplace, which a location may hold two of. */
    private static String key(WMSLocationInventoryBox item) {
        return item.getKey() + "-" + item.getMarketPlace();
    }
}
