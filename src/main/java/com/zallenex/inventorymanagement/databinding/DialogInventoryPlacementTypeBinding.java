/*
 * Binds the dialog_inventory_placement_type layout: a ConstraintLayout root with box and pallet
 * choice buttons and a title TextView. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up the three children in order and either builds the binding or throws,
 * so the fields are set exactly once and never hold null.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class DialogInventoryPlacementTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInventoryTypeBox;

  @NonNull
  public final Button btnInventoryTypePallet;

  @NonNull
  public final TextView tvTitle;

  private DialogInventoryPlacementTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnInventoryTypeBox, @NonNull Button btnInventoryTypePallet,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnInventoryTypeBox = btnInventoryTypeBox;
    this.btnInventoryTypePallet = btnInventoryTypePallet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInventoryPlacementTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInventoryPlacementTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a given parent is used only to build the root's LayoutParams.
    // Attaching happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_inventory_placement_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInventoryPlacementTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves id at the ID just tried. For example, a layout lacking tvTitle
    // passes both button lookups and throws with tvTitle's resource name.
    missingId: {
      id = R.id.btnInventoryTypeBox;
      Button btnInventoryTypeBox = ViewBindings.findChildViewById(rootView, id);
      if (btnInventoryTypeBox == null) {
        break missingId;
      }

      id = R.id.btnInventoryTypePallet;
      Button btnInventoryTypePallet = ViewBindings.findChildViewById(rootView, id);
      if (btnInventoryTypePallet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // findChildViewById returns an inferred type, so a view with this ID that is not a TextView
      // fails with ClassCastException at this assignment rather than producing null.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogInventoryPlacementTypeBinding((ConstraintLayout) rootView,
          btnInventoryTypeBox, btnInventoryTypePallet, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
