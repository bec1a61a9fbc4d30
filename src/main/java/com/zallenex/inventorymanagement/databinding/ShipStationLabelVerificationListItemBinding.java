/*
 * Binds the ship_station_label_verification_list_item layout: a ConstraintLayout root holding an
 * ImageView icon and four TextViews for title, suggested model, suggested SKUs and carrier code.
 * inflate creates the row and passes it to bind, which looks up each child by ID and builds the
 * instance through the private constructor. A child that is absent makes bind throw
 * NullPointerException with that child's resource name.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class ShipStationLabelVerificationListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView; a view of another class under R.id.icon makes bind throw
   * ClassCastException at the lookup.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView suggestedModel;

  @NonNull
  public final TextView suggestedSkus;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtCarrierCode;

  private ShipStationLabelVerificationListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView suggestedModel, @NonNull TextView suggestedSkus,
      @NonNull TextView title, @NonNull TextView txtCarrierCode) {
    this.rootView = rootView;
    this.icon = icon;
    this.suggestedModel = suggestedModel;
    this.suggestedSkus = suggestedSkus;
    this.title = title;
    this.txtCarrierCode = txtCarrierCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipStationLabelVerificationListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipStationLabelVerificationListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only supplies layout params; the view is
    // attached by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ship_station_label_verification_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipStationLabelVerificationListItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    // Lookups run icon, suggestedModel, suggestedSkus, title, then txt_carrier_code. For example,
    // if the first two are found and suggestedSkus is not, id is R.id.suggestedSkus at the break
    // and the last two are never searched.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.suggestedModel;
      TextView suggestedModel = ViewBindings.findChildViewById(rootView, id);
      if (suggestedModel == null) {
        break missingId;
      }

      id = R.id.suggestedSkus;
      TextView suggestedSkus = ViewBindings.findChildViewById(rootView, id);
      if (suggestedSkus == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Unlike the other four IDs, this one uses underscores, so a missing view is reported as
      // id/txt_carrier_code while the field is txtCarrierCode.
      id = R.id.txt_carrier_code;
      TextView txtCarrierCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCarrierCode == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a root that is not a
      // ConstraintLayout, which throws ClassCastException here.
      return new ShipStationLabelVerificationListItemBinding((ConstraintLayout) rootView, icon,
          suggestedModel, suggestedSkus, title, txtCarrierCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
