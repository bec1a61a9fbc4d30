/*
 * Binds the packing_list_item_sku_row layout: a LinearLayout root and four TextViews for SKU,
 * model number, quantity and expected quantity. inflate creates the row and passes it to bind,
 * which looks up the four children by ID, in field order, and builds the instance through the
 * private constructor. A missing child stops the lookups and ends in a NullPointerException
 * carrying that child's resource name.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class PackingListItemSkuRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expectedQuantityText;

  @NonNull
  public final TextView modelNumberText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView skuText;

  private PackingListItemSkuRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expectedQuantityText, @NonNull TextView modelNumberText,
      @NonNull TextView quantityText, @NonNull TextView skuText) {
    this.rootView = rootView;
    this.expectedQuantityText = expectedQuantityText;
    this.modelNumberText = modelNumberText;
    this.quantityText = quantityText;
    this.skuText = skuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackingListItemSkuRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackingListItemSkuRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only lends layout params; the view is attached
    // by the addView call below, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.packing_list_item_sku_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackingListItemSkuRowBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    // Lookups run alphabetically by field, not in any layout order. For example, if
    // expectedQuantityText and modelNumberText are found but quantityText is not, id is
    // R.id.quantityText at the break, skuText is never searched, and the message ends in
    // id/quantityText.
    missingId: {
      id = R.id.expectedQuantityText;
      TextView expectedQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (expectedQuantityText == null) {
        break missingId;
      }

      id = R.id.modelNumberText;
      TextView modelNumberText = ViewBindings.findChildViewById(rootView, id);
      if (modelNumberText == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.skuText;
      TextView skuText = ViewBindings.findChildViewById(rootView, id);
      if (skuText == null) {
        break missingId;
      }

      // The root is cast only once all four children are found, so a missing child is reported
      // before a wrong root type, which throws ClassCastException here.
      return new PackingListItemSkuRowBinding((LinearLayout) rootView, expectedQuantityText,
          modelNumberText, quantityText, skuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
