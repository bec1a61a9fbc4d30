/*
 * Binds the pallet_card layout: a LinearLayout root holding a TableLayout, a CheckBox and four
 * TextViews for creator, creation time, serial and total quantity. inflate creates the card and
 * passes it to bind, which finds each child by ID in field order and builds the instance. A child
 * that cannot be found makes bind throw NullPointerException with that child's resource name, and
 * lookups after it are skipped.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class PalletCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the table itself is bound; bind looks up no rows or cells inside it.
   */
  @NonNull
  public final TableLayout itemTable;

  /**
   * Bound as a CheckBox; a view of another class under palletCheckbox makes bind throw
   * ClassCastException instead of the missing-view exception.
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

  private PalletCardBinding(@NonNull LinearLayout rootView, @NonNull TableLayout itemTable,
      @NonNull CheckBox palletCheckbox, @NonNull TextView palletInfoCreatedBy,
      @NonNull TextView palletInfoCreatedDateTime, @NonNull TextView palletInfoSerial,
      @NonNull TextView palletInfoTotalQuantity) {
    this.rootView = rootView;
    this.itemTable = itemTable;
    this.palletCheckbox = palletCheckbox;
    this.palletInfoCreatedBy = palletInfoCreatedBy;
    this.palletInfoCreatedDateTime = palletInfoCreatedDateTime;
    this.palletInfoSerial = palletInfoSerial;
    this.palletInfoTotalQuantity = palletInfoTotalQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only lends layout params; addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pallet_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletCardBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    // id is overwritten before each lookup, so at a break it names the first missing view. For
    // example, if itemTable and palletCheckbox are found and palletInfoCreatedBy is not, the
    // message ends in id/palletInfoCreatedBy and the other three are never searched.
    missingId: {
      id = R.id.itemTable;
      TableLayout itemTable = ViewBindings.findChildViewById(rootView, id);
      if (itemTable == null) {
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

      // The root cast comes after all six lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here, never before a missing child is reported.
      return new PalletCardBinding((LinearLayout) rootView, itemTable, palletCheckbox,
          palletInfoCreatedBy, palletInfoCreatedDateTime, palletInfoSerial, palletInfoTotalQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
