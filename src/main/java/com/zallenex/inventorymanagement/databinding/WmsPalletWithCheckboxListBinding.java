/*
 * Binds the views of a selectable pallet layout: a checkbox, a TableLayout, a ListView of items,
 * four pallet detail text views and a LinearLayout container under a ConstraintLayout root.
 * inflate builds the layout from resources and forwards its root to bind; bind can also be called
 * on a view created elsewhere. bind looks up all eight children in the order the fields are
 * declared, building the binding only when every one is found and otherwise throwing with the name
 * of the first missing ID. Compared with WmsPalletListBinding it adds the checkbox and table and
 * has no region text view, so the two bindings cannot be swapped for one another's layouts.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class WmsPalletWithCheckboxListBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the passed view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Table view held alongside the ListView; both are required, so removing either ID from the
   * layout makes bind throw.
   */
  @NonNull
  public final TableLayout itemTable;

  @NonNull
  public final ListView itemsList;

  /**
   * Selection control for the pallet; reading its state or setting a listener is the caller's job,
   * as the binding only stores the reference.
   */
  @NonNull
  public final CheckBox palletCheckbox;

  @NonNull
  public final TextView palletInfoCreatedBy;

  @NonNull
  public final TextView palletInfoCreatedDateTime;

  @NonNull
  public final TextView palletInfoSerial;

  @NonNull
  public final TextView palletInfoTotalQuantity;

  @NonNull
  public final LinearLayout resultsContainer;

  private WmsPalletWithCheckboxListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableLayout itemTable, @NonNull ListView itemsList,
      @NonNull CheckBox palletCheckbox, @NonNull TextView palletInfoCreatedBy,
      @NonNull TextView palletInfoCreatedDateTime, @NonNull TextView palletInfoSerial,
      @NonNull TextView palletInfoTotalQuantity, @NonNull LinearLayout resultsContainer) {
    this.rootView = rootView;
    this.itemTable = itemTable;
    this.itemsList = itemsList;
    this.palletCheckbox = palletCheckbox;
    this.palletInfoCreatedBy = palletInfoCreatedBy;
    this.palletInfoCreatedDateTime = palletInfoCreatedDateTime;
    this.palletInfoSerial = palletInfoSerial;
    this.palletInfoTotalQuantity = palletInfoTotalQuantity;
    this.resultsContainer = resultsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsPalletWithCheckboxListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not applied until it is
    // added to a container that supplies its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsPalletWithCheckboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself; if the
    // caller asked to attach, the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wms_pallet_with_checkbox_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsPalletWithCheckboxListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before every lookup so that when one returns null and the block is left, id
      // still identifies the view that was not found.
      id = R.id.itemTable;
      TableLayout itemTable = ViewBindings.findChildViewById(rootView, id);
      if (itemTable == null) {
        // Leaving the labelled block skips construction and jumps straight to the error path; no
        // partly filled binding is ever returned.
        break missingId;
      }

      id = R.id.itemsList;
      ListView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.palletCheckbox;
      CheckBox palletCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (palletCheckbox == null) {
        break missingId;
      }

      id = R.id.palletInfoCreatedBy;
      TextView palletInfoCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (palletInfoCreatedBy == null) {
        break missingId;
      }

      id = R.id.palletInfoCreatedDateTime;
      TextView palletInfoCreatedDateTime = ViewBindings.findChildViewById(rootView, id);
      if (palletInfoCreatedDateTime == null) {
        break missingId;
      }

      id = R.id.palletInfoSerial;
      TextView palletInfoSerial = ViewBindings.findChildViewById(rootView, id);
      if (palletInfoSerial == null) {
        break missingId;
      }

      id = R.id.palletInfoTotalQuantity;
      TextView palletInfoTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (palletInfoTotalQuantity == null) {
        break missingId;
      }

      id = R.id.resultsContainer;
      LinearLayout resultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultsContainer == null) {
        break missingId;
      }

      // All eight views were found at this point; the cast throws ClassCastException when the root
      // is not a ConstraintLayout, for example when bind is given the root of another layout.
      return new WmsPalletWithCheckboxListBinding((ConstraintLayout) rootView, itemTable, itemsList,
          palletCheckbox, palletInfoCreatedBy, palletInfoCreatedDateTime, palletInfoSerial,
          palletInfoTotalQuantity, resultsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, so a layout without
    // palletCheckbox, say, is reported by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
