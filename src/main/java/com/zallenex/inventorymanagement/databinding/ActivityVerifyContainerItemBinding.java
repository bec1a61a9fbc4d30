/*
 * Exposes the container item verification screen's views as typed fields. These include a Material
 * autocomplete field, a floating action button, a shipping mark EditText, reset and summary
 * buttons, a progress bar, a list and a header container. Either inflate overload inflates the
 * layout and delegates to bind, and bind can be called directly on any root of this layout. bind
 * resolves all eight children by id before calling the private constructor; if any is absent it
 * throws instead, so a returned object always has every field set.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.zallenex.inventorymanagement.R;

/**
 * getRoot and the public fields are the whole interface, and nothing here changes after
 * construction.
 */
public final class ActivityVerifyContainerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView containerAutoComplete;

  @NonNull
  public final FloatingActionButton deleteBoxFab;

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

  private ActivityVerifyContainerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView containerAutoComplete,
      @NonNull FloatingActionButton deleteBoxFab, @NonNull FrameLayout homeHeaderFragment,
      @NonNull Button resetBtn, @NonNull ProgressBar resultProgress,
      @NonNull EditText shippingMarkInput, @NonNull Button summaryBtn,
      @NonNull ListView verificationList) {
    this.rootView = rootView;
    this.containerAutoComplete = containerAutoComplete;
    this.deleteBoxFab = deleteBoxFab;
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
  public static ActivityVerifyContainerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyContainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps root as the inflated layout's top view even when a
    // parent is given, since the parent only contributes layout parameters. addView then attaches
    // it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_verify_container_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyContainerItemBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in declaration order. A null at any step breaks out, leaving the later
    // ones unsearched and id set to the failed one.
    missingId: {
      id = R.id.containerAutoComplete;
      MaterialAutoCompleteTextView containerAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (containerAutoComplete == null) {
        break missingId;
      }

      id = R.id.deleteBoxFab;
      FloatingActionButton deleteBoxFab = ViewBindings.findChildViewById(rootView, id);
      if (deleteBoxFab == null) {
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

      // The cast ties this class to a layout whose root is a ConstraintLayout; a different root
      // type throws ClassCastException here.
      return new ActivityVerifyContainerItemBinding((ConstraintLayout) rootView,
          containerAutoComplete, deleteBoxFab, homeHeaderFragment, resetBtn, resultProgress,
          shippingMarkInput, summaryBtn, verificationList);
    }
    // getResourceName turns the int id into its package:type/entry name, so if summaryBtn is the
    // missing view the message ends with its id entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
