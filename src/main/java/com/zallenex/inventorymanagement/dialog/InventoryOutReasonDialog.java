/*
 * Asks the user for one of three inventory-out reasons and reports the choice, or a cancellation,
 * to the hosting context. The host must implement InventoryOutReasonListener, and onAttach fails
 * immediately otherwise, so the button handlers can call the listener without a null check.
 * Outside taps cannot close the dialog, while the back key cancels it and routes through onCancel.
 * onStart restyles the window each time the dialog starts.
 */
package com.zallenex.inventorymanagement.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zallenex.inventorymanagement.R;

public class InventoryOutReasonDialog extends DialogFragment {

    /**
     * One of these three strings is what onReasonSelected receives.
     */
    public static final String REASON_DELIVERY_ORDER = "DELIVERY_ORDER";
    public static final String REASON_WAREHOUSE_TRANSFER = "WAREHOUSE_TRANSFER";
    public static final String REASON_CORRECTION = "CORRECTION";

    public interface InventoryOutReasonListener {
        void onReasonSelected(String outReason);
        void onReasonSelectionCancelled();
    }

    private InventoryOutReasonListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface gets a ClassCastException that names
            // the host.
            listener = (InventoryOutReasonListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement InventoryOutReasonDialog.InventoryOutReasonListener");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_inventory_out_reason, null);
        builder.setView(view);

        Button btnDeliveryOrder = view.findViewById(R.id.btnReasonDeliveryOrder);
        Button btnWarehouseTransfer = view.findViewById(R.id.btnReasonWarehouseTransfer);
        Button btnCorrection = view.findViewById(R.id.btnReasonCorrection);

        btnDeliveryOrder.setOnClickListener(v -> {
            // The reason is reported before dismiss, and nothing else is done with the choice
            // here.
            listener.onReasonSelected(REASON_DELIVERY_ORDER);
            dismiss();
        });

        btnWarehouseTransfer.setOnClickListener(v -> {
            listener.onReasonSelected(REASON_WAREHOUSE_TRANSFER);
            dismiss();
        });

        btnCorrection.setOnClickListener(v -> {
            listener.onReasonSelected(REASON_CORRECTION);
            dismiss();
        });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Returns true, which means consumed, for every key except back. Back therefore still
        // reaches the dialog and cancels it, ending in onCancel, while all other keys are
        // swallowed.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode != KeyEvent.KEYCODE_BACK);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the inflated layout visible, and a
                // dim amount of 0.7 darkens the screen behind it.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.7f);
            }
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancellation is reported only when onAttach has set a listener.
        if (listener != null) {
            listener.onReasonSelectionCancelled();
        }
    }
}
