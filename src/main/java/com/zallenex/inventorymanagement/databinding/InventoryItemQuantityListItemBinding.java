/*
 * Binds the inventory_item_quantity_list_item row, a ConstraintLayout with a serial text view and
 * a quantity spinner. bind resolves the serial first and the spinner second, throwing on the first
 * that is absent, so a returned binding always holds both views.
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

public final class InventoryItemQuantityListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inventorySerial;

  @NonNull
  public final Spinner quantitySpinner;

  private InventoryItemQuantityListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inventorySerial, @NonNull Spinner quantitySpinner) {
    this.rootView = rootView;
    this.inventorySerial = inventorySerial;
    this.quantitySpinner = quantitySpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryItemQuantityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryItemQuantityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only sets layout params; the addView below runs only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.inventory_item_quantity_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryItemQuantityListItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break reports the view that failed:
    // inventorySerial if the text view is absent, quantitySpinner if only the spinner is absent.
    missingId: {
      id = R.id.inventorySerial;
      TextView inventorySerial = ViewBindings.findChildViewById(rootView, id);
      if (inventorySerial == null) {
        break missingId;
      }

      id = R.id.quantitySpinner;
      // The found view is assigned to a Spinner, so a view with this id of another type would fail
      // at this assignment.
      Spinner quantitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (quantitySpinner == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new InventoryItemQuantityListItemBinding((ConstraintLayout) rootView, inventorySerial,
          quantitySpinner);
    }
    // Names the missing view in the exception rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
