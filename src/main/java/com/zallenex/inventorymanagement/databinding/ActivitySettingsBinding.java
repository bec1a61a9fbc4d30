/*
 * Gives typed, non-null access to the settings screen's views: the update button, header
 * container, version text, progress bar and warehouse spinner. Both inflate methods funnel into
 * bind, and bind can also be called on a root inflated elsewhere. bind looks up each required
 * child by id and constructs the object only when all five are found, throwing otherwise. After
 * that, callers read the public fields and getRoot directly instead of searching the view tree
 * again.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button checkUpdateBtn;

  @NonNull
  public final FrameLayout homeHeaderFragment;

  @NonNull
  public final TextView textCurrentVersion;

  @NonNull
  public final ProgressBar updateProgress;

  @NonNull
  public final Spinner userWarehouseSpinner;

  /**
   * Private, so bind is the only path to an instance and every field is known to be present.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button checkUpdateBtn, @NonNull FrameLayout homeHeaderFragment,
      @NonNull TextView textCurrentVersion, @NonNull ProgressBar updateProgress,
      @NonNull Spinner userWarehouseSpinner) {
    this.rootView = rootView;
    this.checkUpdateBtn = checkUpdateBtn;
    this.homeHeaderFragment = homeHeaderFragment;
    this.textCurrentVersion = textCurrentVersion;
    this.updateProgress = updateProgress;
    this.userWarehouseSpinner = userWarehouseSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach fixed to false, so the returned view is always the layout
    // root, which bind needs; a non-null parent still supplies layout parameters. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view, and lookups stop at that first gap.
    missingId: {
      id = R.id.checkUpdateBtn;
      Button checkUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateBtn == null) {
        break missingId;
      }

      id = R.id.homeHeaderFragment;
      FrameLayout homeHeaderFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderFragment == null) {
        break missingId;
      }

      id = R.id.textCurrentVersion;
      TextView textCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentVersion == null) {
        break missingId;
      }

      id = R.id.updateProgress;
      ProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.userWarehouseSpinner;
      Spinner userWarehouseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (userWarehouseSpinner == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((ConstraintLayout) rootView, checkUpdateBtn,
          homeHeaderFragment, textCurrentVersion, updateProgress, userWarehouseSpinner);
    }
    // For example, if checkUpdateBtn exists but homeHeaderFragment does not, id is
    // R.id.homeHeaderFragment and the exception text ends with that resource's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
