/*
 * Presents a chooser with two buttons, one opening the water intake logs screen and one starting
 * GIN creation. Each button starts its activity and then dismisses the dialog, so the chooser is
 * gone when the user returns. The button fields are only assigned and used inside onCreateDialog.
 */
package com.zallenex.inventorymanagement.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.activity.gin.activities.CreateGINActivityOne;
import com.zallenex.inventorymanagement.activity.waterintake.activities.WaterIntakeLogsActivity;

public class GINActionDialog extends DialogFragment {
    private Button btnWaterIntakeLogs;
    private Button btnCreateGIN;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // requireActivity throws IllegalStateException if the fragment is not attached, while the
        // builder above takes getActivity unchecked.
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_gin_action, null);
        builder.setView(view);

        btnWaterIntakeLogs = view.findViewById(R.id.btnWaterIntakeLogs);
        btnCreateGIN = view.findViewById(R.id.btnCreateGIN);

        btnWaterIntakeLogs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WaterIntakeLogsActivity.class);
                startActivity(intent);
                // Dismissing after startActivity keeps the chooser from still showing when the
                // user comes back.
                dismiss();
            }
        });

        btnCreateGIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CreateGINActivityOne.class);
                startActivity(intent);
                dismiss();
            }
        });

        return builder.create();
    }
}
