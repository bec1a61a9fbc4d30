/*
 * Shows a bitmap in a dialog that fills the screen with no title bar and has a close control that
 * dismisses it. The bitmap comes in through the constructor and is held in a field until
 * onCreateDialog builds the view.
 */
package com.zallenex.inventorymanagement.activity.gin.utils;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zallenex.inventorymanagement.R;

public class FullScreenImageDialog extends DialogFragment {
    /**
     * Bitmap drawn into the image view; the no-argument constructor leaves it null.
     */
    private Bitmap imageBitmap;

    public FullScreenImageDialog() {
    }

    public FullScreenImageDialog(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        // The title feature has to be removed before setContentView, which the framework requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fullscreen_image);

        ImageView img = dialog.findViewById(R.id.img_view);
        img.setImageBitmap(imageBitmap);

        ImageView btnClose = dialog.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(v -> dismiss());

        // Applied after the content view is set, so the window stretches to the whole screen
        // instead of wrapping the layout.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }
}
