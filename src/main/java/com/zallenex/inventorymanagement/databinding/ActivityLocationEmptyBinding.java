/*
 * Binds the activity_location_empty layout: a ConstraintLayout root and six typed child views.
 * inflate creates the tree and passes its root to bind, which looks each child up by id and
 * returns an instance only when all six are present. Otherwise bind throws, naming the first
 * missing id.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class ActivityLocationEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TableLayout boxTable;

  @NonNull
  public final FrameLayout homeHeaderFragment;

  @NonNull
  public final EditText locationSerialInput;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final ProgressBar resultProgress;

  @NonNull
  public final Button submitBtn;

  /**
   * Private so that bind, having checked every view, is the only way to create an instance.
   */
  private ActivityLocationEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableLayout boxTable, @NonNull FrameLayout homeHeaderFragment,
      @NonNull EditText locationSerialInput, @NonNull Button resetBtn,
      @NonNull ProgressBar resultProgress, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.boxTable = boxTable;
    this.homeHeaderFragment = homeHeaderFragment;
    this.locationSerialInput = locationSerialInput;
    this.resetBtn = resetBtn;
    this.resultProgress = resultProgress;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityLocationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root, not the parent, which bind needs to search from.
    View root = inflater.inflate(R.layout.activity_location_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the cast at construction to succeed.
   */
  @NonNull
  public static ActivityLocationEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If boxTable and homeHeaderFragment are found but locationSerialInput is not, the block exits
    // with id equal to R.id.locationSerialInput, and the last three views are never searched.
    missingId: {
      id = R.id.boxTable;
      TableLayout boxTable = ViewBindings.findChildViewById(rootView, id);
      if (boxTable == null) {
        break missingId;
      }

      id = R.id.homeHeaderFragment;
      FrameLayout homeHeaderFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderFragment == null) {
        break missingId;
      }

      id = R.id.locationSerialInput;
      EditText locationSerialInput = ViewBindings.findChildViewById(rootView, id);
      if (locationSerialInput == null) {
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

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Runs only after all six views are found.
      return new ActivityLocationEmptyBinding((ConstraintLayout) rootView, boxTable,
          homeHeaderFragment, locationSerialInput, resetBtn, resultProgress, submitBtn);
    }
    // Gives a readable name such as "com.zallenex.inventorymanagement:id/resultProgress" for the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
