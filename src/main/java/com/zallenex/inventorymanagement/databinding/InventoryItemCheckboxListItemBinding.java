/*
 * Binds the inventory_item_checkbox_list_item row: a ConstraintLayout holding a checkbox and three
 * text views for quantity, serial and type. Both inflate methods end in bind. bind looks up the
 * four children in a fixed order, stops at the first that is missing and throws with its name;
 * otherwise it returns a binding whose fields are all non-null.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class InventoryItemCheckboxListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView inventoryQuantity;

  @NonNull
  public final TextView inventorySerial;

  @NonNull
  public final TextView inventoryType;

  private InventoryItemCheckboxListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView inventoryQuantity,
      @NonNull TextView inventorySerial, @NonNull TextView inventoryType) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.inventoryQuantity = inventoryQuantity;
    this.inventorySerial = inventorySerial;
    this.inventoryType = inventoryType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryItemCheckboxListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryItemCheckboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching is done below and only on request, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.inventory_item_checkbox_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryItemCheckboxListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is checkbox, quantity, serial, type; id is reassigned before each one, so if
    // both quantity and type are missing, the error names quantity because it is checked first.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.inventoryQuantity;
      TextView inventoryQuantity = ViewBindings.findChildViewById(rootView, id);
      if (inventoryQuantity == null) {
        break missingId;
      }

      // The inventorySerial id is used by the quantity-row layout as well, so each binding
      // resolves it within its own root view.
      id = R.id.inventorySerial;
      TextView inventorySerial = ViewBindings.findChildViewById(rootView, id);
      if (inventorySerial == null) {
        break missingId;
      }

      id = R.id.inventoryType;
      TextView inventoryType = ViewBindings.findChildViewById(rootView, id);
      if (inventoryType == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the layout root must be a ConstraintLayout
      // or the cast throws.
      return new InventoryItemCheckboxListItemBinding((ConstraintLayout) rootView, checkbox,
          inventoryQuantity, inventorySerial, inventoryType);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
