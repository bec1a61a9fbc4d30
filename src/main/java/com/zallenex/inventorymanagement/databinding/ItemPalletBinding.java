/*
 * Binds the item_pallet layout, a MaterialCardView holding a RecyclerView of boxes plus text views
 * for box count and pallet id. Both inflate paths end in bind, which looks up the three children
 * in order and builds the binding only if all exist, otherwise throwing with the first missing id.
 * The RecyclerView is exposed as a field so its adapter and contents can be set through the
 * binding.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallenex.inventorymanagement.R;

public final class ItemPalletBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView rvBoxes;

  @NonNull
  public final TextView tvBoxCount;

  @NonNull
  public final TextView tvPalletId;

  private ItemPalletBinding(@NonNull MaterialCardView rootView, @NonNull RecyclerView rvBoxes,
      @NonNull TextView tvBoxCount, @NonNull TextView tvPalletId) {
    this.rootView = rootView;
    this.rvBoxes = rvBoxes;
    this.tvBoxCount = tvBoxCount;
    this.tvPalletId = tvPalletId;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the card to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only sets layout params; the addView that follows
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is rvBoxes, tvBoxCount, tvPalletId; id is overwritten before each lookup, so a break
      // always points at the view that was not found.
      id = R.id.rvBoxes;
      RecyclerView rvBoxes = ViewBindings.findChildViewById(rootView, id);
      if (rvBoxes == null) {
        break missingId;
      }

      id = R.id.tvBoxCount;
      TextView tvBoxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxCount == null) {
        break missingId;
      }

      id = R.id.tvPalletId;
      TextView tvPalletId = ViewBindings.findChildViewById(rootView, id);
      if (tvPalletId == null) {
        break missingId;
      }

      // Reached only with all three views present; the root must be a MaterialCardView or the cast
      // throws.
      return new ItemPalletBinding((MaterialCardView) rootView, rvBoxes, tvBoxCount, tvPalletId);
    }
    // Resolves the missing id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
