/*
 * Provides typed access to a label verification screen with two ListViews for expected and scanned
 * entries, two EditText inputs, a reset button, a progress bar and a header container. inflate
 * builds the view tree and forwards its root to bind, which finds each required child by id. bind
 * constructs the binding only when all seven exist. A missing child produces a
 * NullPointerException naming its resource, so a returned binding never has a null field.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class ActivityVerifyVeeqoLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView expectedList;

  @NonNull
  public final FrameLayout homeHeaderFragment;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final ProgressBar resultProgress;

  @NonNull
  public final ListView scannedList;

  @NonNull
  public final EditText shippingMarkInput;

  @NonNull
  public final EditText trackingNumberInput;

  /**
   * Private so that only bind, after its checks, can create an instance.
   */
  private ActivityVerifyVeeqoLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView expectedList, @NonNull FrameLayout homeHeaderFragment,
      @NonNull Button resetBtn, @NonNull ProgressBar resultProgress, @NonNull ListView scannedList,
      @NonNull EditText shippingMarkInput, @NonNull EditText trackingNumberInput) {
    this.rootView = rootView;
    this.expectedList = expectedList;
    this.homeHeaderFragment = homeHeaderFragment;
    this.resetBtn = resetBtn;
    this.resultProgress = resultProgress;
    this.scannedList = scannedList;
    this.shippingMarkInput = shippingMarkInput;
    this.trackingNumberInput = trackingNumberInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyVeeqoLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container layout parameters apply and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyVeeqoLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, keeping root as the layout's top view for bind. Because addView is
    // called separately afterwards, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_veeqo_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyVeeqoLabelBinding bind(@NonNull View rootView) {
    int id;
    // expectedList is checked first and trackingNumberInput last. The first lookup returning null
    // exits the block with id still holding that view's id.
    missingId: {
      id = R.id.expectedList;
      ListView expectedList = ViewBindings.findChildViewById(rootView, id);
      if (expectedList == null) {
        break missingId;
      }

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

      id = R.id.scannedList;
      ListView scannedList = ViewBindings.findChildViewById(rootView, id);
      if (scannedList == null) {
        break missingId;
      }

      id = R.id.shippingMarkInput;
      EditText shippingMarkInput = ViewBindings.findChildViewById(rootView, id);
      if (shippingMarkInput == null) {
        break missingId;
      }

      id = R.id.trackingNumberInput;
      EditText trackingNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumberInput == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if this layout's top view is not a
      // ConstraintLayout.
      return new ActivityVerifyVeeqoLabelBinding((ConstraintLayout) rootView, expectedList,
          homeHeaderFragment, resetBtn, resultProgress, scannedList, shippingMarkInput,
          trackingNumberInput);
    }
    // For example, if scannedList is absent, the first four lookups pass and id is
    // R.id.scannedList. The exception message is then the fixed prefix plus that resource's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
