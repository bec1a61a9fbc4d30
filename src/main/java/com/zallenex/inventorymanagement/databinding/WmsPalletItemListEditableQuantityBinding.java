/*
 * Holds direct references to the views of one editable pallet-item row: a remove button, two
 * spinners and three text views under a ConstraintLayout root. Callers get an instance either from
 * one of the two inflate overloads or by wrapping an already inflated view with bind. Both inflate
 * paths end in bind, which looks up every child by ID and stops with an exception at the first one
 * absent. Because the constructor is private and called only from bind, an instance exists only
 * after every lookup succeeded.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class WmsPalletItemListEditableQuantityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final Spinner itemConfigSpinner;

  @NonNull
  public final TextView itemModel;

  @NonNull
  public final Spinner itemQuantitySpinner;

  @NonNull
  public final TextView itemRegionTextView;

  @NonNull
  public final TextView itemTitle;

  private WmsPalletItemListEditableQuantityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRemove, @NonNull Spinner itemConfigSpinner, @NonNull TextView itemModel,
      @NonNull Spinner itemQuantitySpinner, @NonNull TextView itemRegionTextView,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.itemConfigSpinner = itemConfigSpinner;
    this.itemModel = itemModel;
    this.itemQuantitySpinner = itemQuantitySpinner;
    this.itemRegionTextView = itemRegionTextView;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsPalletItemListEditableQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout_*
    // attributes on the root element are ignored until a parent assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsPalletItemListEditableQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching is
    // always done separately below, so the same root View reaches bind whether or not it was added
    // to the parent.
    View root = inflater.inflate(R.layout.wms_pallet_item_list_editable_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsPalletItemListEditableQuantityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Setting id before each lookup means that on any break the variable still names the view
      // not found; lookups run in this fixed order, so the first missing one is the one reported.
      id = R.id.btnRemove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.itemConfigSpinner;
      Spinner itemConfigSpinner = ViewBindings.findChildViewById(rootView, id);
      if (itemConfigSpinner == null) {
        break missingId;
      }

      id = R.id.itemModel;
      TextView itemModel = ViewBindings.findChildViewById(rootView, id);
      if (itemModel == null) {
        break missingId;
      }

      id = R.id.itemQuantitySpinner;
      Spinner itemQuantitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantitySpinner == null) {
        break missingId;
      }

      id = R.id.itemRegionTextView;
      TextView itemRegionTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemRegionTextView == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, for
      // example when bind receives the root of a different layout.
      return new WmsPalletItemListEditableQuantityBinding((ConstraintLayout) rootView, btnRemove,
          itemConfigSpinner, itemModel, itemQuantitySpinner, itemRegionTextView, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required ID fails here with the full resource name instead of yielding a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
