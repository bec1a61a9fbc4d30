/*
 * Binds the pallet_item_card layout: a LinearLayout root holding a Button, a Spinner and three
 * TextViews for SKU, config and marketplace. inflate creates the card and passes it to bind, which
 * finds each child by ID in field order and builds the instance. If a child cannot be found, bind
 * throws NullPointerException naming the first such resource ID.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class PalletItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button allBtn;

  @NonNull
  public final TextView configText;

  @NonNull
  public final TextView marketplaceText;

  /**
   * Typed as Spinner; the lookup in bind returns a generic view type, so a view of another class
   * under qtySpinner throws ClassCastException at the assignment.
   */
  @NonNull
  public final Spinner qtySpinner;

  @NonNull
  public final TextView skuText;

  private PalletItemCardBinding(@NonNull LinearLayout rootView, @NonNull Button allBtn,
      @NonNull TextView configText, @NonNull TextView marketplaceText, @NonNull Spinner qtySpinner,
      @NonNull TextView skuText) {
    this.rootView = rootView;
    this.allBtn = allBtn;
    this.configText = configText;
    this.marketplaceText = marketplaceText;
    this.qtySpinner = qtySpinner;
    this.skuText = skuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only supplies layout params; addView below
    // attaches the card and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pallet_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletItemCardBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    // Lookups go allBtn, configText, marketplaceText, qtySpinner, skuText. For example, with the
    // first three found and qtySpinner missing, id holds R.id.qtySpinner at the break, skuText is
    // never searched, and the message ends in id/qtySpinner.
    missingId: {
      id = R.id.allBtn;
      Button allBtn = ViewBindings.findChildViewById(rootView, id);
      if (allBtn == null) {
        break missingId;
      }

      id = R.id.configText;
      TextView configText = ViewBindings.findChildViewById(rootView, id);
      if (configText == null) {
        break missingId;
      }

      id = R.id.marketplaceText;
      TextView marketplaceText = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceText == null) {
        break missingId;
      }

      id = R.id.qtySpinner;
      Spinner qtySpinner = ViewBindings.findChildViewById(rootView, id);
      if (qtySpinner == null) {
        break missingId;
      }

      id = R.id.skuText;
      TextView skuText = ViewBindings.findChildViewById(rootView, id);
      if (skuText == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root of the wrong type
      // throws ClassCastException here.
      return new PalletItemCardBinding((LinearLayout) rootView, allBtn, configText, marketplaceText,
          qtySpinner, skuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
