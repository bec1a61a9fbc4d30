/*
 * Binds the shipping label screen's layout to typed fields: a header container, a reset button, a
 * progress bar, two ScannerEditText inputs, a verification list and its title. Either inflate
 * overload inflates the layout and hands the root to bind, or bind can be called directly on an
 * existing root. bind resolves the seven children one by one and returns an instance only if every
 * one is found. The first absent id aborts with an exception naming it.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.parcel_tracker.ScannerEditText;

/**
 * Instances hold only references gathered once by bind, so reading a field never searches the view
 * tree.
 */
public final class ActivityShipStationLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout homeHeaderFragment;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final ProgressBar resultProgress;

  @NonNull
  public final ScannerEditText shippingMarkInput;

  @NonNull
  public final ScannerEditText trackingNumberInput;

  @NonNull
  public final ListView verificationList;

  @NonNull
  public final TextView verificationListTitle;

  /**
   * Reached only from bind after all seven lookups succeeded, which is why every parameter can be
   * marked non-null.
   */
  private ActivityShipStationLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout homeHeaderFragment, @NonNull Button resetBtn,
      @NonNull ProgressBar resultProgress, @NonNull ScannerEditText shippingMarkInput,
      @NonNull ScannerEditText trackingNumberInput, @NonNull ListView verificationList,
      @NonNull TextView verificationListTitle) {
    this.rootView = rootView;
    this.homeHeaderFragment = homeHeaderFragment;
    this.resetBtn = resetBtn;
    this.resultProgress = resultProgress;
    this.shippingMarkInput = shippingMarkInput;
    this.trackingNumberInput = trackingNumberInput;
    this.verificationList = verificationList;
    this.verificationListTitle = verificationListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShipStationLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root unattached and without parent layout parameters, so
    // the caller must add the returned root to a container or window itself if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShipStationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the return value as the layout root
    // rather than the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ship_station_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShipStationLabelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.homeHeaderFragment;
      FrameLayout homeHeaderFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderFragment == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      Button resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.resultProgress;
      ProgressBar resultProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultProgress == null) {
        break missingId;
      }

      id = R.id.shippingMarkInput;
      ScannerEditText shippingMarkInput = ViewBindings.findChildViewById(rootView, id);
      if (shippingMarkInput == null) {
        break missingId;
      }

      id = R.id.trackingNumberInput;
      ScannerEditText trackingNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumberInput == null) {
        break missingId;
      }

      id = R.id.verificationList;
      ListView verificationList = ViewBindings.findChildViewById(rootView, id);
      if (verificationList == null) {
        break missingId;
      }

      id = R.id.verificationListTitle;
      TextView verificationListTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationListTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a layout whose root is another type fails here
      // with ClassCastException, even after all children were found.
      return new ActivityShipStationLabelBinding((ConstraintLayout) rootView, homeHeaderFragment,
          resetBtn, resultProgress, shippingMarkInput, trackingNumberInput, verificationList,
          verificationListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
