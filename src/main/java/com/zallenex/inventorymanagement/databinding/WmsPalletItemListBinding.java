/*
 * Binds the four text views of the wms_pallet_item_list layout, itemConfig, itemMarketplace,
 * itemModel and itemQuantity, to final public fields on one object. Each inflate method builds the
 * tree with attachment deferred, adds the root to the parent only when asked and then calls bind.
 * bind checks the four IDs in order and constructs the binding only when every one is present.
 * Callers set each text through its field and take the row from getRoot.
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

public final class WmsPalletItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemConfig;

  @NonNull
  public final TextView itemMarketplace;

  @NonNull
  public final TextView itemModel;

  @NonNull
  public final TextView itemQuantity;

  private WmsPalletItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemConfig, @NonNull TextView itemMarketplace, @NonNull TextView itemModel,
      @NonNull TextView itemQuantity) {
    this.rootView = rootView;
    this.itemConfig = itemConfig;
    this.itemMarketplace = itemMarketplace;
    this.itemModel = itemModel;
    this.itemQuantity = itemQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsPalletItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters from a parent are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsPalletItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off so that the inflater returns the layout root itself, which bind
    // needs.
    View root = inflater.inflate(R.layout.wms_pallet_item_list, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsPalletItemListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Worked case: a layout missing both itemModel and itemQuantity breaks at itemModel, so the
    // message names only itemModel, and itemQuantity is never checked.
    missingId: {
      id = R.id.itemConfig;
      TextView itemConfig = ViewBindings.findChildViewById(rootView, id);
      if (itemConfig == null) {
        break missingId;
      }

      id = R.id.itemMarketplace;
      TextView itemMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketplace == null) {
        break missingId;
      }

      id = R.id.itemModel;
      TextView itemModel = ViewBindings.findChildViewById(rootView, id);
      if (itemModel == null) {
        break missingId;
      }

      id = R.id.itemQuantity;
      TextView itemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantity == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new WmsPalletItemListBinding((ConstraintLayout) rootView, itemConfig, itemMarketplace,
          itemModel, itemQuantity);
    }
    // getResourceName turns the failing integer ID into a readable name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
