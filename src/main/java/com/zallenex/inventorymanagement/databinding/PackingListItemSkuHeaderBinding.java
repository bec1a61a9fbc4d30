/*
 * Binds the packing_list_item_sku_header layout: a LinearLayout root holding a nested
 * LinearLayout, expectedBoxHeader, and a TextView, skuHeader. inflate creates the tree and passes
 * it to bind, which looks up both children by ID and builds the instance. If either child is
 * absent, bind throws NullPointerException naming the first one it could not find.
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

public final class PackingListItemSkuHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so a view of another class under this ID throws ClassCastException in
   * bind, not the missing-view exception.
   */
  @NonNull
  public final LinearLayout expectedBoxHeader;

  @NonNull
  public final TextView skuHeader;

  private PackingListItemSkuHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expectedBoxHeader, @NonNull TextView skuHeader) {
    this.rootView = rootView;
    this.expectedBoxHeader = expectedBoxHeader;
    this.skuHeader = skuHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackingListItemSkuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackingListItemSkuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.packing_list_item_sku_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackingListItemSkuHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    // expectedBoxHeader is searched first, so when both children are missing the message names
    // only expectedBoxHeader.
    missingId: {
      id = R.id.expectedBoxHeader;
      LinearLayout expectedBoxHeader = ViewBindings.findChildViewById(rootView, id);
      if (expectedBoxHeader == null) {
        break missingId;
      }

      id = R.id.skuHeader;
      TextView skuHeader = ViewBindings.findChildViewById(rootView, id);
      if (skuHeader == null) {
        break missingId;
      }

      // The root cast comes after both lookups succeed, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new PackingListItemSkuHeaderBinding((LinearLayout) rootView, expectedBoxHeader,
          skuHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
