package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.PalletOutItemUiModel;
import com.zallenex.inventorymanagement.model.WMSPalletItem;
import com.zallenex.inventorymanagement.utils.NumberUtils;

import java.util.List;

/**
 * This is not an Android Adapter. It writes a header row and one row per item straight into the
 * given TableLayout, with a spinner bound to each item's out quantity.
 */
public class PalletOutItemRowAdapter {
    private final Context context;
    private final List<PalletOutItemUiModel> items;
    private final TableLayout tableLayout;

    public PalletOutItemRowAdapter(Context context, List<PalletOutItemUiModel> items, TableLayout tableLayout) {
        this.context = context;
        this.items = items;
        this.tableLayout = tableLayout;
    }

    /**
     * Safe to call again on the same table, as when a recycled pallet card is rebound. Views are
     * cleared first so rows don't stack, and the header is added even when items is null or empty.
     */
    public void populateTable() {
        // Clear existing views
        tableLayout.removeAllViews();

        // Add header row
        tableLayout.addView(createHeaderRow());

        // Add data rows
        if (items != null) {
            for (PalletOutItemUiModel item : items) {
                tableLayout.addView(createTableRow(item));
            }
        }
    }

    /**
     * Each column is as wide as its widest cell, header or data, plus an 8 px margin that keeps it
     * from running into the next column. The table (pallet_card) shrinks or stretches the config
     * column to fit the row, so its text wraps and the "Marketplace" header stays whole. A wider
     * margin would leave the config column little room on a 360dp screen.
     */
    private TableRow.LayoutParams getLayoutParams() {
        TableRow.LayoutParams params = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 8, 0);
        return params;
    }

    private TableRow createHeaderRow() {
        TableRow headerRow = new TableRow(context);

        TextView serialHeader = new TextView(context);
        serialHeader.setText("Model");
        serialHeader.setTextAppearance(R.style.h6);
        serialHeader.setPadding(0, 10, 0, 10);
        serialHeader.setLayoutParams(getLayoutParams());

        TextView titleHeader = new TextView(context);
        titleHeader.setText("Config");
        titleHeader.setTextAppearance(R.style.h6);
        titleHeader.setPadding(0, 10, 0, 10);
        titleHeader.setLayoutParams(getLayoutParams());

        TextView marketPlaceHeader = new TextView(context);
        marketPlaceHeader.setText("Marketplace");
        marketPlaceHeader.setTextAppearance(R.style.h6);
        marketPlaceHeader.setPadding(0, 10, 0, 10);
        marketPlaceHeader.setLayoutParams(getLayoutParams());

        TextView quantityHeader = new TextView(context);
        quantityHeader.setText("Quantity");
        quantityHeader.setTextAppearance(R.style.h6);
        quantityHeader.setPadding(0, 10, 0, 10);
        quantityHeader.setLayoutParams(getLayoutParams());

        headerRow.addView(serialHeader);
        headerRow.addView(titleHeader);
        headerRow.addView(marketPlaceHeader);
        headerRow.addView(quantityHeader);

        return headerRow;
    }

    private TableRow createTableRow(PalletOutItemUiModel ui) {
        TableRow row = new TableRow(context);

        // Get the actual item
        WMSPalletItem item = ui.getItem();

        // Convert max quantity from float to int
        int maxQuantity = (int) item.getQuantity();

        // Add serial
        TextView serialText = new TextView(context);
        serialText.setText(item.getSerial());
        serialText.setPadding(0, 10, 0, 10);
        serialText.setLayoutParams(getLayoutParams());

        // Add title
        TextView titleText = new TextView(context);
        titleText.setText(item.getConfigTitleFormatted());
        titleText.setPadding(0, 10, 0, 10);
        titleText.setLayoutParams(getLayoutParams());

        TextView marketPlaceText = new TextView(context);
        marketPlaceText.setText(formatMarketplace(item.getMarketPlace()));
        marketPlaceText.setPadding(0, 10, 0, 10);
        marketPlaceText.setLayoutParams(getLayoutParams());

        // Add quantity spinner
        Spinner quantitySpinner = new Spinner(context);
        // maxQuantity is the item quantity truncated, e.g. 4.9 gives 4, and it is the largest
        // value offered.
        Integer[] quantityValues = NumberUtils.getArrayOfRange(0, maxQuantity);
        ArrayAdapter<Integer> spinnerAdapter = new ArrayAdapter<>(
                context,
                android.R.layout.simple_spinner_item,
                quantityValues
        );
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        quantitySpinner.setAdapter(spinnerAdapter);

        // Safely set selection
        int currentQuantity = (int) ui.getOutQuantity();
        // The out quantity is clamped into 0..maxQuantity before it is used as a position. For
        // example, 7 with a max of 5 selects 5, and -2 selects 0.
        int selectionIndex = currentQuantity >= 0 ? currentQuantity : 0;
        selectionIndex = selectionIndex <= maxQuantity ? selectionIndex : maxQuantity;
        quantitySpinner.setSelection(selectionIndex);

        quantitySpinner.setLayoutParams(getLayoutParams());

        // Add views to row
        row.addView(serialText);
        row.addView(titleText);
        row.addView(marketPlaceText);
        row.addView(quantitySpinner);

        // Update the data model when selection changes
        quantitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The value is read from the adapter rather than taken from the position, so the
                // stored quantity is the number shown.
                int selectedQuantity = (int) parent.getItemAtPosition(position);
                ui.setOutQuantity(selectedQuantity);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        return row;
    }

    /**
     * Null becomes "". For example, "A_B_C" gives "C", and a trailing underscore as in "A_" gives
     * "".
     */
    private String formatMarketplace(String marketplace) {
        if (marketplace == null) {
            return "";
        }
        // If marketplace contains "_", return text after the last "_"
        // Otherwise return the original text
        return marketplace.contains("_") ?
                marketplace.substring(marketplace.lastIndexOf('_') + 1) :
                marketplace;
    }
}
