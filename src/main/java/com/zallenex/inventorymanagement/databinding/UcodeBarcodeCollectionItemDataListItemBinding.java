/*
 * Binds the five child views of the ucode_barcode_collection_item_data_list_item layout, two
 * spinners and three text views, to typed public fields on one object. inflate builds the view
 * tree without attaching it, adds it to the parent only if asked, then hands the root to bind.
 * bind can also be called directly on a root that was inflated elsewhere. Every field is final and
 * set once in the private constructor, which only bind calls, so a binding never holds a null
 * view.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class UcodeBarcodeCollectionItemDataListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner itemConfigSpinner;

  @NonNull
  public final TextView itemIdentifier;

  @NonNull
  public final Spinner itemQuantitySpinner;

  @NonNull
  public final TextView itemSerial;

  @NonNull
  public final TextView itemTitle;

  private UcodeBarcodeCollectionItemDataListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner itemConfigSpinner, @NonNull TextView itemIdentifier,
      @NonNull Spinner itemQuantitySpinner, @NonNull TextView itemSerial,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemConfigSpinner = itemConfigSpinner;
    this.itemIdentifier = itemIdentifier;
    this.itemQuantitySpinner = itemQuantitySpinner;
    this.itemSerial = itemSerial;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcodeBarcodeCollectionItemDataListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcodeBarcodeCollectionItemDataListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater apply the parent's layout
    // parameters without adding the root. addView below does the attaching, and it fails if parent
    // is null while attachToParent is true.
    View root = inflater.inflate(R.layout.ucode_barcode_collection_item_data_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcodeBarcodeCollectionItemDataListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Worked case: if itemConfigSpinner and itemIdentifier are found but itemQuantitySpinner is
    // not, id equals R.id.itemQuantitySpinner when the break runs. The two later IDs are never
    // searched.
    missingId: {
      id = R.id.itemConfigSpinner;
      Spinner itemConfigSpinner = ViewBindings.findChildViewById(rootView, id);
      if (itemConfigSpinner == null) {
        break missingId;
      }

      id = R.id.itemIdentifier;
      TextView itemIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (itemIdentifier == null) {
        break missingId;
      }

      id = R.id.itemQuantitySpinner;
      Spinner itemQuantitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantitySpinner == null) {
        break missingId;
      }

      id = R.id.itemSerial;
      TextView itemSerial = ViewBindings.findChildViewById(rootView, id);
      if (itemSerial == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even
      // though every child was found.
      return new UcodeBarcodeCollectionItemDataListItemBinding((ConstraintLayout) rootView,
          itemConfigSpinner, itemIdentifier, itemQuantitySpinner, itemSerial, itemTitle);
    }
    // This line is reached only through a break, so id is always the last ID assigned before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
