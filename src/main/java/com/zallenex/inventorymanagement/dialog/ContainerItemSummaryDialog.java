/*
 * Builds and shows a plain Dialog that tables each SKU's expected and scanned counts, then hands
 * the list back to an optional OnSubmitListener when the user submits. The caller constructs it
 * with a Context and a list, may register a listener or swap the list through updateData, and then
 * calls showDialog. The rows are built from the list held when showDialog runs, but the submit
 * handler reads the field only at click time, so an updateData call made while the dialog is open
 * changes what is submitted but not what is shown. Each showDialog call inflates a new Dialog.
 */
package com.zallenex.inventorymanagement.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListSummaryScannedItem;

import java.util.List;

public class ContainerItemSummaryDialog {
    private Context context;
    /**
     * Replaced by reference in updateData, and read both when the table is built and when submit
     * is clicked.
     */
    private List<CosmosPackingListSummaryScannedItem> shipments;
    private OnSubmitListener submitListener;

    public interface OnSubmitListener {
        void onSubmit(List<CosmosPackingListSummaryScannedItem> shipments);
    }

    public ContainerItemSummaryDialog(Context context, List<CosmosPackingListSummaryScannedItem> shipments) {
        this.context = context;
        this.shipments = shipments;
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.submitListener = listener;
    }

    public void updateData(List<CosmosPackingListSummaryScannedItem> newShipments) {
        this.shipments = newShipments;
    }

    /**
     * The flag only shows or hides the SKU-wise note; the table is built the same way either way.
     */
    public void showDialog(boolean isMultiSkuContainer) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_verify_container_item_summary);

        TableLayout skuTable = dialog.findViewById(R.id.skuTable);
        Button closeBtn = dialog.findViewById(R.id.closeDialogButton);
        Button submitBtn = dialog.findViewById(R.id.submitDialogButton);
        View submitDialogView = dialog.findViewById(R.id.submitDialogView);

        // Forced visible on every call, whatever the layout's default visibility is.
        submitDialogView.setVisibility(View.VISIBLE);
        submitBtn.setVisibility(View.VISIBLE);
        TextView skuWiseNote = dialog.findViewById(R.id.skuWiseNote);
        skuWiseNote.setVisibility(isMultiSkuContainer ? View.VISIBLE : View.GONE);

        // Add table headers
        TableRow headerRow = new TableRow(context);
        // With zero widths, the weights 2, 1 and 1 split each row so the SKU column gets
        // 2/(2+1+1), half the width, and each count column gets a quarter.
        headerRow.addView(createTextView("Sku", true, 2));
        headerRow.addView(createTextView("Expected Count", true, 1));
        headerRow.addView(createTextView("Scanned Count", true, 1));
        skuTable.addView(headerRow);

        // Add table rows for each shipment
        for (CosmosPackingListSummaryScannedItem shipment : shipments) {
            TableRow row = new TableRow(context);
            row.addView(createTextView(shipment.getSku(), false, 2));
            // The "Expected Count" column is filled from getActualCount.
            row.addView(createTextView(String.valueOf(shipment.getActualCount()), false, 1));
            row.addView(createTextView(String.valueOf(shipment.getScannedCount()), false, 1));
            skuTable.addView(row);
        }

        closeBtn.setOnClickListener(v -> dialog.dismiss());

        // The listener is optional, and the dialog is dismissed after submit even when no listener
        // is set.
        submitBtn.setOnClickListener(v -> {
            if (submitListener != null) {
                submitListener.onSubmit(shipments);
            }
            dialog.dismiss();
        });

        dialog.show();
    }

    private TextView createTextView(String text, boolean isBold, float weight) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setPadding(16, 8, 16, 8);
        textView.setSingleLine(false);
        // Long text wraps onto at most two lines, and a null ellipsize means no ellipsis is added
        // when it is cut.
        textView.setMaxLines(2);
        textView.setEllipsize(null);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        // Width 0 plus a weight makes the TableRow share its space by weight rather than by each
        // cell's text width.
        TableRow.LayoutParams params = new TableRow.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                weight
        );
        textView.setLayoutParams(params);

        if (isBold) {
            textView.setTypeface(null, Typeface.BOLD);
        }

        return textView;
    }
}
