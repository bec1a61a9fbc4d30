/*
 * Offers a choice between creating and verifying a packing list, with each button starting the
 * matching activity. Unlike the GIN chooser, neither handler dismisses the dialog. It is therefore
 * still open when the user returns from the started screen and has to be closed some other way,
 * such as by back or an outside tap. The button fields are only used inside onCreateDialog.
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
import com.zallenex.inventorymanagement.activity.CreatePackingListItemActivity;
import com.zallenex.inventorymanagement.activity.VerifyPackingListItemActivity;

public class PackingListActionDialog extends DialogFragment {
    private Button btnVerifyPackingList;
    private Button btnCreatePackingList;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // requireActivity throws IllegalStateException if the fragment is detached, while the
        // builder's getActivity is unchecked.
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_packing_list_type, null);
        builder.setView(view);

        btnCreatePackingList = view.findViewById(R.id.btnCreatePackingList);
        btnVerifyPackingList = view.findViewById(R.id.btnVerifyPackingList);

        btnCreatePackingList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no dismiss after startActivity, so the chooser stays open behind the
                // new screen.
                Intent intent = new Intent(getActivity(), CreatePackingListItemActivity.class);
                startActivity(intent);
            }
        });

        btnVerifyPackingList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), VerifyPackingListItemActivity.class);
                startActivity(intent);
            }
        });

        return builder.create();
    }
}
