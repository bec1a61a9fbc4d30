/*
 * Maps the shipping mark verification layout onto typed fields: a header container, a marketplace
 * Spinner, a notice TextView, two EditText inputs, a reset button and a progress bar. Callers
 * obtain an instance from an inflate overload, which inflates and delegates, or from bind on an
 * existing root. bind checks the seven children in a fixed order and builds the object only when
 * all exist. Otherwise it throws an exception that names the first missing id.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class ActivityVerifyShippingMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout homeHeaderFragment;

  @NonNull
  public final Spinner marketplaceSpinner;

  @NonNull
  public final TextView notice;

  @NonNull
  public final EditText productFnskuInput;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final ProgressBar resultProgress;

  @NonNull
  public final EditText shippingMarkInput;

  /**
   * Only bind calls this, and only once every argument has been found, so the fields need no null
   * checks where they are used.
   */
  private ActivityVerifyShippingMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout homeHeaderFragment, @NonNull Spinner marketplaceSpinner,
      @NonNull TextView notice, @NonNull EditText productFnskuInput, @NonNull Button resetBtn,
      @NonNull ProgressBar resultProgress, @NonNull EditText shippingMarkInput) {
    this.rootView = rootView;
    this.homeHeaderFragment = homeHeaderFragment;
    this.marketplaceSpinner = marketplaceSpinner;
    this.notice = notice;
    this.productFnskuInput = productFnskuInput;
    this.resetBtn = resetBtn;
    this.resultProgress = resultProgress;
    this.shippingMarkInput = shippingMarkInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyShippingMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyShippingMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root stays the layout's top view because the inflater is told not to attach. A given parent
    // shapes the layout parameters and receives the view through addView only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_shipping_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyShippingMarkBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each search is what lets the code after the block report which view was
    // missing. For example, a layout lacking notice breaks out with id equal to R.id.notice.
    missingId: {
      id = R.id.homeHeaderFragment;
      FrameLayout homeHeaderFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderFragment == null) {
        break missingId;
      }

      id = R.id.marketplaceSpinner;
      Spinner marketplaceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceSpinner == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.productFnskuInput;
      EditText productFnskuInput = ViewBindings.findChildViewById(rootView, id);
      if (productFnskuInput == null) {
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
      EditText shippingMarkInput = ViewBindings.findChildViewById(rootView, id);
      if (shippingMarkInput == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityVerifyShippingMarkBinding((ConstraintLayout) rootView, homeHeaderFragment,
          marketplaceSpinner, notice, productFnskuInput, resetBtn, resultProgress,
          shippingMarkInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
