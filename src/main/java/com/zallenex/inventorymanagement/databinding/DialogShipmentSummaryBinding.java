/*
 * Binds the dialog_shipment_summary layout: a LinearLayout root with a close button, a TableLayout
 * named shipmentTable, a submit button and a plain View named submitDialogView. Both inflate
 * overloads end in bind. bind resolves the four children in order and throws on the first absent
 * one, so a returned binding has every field set.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class DialogShipmentSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeDialogButton;

  @NonNull
  public final TableLayout shipmentTable;

  @NonNull
  public final Button submitDialogButton;

  /**
   * Typed as plain View, so any view class with this ID is accepted; callers that need a specific
   * subtype must cast.
   */
  @NonNull
  public final View submitDialogView;

  private DialogShipmentSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeDialogButton, @NonNull TableLayout shipmentTable,
      @NonNull Button submitDialogButton, @NonNull View submitDialogView) {
    this.rootView = rootView;
    this.closeDialogButton = closeDialogButton;
    this.shipmentTable = shipmentTable;
    this.submitDialogButton = submitDialogButton;
    this.submitDialogView = submitDialogView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShipmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShipmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams, and attaching is left to the check below. That
    // check throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_shipment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShipmentSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups run in field order. For example, with closeDialogButton and shipmentTable
    // present but submitDialogButton absent, the block exits at the third check and the exception
    // names submitDialogButton; submitDialogView is never looked up.
    missingId: {
      id = R.id.closeDialogButton;
      Button closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.shipmentTable;
      TableLayout shipmentTable = ViewBindings.findChildViewById(rootView, id);
      if (shipmentTable == null) {
        break missingId;
      }

      id = R.id.submitDialogButton;
      Button submitDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (submitDialogButton == null) {
        break missingId;
      }

      id = R.id.submitDialogView;
      // No cast narrower than View happens here, so this lookup fails only when the ID is absent
      // beneath the root.
      View submitDialogView = ViewBindings.findChildViewById(rootView, id);
      if (submitDialogView == null) {
        break missingId;
      }

      return new DialogShipmentSummaryBinding((LinearLayout) rootView, closeDialogButton,
          shipmentTable, submitDialogButton, submitDialogView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
