/*
 * Builds a holder of typed references to the nine required child views of the
 * activity_floor_loaded_fba_verify_label layout. Both inflate overloads end in bind, which finds
 * each child by id in declaration order. The first id that is not found aborts binding with an
 * exception naming that view. On success the private constructor stores the ConstraintLayout root
 * and the nine children in final fields, so every field comes from the same view tree.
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

public final class ActivityFloorLoadedFbaVerifyLabelBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout, not as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any widget-specific call on it needs a cast.
   */
  @NonNull
  public final View blockingView;

  /**
   * This and fbaLabelInput and shippingMarkInput are three separate EditText instances and must be
   * read individually.
   */
  @NonNull
  public final EditText containerIdInput;

  @NonNull
  public final EditText fbaLabelInput;

  @NonNull
  public final FrameLayout homeHeaderFragment;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final ProgressBar resultProgress;

  @NonNull
  public final EditText shippingMarkInput;

  @NonNull
  public final Button summaryBtn;

  @NonNull
  public final ListView verificationList;

  /**
   * Argument order must match the call in bind; it has three EditText parameters of the same type,
   * so swapping two of them would still compile but wire the wrong fields.
   */
  private ActivityFloorLoadedFbaVerifyLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blockingView, @NonNull EditText containerIdInput,
      @NonNull EditText fbaLabelInput, @NonNull FrameLayout homeHeaderFragment,
      @NonNull Button resetBtn, @NonNull ProgressBar resultProgress,
      @NonNull EditText shippingMarkInput, @NonNull Button summaryBtn,
      @NonNull ListView verificationList) {
    this.rootView = rootView;
    this.blockingView = blockingView;
    this.containerIdInput = containerIdInput;
    this.fbaLabelInput = fbaLabelInput;
    this.homeHeaderFragment = homeHeaderFragment;
    this.resetBtn = resetBtn;
    this.resultProgress = resultProgress;
    this.shippingMarkInput = shippingMarkInput;
    this.summaryBtn = summaryBtn;
    this.verificationList = verificationList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloorLoadedFbaVerifyLabelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloorLoadedFbaVerifyLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so attaching is done only by the
    // addView below and a view is never added twice.
    View root = inflater.inflate(R.layout.activity_floor_loaded_fba_verify_label, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloorLoadedFbaVerifyLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds the id of the view whose lookup returned null, because every step
    // assigns id before searching. Lookups run top to bottom, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.blockingView;
      View blockingView = ViewBindings.findChildViewById(rootView, id);
      if (blockingView == null) {
        break missingId;
      }

      id = R.id.containerIdInput;
      EditText containerIdInput = ViewBindings.findChildViewById(rootView, id);
      if (containerIdInput == null) {
        break missingId;
      }

      id = R.id.fbaLabelInput;
      EditText fbaLabelInput = ViewBindings.findChildViewById(rootView, id);
      if (fbaLabelInput == null) {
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

      id = R.id.shippingMarkInput;
      EditText shippingMarkInput = ViewBindings.findChildViewById(rootView, id);
      if (shippingMarkInput == null) {
        break missingId;
      }

      id = R.id.summaryBtn;
      Button summaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (summaryBtn == null) {
        break missingId;
      }

      id = R.id.verificationList;
      ListView verificationList = ViewBindings.findChildViewById(rootView, id);
      if (verificationList == null) {
        break missingId;
      }

      // Runs only after all nine children were found; casting a root that is not a
      // ConstraintLayout throws a ClassCastException.
      return new ActivityFloorLoadedFbaVerifyLabelBinding((ConstraintLayout) rootView, blockingView,
          containerIdInput, fbaLabelInput, homeHeaderFragment, resetBtn, resultProgress,
          shippingMarkInput, summaryBtn, verificationList);
    }
    // The message carries the full resource name, e.g.
    // "com.zallenex.inventorymanagement:id/fbaLabelInput".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the readable resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
