/*
 * Binds the four child views of the wms_location_inventory_item_list layout to final public
 * fields: three text views, inventorySerial, locationSerial and totalQuantity, and itemsList,
 * which uses the app's own ExpandableHeightListView type. The inflate methods produce the tree,
 * optionally attach it to a parent and pass it to bind. bind finds each child in a fixed order and
 * builds the binding only when all four exist. Callers then fill the text views and the list
 * through the fields.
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
import com.zallenex.inventorymanagement.view.ExpandableHeightListView;

public final class WmsLocationInventoryItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inventorySerial;

  /**
   * The view carrying R.id.itemsList must be an ExpandableHeightListView or a subclass, because
   * bind assigns it to this type, and any other list class throws ClassCastException there.
   */
  @NonNull
  public final ExpandableHeightListView itemsList;

  @NonNull
  public final TextView locationSerial;

  @NonNull
  public final TextView totalQuantity;

  private WmsLocationInventoryItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inventorySerial, @NonNull ExpandableHeightListView itemsList,
      @NonNull TextView locationSerial, @NonNull TextView totalQuantity) {
    this.rootView = rootView;
    this.inventorySerial = inventorySerial;
    this.itemsList = itemsList;
    this.locationSerial = locationSerial;
    this.totalQuantity = totalQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsLocationInventoryItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root uses only the layout parameters declared in the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsLocationInventoryItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off means the returned view is the layout's own root, which bind
    // needs.
    View root = inflater.inflate(R.layout.wms_location_inventory_item_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsLocationInventoryItemListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // If inventorySerial and itemsList are found but locationSerial is missing, id is
    // R.id.locationSerial at the break, and totalQuantity is skipped.
    missingId: {
      id = R.id.inventorySerial;
      TextView inventorySerial = ViewBindings.findChildViewById(rootView, id);
      if (inventorySerial == null) {
        break missingId;
      }

      id = R.id.itemsList;
      ExpandableHeightListView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.locationSerial;
      TextView locationSerial = ViewBindings.findChildViewById(rootView, id);
      if (locationSerial == null) {
        break missingId;
      }

      id = R.id.totalQuantity;
      TextView totalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (totalQuantity == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new WmsLocationInventoryItemListBinding((ConstraintLayout) rootView, inventorySerial,
          itemsList, locationSerial, totalQuantity);
    }
    // id here always names the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
