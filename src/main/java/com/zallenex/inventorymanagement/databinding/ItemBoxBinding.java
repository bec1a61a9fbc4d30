/*
 * Binds the item_box layout, a MaterialCardView holding an icon and two text views for box id and
 * scan time. Both inflate methods pass the new tree to bind. bind finds the three children in
 * order and either returns a binding with all of them or throws naming the first id it could not
 * find.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallenex.inventorymanagement.R;

public final class ItemBoxBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgBoxIcon;

  @NonNull
  public final TextView tvBoxId;

  @NonNull
  public final TextView tvScanTime;

  private ItemBoxBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgBoxIcon,
      @NonNull TextView tvBoxId, @NonNull TextView tvScanTime) {
    this.rootView = rootView;
    this.imgBoxIcon = imgBoxIcon;
    this.tvBoxId = tvBoxId;
    this.tvScanTime = tvScanTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation does not attach; the parent only supplies layout params, and the addView below
    // attaches when attachToParent is true, requiring parent to be non-null.
    View root = inflater.inflate(R.layout.item_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxBinding bind(@NonNull View rootView) {
    int id;
    // Order is icon, box id, scan time; because id is reassigned before each lookup, a card
    // missing tvScanTime fails with that id even though the first two were found.
    missingId: {
      id = R.id.imgBoxIcon;
      ImageView imgBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBoxIcon == null) {
        break missingId;
      }

      id = R.id.tvBoxId;
      TextView tvBoxId = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxId == null) {
        break missingId;
      }

      id = R.id.tvScanTime;
      TextView tvScanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView; any other root type throws here.
      return new ItemBoxBinding((MaterialCardView) rootView, imgBoxIcon, tvBoxId, tvScanTime);
    }
    // The resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
