/*
 * Binds the three text views of the veeqo_verification_item_row layout, fnskuText, modelQty and
 * skuText, to final public fields on one object whose root is a LinearLayout. The inflate methods
 * create the row, attach it only on request and then call bind. bind finds each child under the
 * root and fails fast on the first one absent. After construction, callers write to the fields
 * directly and use getRoot for the row itself.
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

public final class VeeqoVerificationItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fnskuText;

  @NonNull
  public final TextView modelQty;

  @NonNull
  public final TextView skuText;

  private VeeqoVerificationItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fnskuText, @NonNull TextView modelQty, @NonNull TextView skuText) {
    this.rootView = rootView;
    this.fnskuText = fnskuText;
    this.modelQty = modelQty;
    this.skuText = skuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VeeqoVerificationItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VeeqoVerificationItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. This keeps the view available to bind
    // whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.veeqo_verification_item_row, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VeeqoVerificationItemRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // For example, a layout lacking only skuText passes the first two checks, leaves id at
    // R.id.skuText and breaks to the throw below.
    missingId: {
      id = R.id.fnskuText;
      TextView fnskuText = ViewBindings.findChildViewById(rootView, id);
      if (fnskuText == null) {
        break missingId;
      }

      id = R.id.modelQty;
      TextView modelQty = ViewBindings.findChildViewById(rootView, id);
      if (modelQty == null) {
        break missingId;
      }

      id = R.id.skuText;
      TextView skuText = ViewBindings.findChildViewById(rootView, id);
      if (skuText == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new VeeqoVerificationItemRowBinding((LinearLayout) rootView, fnskuText, modelQty,
          skuText);
    }
    // The message names the missing resource so the layout file can be matched to the failed
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
