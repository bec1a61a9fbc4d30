/*
 * Builds table rows for inventory boxes by hand rather than through an Android adapter.
 * populateTable clears the given TableLayout and then adds one three-column row per item, in list
 * order. Calling it again rebuilds the whole table from the current list.
 */
package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zallenex.inventorymanagement.model.WMSLocationInventoryBox;

import java.util.List;

public class WMSBoxLocationRowAdapter {

    private Context context;
    private List<WMSLocationInventoryBox> items;
    private TableLayout tableLayout;

    public WMSBoxLocationRowAdapter(Context context, List<WMSLocationInventoryBox> items, TableLayout tableLayout) {
        this.context = context;
        this.items = items;
        this.tableLayout = tableLayout;
    }

    public void populateTable() {
        tableLayout.removeAllViews();
        for (WMSLocationInventoryBox item : items) {
            TableRow row = createTableRow(item);
            tableLayout.addView(row);
        }
    }

    /**
     * A width of 0 with a weight makes the columns share the row by weight, so the 2/1/1 weights
     * used below give the location column half the row.
     */
    private TableRow.LayoutParams getLayoutParams(float weight){
        return new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, weight);
    }

    private TableRow createTableRow(WMSLocationInventoryBox item) {
        TableRow row = new TableRow(context);

        TextView locationTextView = new TextView(context);
        // getLocationSerial must be non-null, since toUpperCase is called on it directly.
        locationTextView.setText(item.getLocationSerial().toUpperCase());
        // setPadding takes pixels, so the 10 is not scaled by screen density.
        locationTextView.setPadding(0, 10, 0, 10);
        locationTextView.setLayoutParams(getLayoutParams(2f));

        TextView tittleTextView = new TextView(context);
        tittleTextView.setText(item.getConfigTitleFormatted());
        tittleTextView.setPadding(0, 10, 0, 10);
        tittleTextView.setLayoutParams(getLayoutParams(1f));


        TextView quantityTextView = new TextView(context);
        // The cast drops the fraction, so a quantity of 2.7 shows as 2.
        quantityTextView.setText(String.valueOf((long) item.getQuantity()));
        quantityTextView.setPadding(0, 10, 0, 10);
        quantityTextView.setLayoutParams(getLayoutParams(1f));

        row.addView(locationTextView);
        row.addView(tittleTextView);
        row.addView(quantityTextView);

        return row;
    }
}
