/*
 * Binds the dialog_inventory_out_reason layout: a LinearLayout root holding three buttons, for
 * correction, delivery order and warehouse transfer. The inflate overloads inflate the layout and
 * hand the root to bind. bind checks the three buttons in declaration order and either builds the
 * binding with all three or throws, so no instance ever holds a null field.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class DialogInventoryOutReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReasonCorrection;

  @NonNull
  public final Button btnReasonDeliveryOrder;

  @NonNull
  public final Button btnReasonWarehouseTransfer;

  private DialogInventoryOutReasonBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReasonCorrection, @NonNull Button btnReasonDeliveryOrder,
      @NonNull Button btnReasonWarehouseTransfer) {
    this.rootView = rootView;
    this.btnReasonCorrection = btnReasonCorrection;
    this.btnReasonDeliveryOrder = btnReasonDeliveryOrder;
    this.btnReasonWarehouseTransfer = btnReasonWarehouseTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInventoryOutReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInventoryOutReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false whatever the flag says, which keeps the returned View the
    // layout's own root rather than the parent. The addView below then attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.dialog_inventory_out_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInventoryOutReasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if only btnReasonDeliveryOrder is absent, the first lookup succeeds and the
    // second breaks out with id equal to R.id.btnReasonDeliveryOrder. btnReasonWarehouseTransfer
    // is then never searched.
    missingId: {
      id = R.id.btnReasonCorrection;
      Button btnReasonCorrection = ViewBindings.findChildViewById(rootView, id);
      if (btnReasonCorrection == null) {
        break missingId;
      }

      id = R.id.btnReasonDeliveryOrder;
      Button btnReasonDeliveryOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnReasonDeliveryOrder == null) {
        break missingId;
      }

      id = R.id.btnReasonWarehouseTransfer;
      Button btnReasonWarehouseTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnReasonWarehouseTransfer == null) {
        break missingId;
      }

      return new DialogInventoryOutReasonBinding((LinearLayout) rootView, btnReasonCorrection,
          btnReasonDeliveryOrder, btnReasonWarehouseTransfer);
    }
    // Turns the int ID into a readable name of the form package:id/entry, e.g.
    // com.zallenex.inventorymanagement:id/btnReasonCorrection.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never need a null
    // check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
