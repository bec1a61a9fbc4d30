package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zallenex.inventorymanagement.model.WMSPalletItem;

import java.util.List;

/**
 * Not an Android Adapter. It fills the given TableLayout directly, one TableRow per item.
 */
public class WMSPalletItemRowAdapter {

    private Context context;
    private List<WMSPalletItem> items;
    private TableLayout tableLayout;

    public WMSPalletItemRowAdapter(Context context, List<WMSPalletItem> items, TableLayout tableLayout) {
        this.context = context;
        this.items = items;
        this.tableLayout = tableLayout;
    }

    /**
     * Called on every bind of a recycled pallet row, so clearing first also drops the previous
     * pallet's rows.
     */
    public void populateTable() {
        this.tableLayout.removeAllViews(); // prevents duplicates if called multiple times
        if (items != null) {
            for (WMSPalletItem item : items) {
                // Zero-quantity items are left out, so the table can be empty even when the list
                // isn't. A null list also leaves it empty.
                if(item.getQuantity() != 0) {
                    TableRow row = createTableRow(item);
                    tableLayout.addView(row);
                }
            }
        }
    }

    private TableRow.LayoutParams getLayoutParams(float weight) {
        // Width 0 with a weight splits the row width by weight. The columns are 2:2:1:1, so serial
        // and config get a third each and quantity and marketplace a sixth each of what the
        // margins leave. A 16 px margin after each column keeps its text from running into the
        // next column's.
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, weight);
        params.setMargins(0, 0, 16, 0);
        return params;
    }

    private TableRow createTableRow(WMSPalletItem item) {
        TableRow row = new TableRow(this.context);

        TextView serialTextView = new TextView(this.context);
        serialTextView.setText(item.getSerial());
        serialTextView.setPadding(0, 10, 0, 10);
        serialTextView.setLayoutParams(getLayoutParams(2)); // Set weight to 2
        row.addView(serialTextView);

        TextView configTextView = new TextView(this.context);
        configTextView.setText(item.getConfigTitleFormatted());
        configTextView.setPadding(0, 10, 0, 10);
        configTextView.setLayoutParams(getLayoutParams(2)); // Set weight to 2
        row.addView(configTextView);

        TextView quantityTextView = new TextView(this.context);
        long longNumber = (long)item.getQuantity();
        String formattedValue = String.valueOf(longNumber);
        quantityTextView.setText(formattedValue);
        quantityTextView.setPadding(0, 10, 0, 10);
        quantityTextView.setLayoutParams(getLayoutParams(1)); // Set weight to 1
        row.addView(quantityTextView);

        TextView marketplaceTextView = new TextView(this.context);
        String marketpitem = item.getMarketPlace();

        // Check if the string contains "_"
        if (marketpitem != null && marketpitem.contains("_")) {
            // Split the string by "_" and get the last part
            String[] parts = marketpitem.split("_");
            // Keeps only the text after the last "_", e.g. "X_Y_DE" becomes "DE". Values without
            // "_" are shown unchanged.
            marketpitem = parts[parts.length - 1];
        }

        marketplaceTextView.setText(marketpitem);
        marketplaceTextView.setPadding(0, 10, 0, 10);
        marketplaceTextView.setLayoutParams(getLayoutParams(1)); // Set weight to 1
        row.addView(marketplaceTextView);

        return row;
    }
}
