/*
 * Asks the user whether stock comes from production or from another warehouse, and reports the
 * choice, or a cancellation, to the hosting context. The host must implement StockSourceListener,
 * and onAttach fails immediately otherwise, so the button handlers call the listener directly.
 * Outside taps are ignored, the back key cancels and routes through onCancel, and onStart dims and
 * restyles the window each time it starts.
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

public class StockSourceDialog extends DialogFragment {

    /**
     * These strings, spaces included, are exactly what onSourceSelected receives.
     */
    public static final String SOURCE_PRODUCTION = "Production";
    public static final String SOURCE_OTHER_WAREHOUSE = "Other Warehouse";

    public interface StockSourceListener {
        void onSourceSelected(String source);
        void onSourceSelectionCancelled();
    }

    private StockSourceListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface gets a ClassCastException that names
            // the host.
            listener = (StockSourceListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement StockSourceDialog.StockSourceListener");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_stock_source, null);
        builder.setView(view);

        Button btnProduction = view.findViewById(R.id.btnSourceProduction);
        Button btnOtherWarehouse = view.findViewById(R.id.btnSourceOtherWarehouse);

        btnProduction.setOnClickListener(v -> {
            // The source is reported before dismiss, and no other state is kept here.
            listener.onSourceSelected(SOURCE_PRODUCTION);
            dismiss();
        });

        btnOtherWarehouse.setOnClickListener(v -> {
            listener.onSourceSelected(SOURCE_OTHER_WAREHOUSE);
            dismiss();
        });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Returns true, which means consumed, for every key except back. Back therefore still
        // cancels the dialog and leads to onSourceSelectionCancelled, while other keys are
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
            listener.onSourceSelectionCancelled();
        }
    }
}
