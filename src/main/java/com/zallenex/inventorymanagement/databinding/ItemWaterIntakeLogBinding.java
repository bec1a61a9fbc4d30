/*
 * Holds typed references to the root card and the seven text views of the item_water_intake_log
 * layout, so callers read fields instead of looking up IDs. Both inflate overloads create the view
 * tree and pass it to bind, which finds each child by ID and builds the instance through the
 * private constructor. bind can also be called on a view inflated elsewhere. An instance keeps
 * only these final view references.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallenex.inventorymanagement.R;

public final class ItemWaterIntakeLogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvGeneratedDateTime;

  @NonNull
  public final TextView tvRecordedBy;

  @NonNull
  public final TextView tvRecordedCapacity;

  @NonNull
  public final TextView tvSiteTitle;

  @NonNull
  public final TextView tvSupplierCapacity;

  @NonNull
  public final TextView tvSupplierTitle;

  @NonNull
  public final TextView tvTankerNumber;

  private ItemWaterIntakeLogBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvGeneratedDateTime, @NonNull TextView tvRecordedBy,
      @NonNull TextView tvRecordedCapacity, @NonNull TextView tvSiteTitle,
      @NonNull TextView tvSupplierCapacity, @NonNull TextView tvSupplierTitle,
      @NonNull TextView tvTankerNumber) {
    this.rootView = rootView;
    this.tvGeneratedDateTime = tvGeneratedDateTime;
    this.tvRecordedBy = tvRecordedBy;
    this.tvRecordedCapacity = tvRecordedCapacity;
    this.tvSiteTitle = tvSiteTitle;
    this.tvSupplierCapacity = tvSupplierCapacity;
    this.tvSupplierTitle = tvSupplierTitle;
    this.tvTankerNumber = tvTankerNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterIntakeLogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false never reaches parent.addView, so this overload
    // cannot fail there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterIntakeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, so parent only
    // supplies layout params and the view is added by hand below. Passing true with a null parent
    // reaches parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.item_water_intake_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterIntakeLogBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    // Lookups run in field order and id is set before each one, so at a break it holds the first
    // missing ID. For example, if the first three views are found and tvSiteTitle is not, the
    // message names tvSiteTitle and the last three are never searched.
    missingId: {
      id = R.id.tvGeneratedDateTime;
      TextView tvGeneratedDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratedDateTime == null) {
        break missingId;
      }

      id = R.id.tvRecordedBy;
      TextView tvRecordedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordedBy == null) {
        break missingId;
      }

      id = R.id.tvRecordedCapacity;
      TextView tvRecordedCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordedCapacity == null) {
        break missingId;
      }

      id = R.id.tvSiteTitle;
      TextView tvSiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteTitle == null) {
        break missingId;
      }

      id = R.id.tvSupplierCapacity;
      TextView tvSupplierCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierCapacity == null) {
        break missingId;
      }

      id = R.id.tvSupplierTitle;
      TextView tvSupplierTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierTitle == null) {
        break missingId;
      }

      id = R.id.tvTankerNumber;
      TextView tvTankerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTankerNumber == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // root of the wrong type, which throws ClassCastException here.
      return new ItemWaterIntakeLogBinding((MaterialCardView) rootView, tvGeneratedDateTime,
          tvRecordedBy, tvRecordedCapacity, tvSiteTitle, tvSupplierCapacity, tvSupplierTitle,
          tvTankerNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
