package com.zallenex.inventorymanagement.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zallenex.inventorymanagement.R;

/**
 * Asks whether to place boxes on a location that already holds inventory. Host must implement
 * InventoryPlacementBoxListener and gets exactly one callback, Yes or No: the dialog can't be
 * cancelled, because the host keeps its loader up until the answer.
 */
public class InventoryPlacementBoxDialog extends DialogFragment {

    public interface InventoryPlacementBoxListener {
        void onYesClicked();
        void onNoClicked();
    }

    private InventoryPlacementBoxListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            listener = (InventoryPlacementBoxListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement the listener of " + getClass().getSimpleName());
        }
    }

    /**
     * The confirmation layout; it holds the btnYes and btnNo buttons.
     */
    protected int getLayoutId() {
        return R.layout.dialog_inventory_placement_box;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(getLayoutId(), null);

        view.findViewById(R.id.btnYes).setOnClickListener(v -> {
            listener.onYesClicked();
            dismiss();
        });
        view.findViewById(R.id.btnNo).setOnClickListener(v -> {
            listener.onNoClicked();
            dismiss();
        });

        setCancelable(false);
        return new AlertDialog.Builder(requireActivity()).setView(view).create();
    }
}
