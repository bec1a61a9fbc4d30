/*
 * Builds and shows a plain Dialog that tables shipment IDs with their actual and scanned carton
 * quantities, then passes the list to an optional OnSubmitListener on submit. The caller
 * constructs it, may set a listener or replace the list through updateData, and then calls
 * showDialog, which inflates a new Dialog on each call. The rows are built from the list held when
 * showDialog runs, while submit sends whatever list the field holds when it is clicked.
 */
package com.zallenex.inventorymanagement.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.ShipmentSummary;

import java.util.List;

public class ShipmentSummaryDialog {
    private Context context;
    /**
     * Replaced by reference in updateData, and read both when rows are built and when submit is
     * clicked.
     */
    private List<ShipmentSummary> shipments;
    private OnSubmitListener submitListener;

    public interface OnSubmitListener {
        void onSubmit(List<ShipmentSummary> shipments);
    }

    public ShipmentSummaryDialog(Context context, List<ShipmentSummary> shipments) {
        this.context = context;
        this.shipments = shipments;
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.submitListener = listener;
    }

    public void updateData(List<ShipmentSummary> newShipments) {
        this.shipments = newShipments;
    }

    /**
     * Unlike the container summary, this version sets no visibility on the views, so the layout's
     * own defaults apply.
     */
    public void showDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_shipment_summary);

        TableLayout shipmentTable = dialog.findViewById(R.id.shipmentTable);
        Button closeBtn = dialog.findViewById(R.id.closeDialogButton);
        Button submitBtn = dialog.findViewById(R.id.submitDialogButton);

        // Add table headers
        TableRow headerRow = new TableRow(context);
        headerRow.addView(createTextView("Shipment ID", true));
        headerRow.addView(createTextView("Actual Count", true));
        headerRow.addView(createTextView("Scanned Count", true));
        shipmentTable.addView(headerRow);

        // Add table rows for each shipment
        for (ShipmentSummary shipment : shipments) {
            TableRow row = new TableRow(context);
            row.addView(createTextView(shipment.getShipmentId(), false));
            // The counts are turned into text with String.valueOf, while the shipment ID is passed
            // to setText as it is.
            row.addView(createTextView(String.valueOf(shipment.getActualCartonQuantity()), false));
            row.addView(createTextView(String.valueOf(shipment.getScannedCartonQuantity()), false));
            shipmentTable.addView(row);
        }

        closeBtn.setOnClickListener(v -> dialog.dismiss());

        // The dialog is dismissed after submit whether or not a listener is set.
        submitBtn.setOnClickListener(v -> {
            if (submitListener != null) {
                submitListener.onSubmit(shipments);
            }
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * No layout params are set, so the TableLayout sizes each column to its content rather than by
     * weight.
     */
    private TextView createTextView(String text, boolean isBold) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setPadding(16, 8, 16, 8);
        textView.setGravity(0x0004);
        if (isBold) {
            // Header cells take the platform's medium text appearance, and body cells keep the
            // TextView defaults.
            textView.setTextAppearance(android.R.style.TextAppearance_Medium);
        }
        return textView;
    }
}
