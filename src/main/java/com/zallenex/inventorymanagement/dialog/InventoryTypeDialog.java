/*
 * Shows a titled choice between PALLET and BOX and passes the pick to a
 * HomeActivity.InventoryTypeSelectionListener before dismissing. newInstance stores the title in
 * the fragment arguments, but the listener is kept only in a field. A fragment recreated by the
 * system therefore keeps its title but has a null listener, and its buttons then only dismiss.
 */
package com.zallenex.inventorymanagement.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.activity.HomeActivity;
import com.zallenex.inventorymanagement.enums.InventoryType;

public class InventoryTypeDialog extends DialogFragment {
    private static final String ARG_TITLE = "title";
    /**
     * Set in memory by newInstance or setListener and not saved with the arguments; it may be
     * null.
     */
    private HomeActivity.InventoryTypeSelectionListener listener;


    public static InventoryTypeDialog newInstance(String title, HomeActivity.InventoryTypeSelectionListener listener) {
        InventoryTypeDialog dialog = new InventoryTypeDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        dialog.setArguments(args);
        dialog.setListener(listener);
        return dialog;
    }
    public void setListener(HomeActivity.InventoryTypeSelectionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_inventory_placement_type, null);
        builder.setView(view);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        // Falls back to a fixed title when no arguments exist, for example when the fragment is
        // constructed directly instead of through newInstance.
        if (getArguments() != null) {
            tvTitle.setText(getArguments().getString(ARG_TITLE));
        } else {
            tvTitle.setText("Select Inventory Type");
        }

        Button btnPallet = view.findViewById(R.id.btnInventoryTypePallet);
        Button btnBox = view.findViewById(R.id.btnInventoryTypeBox);

        // Both buttons check the listener, so a missing listener still lets the dialog close.
        btnPallet.setOnClickListener(v -> {
            if (listener != null) {
                listener.onInventoryTypeSelected(InventoryType.PALLET);
            }
            dismiss();
        });

        btnBox.setOnClickListener(v -> {
            if (listener != null) {
                listener.onInventoryTypeSelected(InventoryType.BOX);
            }
            dismiss();
        });

        return builder.create();
    }
}
