/*
 * Binds the activity_pallet_create layout to typed fields. inflate builds the tree from that
 * layout, and bind finds seven required children by id and hands them, with the ConstraintLayout
 * root, to the private constructor. getRoot returns that root for display. Every path to an
 * instance runs through the null checks in bind.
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

public final class ActivityPalletCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout homeHeaderFragment;

  @NonNull
  public final ListView itemList;

  @NonNull
  public final EditText modelInput;

  @NonNull
  public final EditText palletSerialInput;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final ProgressBar resultProgress;

  @NonNull
  public final Button submitBtn;

  /**
   * Called only from bind, once every view argument has been found.
   */
  private ActivityPalletCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout homeHeaderFragment, @NonNull ListView itemList,
      @NonNull EditText modelInput, @NonNull EditText palletSerialInput, @NonNull Button resetBtn,
      @NonNull ProgressBar resultProgress, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.homeHeaderFragment = homeHeaderFragment;
    this.itemList = itemList;
    this.modelInput = modelInput;
    this.palletSerialInput = palletSerialInput;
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
  public static ActivityPalletCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPalletCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach stays
    // false so the root itself is returned, and the addView below attaches it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_pallet_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPalletCreateBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing breaks out with its id.
    int id;
    // A missing view exits the block with id pointing at it, so the return is skipped. The lookups
    // follow this order: if itemList and submitBtn are both gone, itemList is reported.
    missingId: {
      id = R.id.homeHeaderFragment;
      FrameLayout homeHeaderFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderFragment == null) {
        break missingId;
      }

      id = R.id.itemList;
      ListView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.modelInput;
      EditText modelInput = ViewBindings.findChildViewById(rootView, id);
      if (modelInput == null) {
        break missingId;
      }

      id = R.id.palletSerialInput;
      EditText palletSerialInput = ViewBindings.findChildViewById(rootView, id);
      if (palletSerialInput == null) {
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

      // rootView must be a ConstraintLayout; a root of any other class throws ClassCastException
      // at this cast.
      return new ActivityPalletCreateBinding((ConstraintLayout) rootView, homeHeaderFragment,
          itemList, modelInput, palletSerialInput, resetBtn, resultProgress, submitBtn);
    }
    // getResourceName gives the readable package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
