/*
 * Shows each paperwork photo with its document-type title, decoding the stored bytes into a bitmap
 * at bind time. The list passed in is held and changed directly: the delete button removes the
 * entry from it and notifies that one removal, so the caller's list shrinks too. A tap on the
 * image opens that same bitmap in a FullScreenImageDialog through the context's fragment manager,
 * so the context must be a FragmentActivity.
 */
package com.zallenex.inventorymanagement.activity.gin.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.activity.gin.models.DocumentTypeImageModel;
import com.zallenex.inventorymanagement.activity.gin.utils.FullScreenImageDialog;

import java.util.ArrayList;

/**
 * Paperwork photos with their document type. Delete removes the photo from the caller's list,
 * which is what gets uploaded; a tap on the photo opens it full screen.
 */
public class PaperWorkImageAdapter extends RecyclerView.Adapter<PaperWorkImageAdapter.ViewHolder> {

    /**
     * The caller's own list object rather than a copy, so removals made here are seen by the
     * caller.
     */
    private final ArrayList<DocumentTypeImageModel> images;
    /**
     * Used to inflate rows and, cast to FragmentActivity, to show the dialog; any other Context
     * type throws ClassCastException on an image tap.
     */
    private final Context context;

    /**
     * screenName names the calling screen; nothing here depends on it.
     */
    public PaperWorkImageAdapter(ArrayList<DocumentTypeImageModel> images, Context context, String screenName) {
        this.images = images;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DocumentTypeImageModel image = images.get(position);
        // Decoded again on every bind. decodeByteArray returns null for bytes it cannot decode,
        // which leaves the image empty.
        Bitmap bitmap = BitmapFactory.decodeByteArray(image.getImage(), 0, image.getImage().length);
        holder.imageView.setImageBitmap(bitmap);
        holder.docTypeTitle.setText(image.getDocTypeTitle());
        holder.imageView.setOnClickListener(v -> new FullScreenImageDialog(bitmap)
                .show(((FragmentActivity) context).getSupportFragmentManager(), "FullScreenImageDialog"));
        holder.btnDelete.setOnClickListener(v -> {
            // The position is read at click time rather than taken from the bind. After row 0 is
            // deleted, the row bound at position 2 sits at 1 without being rebound.
            int current = holder.getAdapterPosition();
            // NO_POSITION means the row is already being removed or laid out, and the tap is then
            // ignored.
            if (current != RecyclerView.NO_POSITION) {
                images.remove(current);
                // Only this row is removed from the view. Later rows shift down by one without a
                // rebind, which is why their delete handlers look up the position at click time.
                notifyItemRemoved(current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView docTypeTitle;
        Button btnDelete;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            docTypeTitle = itemView.findViewById(R.id.docTypeTitle);
            btnDelete = itemView.findViewById(R.id.btnDelete);
        }
    }
}
