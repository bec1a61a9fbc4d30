/*
 * Binds the product_lookup_adapter_view layout: a MaterialCardView root with TextViews for brand,
 * name, price and SKU and an ImageView for the product image. inflate creates the card and passes
 * it to bind, which looks up each child by ID and builds the instance. cardRoot is filled from the
 * root itself, not by lookup. A missing child ends in NullPointerException naming its resource ID.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallenex.inventorymanagement.R;

public final class ProductLookupAdapterViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView brandName;

  /**
   * Same object as rootView; bind fills it by casting the root, so it is public while rootView is
   * reached through getRoot.
   */
  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView sku;

  private ProductLookupAdapterViewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView brandName, @NonNull MaterialCardView cardRoot, @NonNull TextView price,
      @NonNull ImageView productImg, @NonNull TextView productName, @NonNull TextView sku) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.cardRoot = cardRoot;
    this.price = price;
    this.productImg = productImg;
    this.productName = productName;
    this.sku = sku;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLookupAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLookupAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only lends layout params; addView below attaches
    // the view, which fails with NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.product_lookup_adapter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLookupAdapterViewBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The field is brandName but the resource ID is brand_name. The exception reports the
      // resource form, as in com.zallenex.inventorymanagement:id/brand_name.
      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      // The cast sits after the brand_name lookup but before the others, so a root that is not a
      // MaterialCardView throws ClassCastException here once brand_name is found, before any later
      // missing child can be reported.
      MaterialCardView cardRoot = (MaterialCardView) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Suppose brand_name and price are found and product_img is not: id holds R.id.product_img
      // at the break, product_name and sku are never searched, and the message ends in
      // id/product_img.
      id = R.id.product_img;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.sku;
      TextView sku = ViewBindings.findChildViewById(rootView, id);
      if (sku == null) {
        break missingId;
      }

      // rootView is cast a second time here; it yields the same object as cardRoot.
      return new ProductLookupAdapterViewBinding((MaterialCardView) rootView, brandName, cardRoot,
          price, productImg, productName, sku);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
