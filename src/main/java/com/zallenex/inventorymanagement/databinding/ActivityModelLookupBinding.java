/*
 * Gives code typed access to the views of activity_model_lookup. inflate creates the tree from
 * that layout and passes its root to bind. bind resolves ten children by id in a fixed order and
 * builds the instance through the private constructor with the ConstraintLayout root. Either all
 * ten are found and stored as final fields, or construction stops with a NullPointerException
 * naming the first absent id.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class ActivityModelLookupBinding implements ViewBinding {
  /**
   * Reached only through getRoot(), which narrows the View of the ViewBinding interface to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alphaLocation;

  @NonNull
  public final TextView headerConfig;

  @NonNull
  public final TextView headerLocation;

  @NonNull
  public final TextView headerQuantity;

  @NonNull
  public final FrameLayout homeHeaderFragment;

  @NonNull
  public final ProgressBar locationResultProgress;

  @NonNull
  public final LinearLayout locationResultsContainer;

  @NonNull
  public final TableLayout locationTable;

  @NonNull
  public final EditText modelNumberInput;

  @NonNull
  public final TextView modelSearched;

  /**
   * Private, so instances come only from bind, and no field is set without first being found.
   */
  private ActivityModelLookupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alphaLocation, @NonNull TextView headerConfig,
      @NonNull TextView headerLocation, @NonNull TextView headerQuantity,
      @NonNull FrameLayout homeHeaderFragment, @NonNull ProgressBar locationResultProgress,
      @NonNull LinearLayout locationResultsContainer, @NonNull TableLayout locationTable,
      @NonNull EditText modelNumberInput, @NonNull TextView modelSearched) {
    this.rootView = rootView;
    this.alphaLocation = alphaLocation;
    this.headerConfig = headerConfig;
    this.headerLocation = headerLocation;
    this.headerQuantity = headerQuantity;
    this.homeHeaderFragment = homeHeaderFragment;
    this.locationResultProgress = locationResultProgress;
    this.locationResultsContainer = locationResultsContainer;
    this.locationTable = locationTable;
    this.modelNumberInput = modelNumberInput;
    this.modelSearched = modelSearched;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModelLookupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModelLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from the parent
    // but return the new root. Attaching is then done by addView, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_model_lookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModelLookupBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing breaks out with its id.
    int id;
    // Each failed lookup leaves the labeled block before the return, with id still holding the id
    // of the failed lookup. Since the checks go in this order, a layout lacking both headerConfig
    // and modelSearched reports headerConfig.
    missingId: {
      id = R.id.alphaLocation;
      TextView alphaLocation = ViewBindings.findChildViewById(rootView, id);
      if (alphaLocation == null) {
        break missingId;
      }

      id = R.id.headerConfig;
      TextView headerConfig = ViewBindings.findChildViewById(rootView, id);
      if (headerConfig == null) {
        break missingId;
      }

      id = R.id.headerLocation;
      TextView headerLocation = ViewBindings.findChildViewById(rootView, id);
      if (headerLocation == null) {
        break missingId;
      }

      id = R.id.headerQuantity;
      TextView headerQuantity = ViewBindings.findChildViewById(rootView, id);
      if (headerQuantity == null) {
        break missingId;
      }

      id = R.id.homeHeaderFragment;
      FrameLayout homeHeaderFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderFragment == null) {
        break missingId;
      }

      id = R.id.locationResultProgress;
      ProgressBar locationResultProgress = ViewBindings.findChildViewById(rootView, id);
      if (locationResultProgress == null) {
        break missingId;
      }

      id = R.id.locationResultsContainer;
      LinearLayout locationResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationResultsContainer == null) {
        break missingId;
      }

      id = R.id.locationTable;
      TableLayout locationTable = ViewBindings.findChildViewById(rootView, id);
      if (locationTable == null) {
        break missingId;
      }

      id = R.id.modelNumberInput;
      EditText modelNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (modelNumberInput == null) {
        break missingId;
      }

      id = R.id.modelSearched;
      TextView modelSearched = ViewBindings.findChildViewById(rootView, id);
      if (modelSearched == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Reaching this point means all ten children were
      // non-null.
      return new ActivityModelLookupBinding((ConstraintLayout) rootView, alphaLocation,
          headerConfig, headerLocation, headerQuantity, homeHeaderFragment, locationResultProgress,
          locationResultsContainer, locationTable, modelNumberInput, modelSearched);
    }
    // The id is turned into its full resource name before it goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
