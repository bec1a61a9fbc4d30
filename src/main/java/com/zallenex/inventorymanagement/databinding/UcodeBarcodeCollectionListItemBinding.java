/*
 * Binds the three text views of the ucode_barcode_collection_list_item layout (model, serial and
 * title) to final public fields on one object. Both inflate methods end by passing the new root to
 * bind, which finds each child and then builds the object through the private constructor. bind
 * may also take a root that was inflated elsewhere. Callers set text on the fields directly, and
 * getRoot returns the layout's top view for adding to a parent.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class UcodeBarcodeCollectionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemModel;

  @NonNull
  public final TextView itemSerial;

  @NonNull
  public final TextView itemTitle;

  private UcodeBarcodeCollectionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemModel, @NonNull TextView itemSerial, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemModel = itemModel;
    this.itemSerial = itemSerial;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcodeBarcodeCollectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcodeBarcodeCollectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ucode_barcode_collection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcodeBarcodeCollectionListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // If itemModel is found but itemSerial is not, the break leaves id at R.id.itemSerial, and
    // itemTitle is never searched.
    missingId: {
      id = R.id.itemModel;
      TextView itemModel = ViewBindings.findChildViewById(rootView, id);
      if (itemModel == null) {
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

      // The root must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new UcodeBarcodeCollectionListItemBinding((ConstraintLayout) rootView, itemModel,
          itemSerial, itemTitle);
    }
    // The resource name, not the raw integer ID, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
