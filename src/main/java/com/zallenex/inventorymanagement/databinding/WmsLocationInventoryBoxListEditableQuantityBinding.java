/*
 * Binds the four child views of the wms_location_inventory_box_list_editable_quantity layout to
 * final public fields: two spinners, itemConfigSpinner and itemQuantitySpinner, and two text
 * views, itemModel and itemRegionTextView. inflate creates the tree, attaches it to the parent
 * only on request and passes the root to bind. bind resolves every child before the private
 * constructor runs, so no field is ever null. Callers fill the spinners and text views through the
 * fields, and getRoot returns the enclosing ConstraintLayout.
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

public final class WmsLocationInventoryBoxListEditableQuantityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner itemConfigSpinner;

  @NonNull
  public final TextView itemModel;

  @NonNull
  public final Spinner itemQuantitySpinner;

  @NonNull
  public final TextView itemRegionTextView;

  private WmsLocationInventoryBoxListEditableQuantityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner itemConfigSpinner, @NonNull TextView itemModel,
      @NonNull Spinner itemQuantitySpinner, @NonNull TextView itemRegionTextView) {
    this.rootView = rootView;
    this.itemConfigSpinner = itemConfigSpinner;
    this.itemModel = itemModel;
    this.itemQuantitySpinner = itemQuantitySpinner;
    this.itemRegionTextView = itemRegionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsLocationInventoryBoxListEditableQuantityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsLocationInventoryBoxListEditableQuantityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only its layout parameters here; the root is added to it below, if at all.
    View root = inflater.inflate(R.layout.wms_location_inventory_box_list_editable_quantity, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsLocationInventoryBoxListEditableQuantityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Worked case: when the view tree has itemConfigSpinner and itemModel but no
    // itemQuantitySpinner, id is R.id.itemQuantitySpinner at the break. itemRegionTextView is then
    // not searched.
    missingId: {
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

      // Casting fails with ClassCastException if the root is not a ConstraintLayout.
      return new WmsLocationInventoryBoxListEditableQuantityBinding((ConstraintLayout) rootView,
          itemConfigSpinner, itemModel, itemQuantitySpinner, itemRegionTextView);
    }
    // getResourceName converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
