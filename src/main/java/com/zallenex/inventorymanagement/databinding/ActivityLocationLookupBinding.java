/*
 * Connects the activity_location_lookup layout to typed view references. inflate builds the tree
 * from that layout and hands the root to bind. bind finds seven required children by id and passes
 * them, with the ConstraintLayout root, to the private constructor. Every instance therefore
 * passes the same missing-view check, and its fields never change after construction.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class ActivityLocationLookupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boxResultsContainer;

  @NonNull
  public final TableLayout boxTable;

  @NonNull
  public final FrameLayout homeHeaderFragment;

  @NonNull
  public final ProgressBar locationResultProgress;

  @NonNull
  public final EditText locationSerialInput;

  @NonNull
  public final ListView palletList;

  @NonNull
  public final LinearLayout palletResultsContainer;

  /**
   * Private, so bind is the only caller, and bind has already checked each view against null.
   */
  private ActivityLocationLookupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boxResultsContainer, @NonNull TableLayout boxTable,
      @NonNull FrameLayout homeHeaderFragment, @NonNull ProgressBar locationResultProgress,
      @NonNull EditText locationSerialInput, @NonNull ListView palletList,
      @NonNull LinearLayout palletResultsContainer) {
    this.rootView = rootView;
    this.boxResultsContainer = boxResultsContainer;
    this.boxTable = boxTable;
    this.homeHeaderFragment = homeHeaderFragment;
    this.locationResultProgress = locationResultProgress;
    this.locationSerialInput = locationSerialInput;
    this.palletList = palletList;
    this.palletResultsContainer = palletResultsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationLookupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, so the caller places getRoot() into its own
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false lets the parent supply the root's layout
    // params while still returning the root, not the parent. The addView below then attaches it by
    // hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_lookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationLookupBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing breaks out with its id.
    int id;
    // Any failed lookup jumps past the return, with id still naming the view that failed. The
    // checks run in this fixed order, so when boxTable and palletList are both absent, the message
    // names boxTable.
    missingId: {
      id = R.id.boxResultsContainer;
      LinearLayout boxResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (boxResultsContainer == null) {
        break missingId;
      }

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

      id = R.id.locationResultProgress;
      ProgressBar locationResultProgress = ViewBindings.findChildViewById(rootView, id);
      if (locationResultProgress == null) {
        break missingId;
      }

      id = R.id.locationSerialInput;
      EditText locationSerialInput = ViewBindings.findChildViewById(rootView, id);
      if (locationSerialInput == null) {
        break missingId;
      }

      id = R.id.palletList;
      ListView palletList = ViewBindings.findChildViewById(rootView, id);
      if (palletList == null) {
        break missingId;
      }

      id = R.id.palletResultsContainer;
      LinearLayout palletResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (palletResultsContainer == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other type throws
      // ClassCastException, and only after all seven children were found.
      return new ActivityLocationLookupBinding((ConstraintLayout) rootView, boxResultsContainer,
          boxTable, homeHeaderFragment, locationResultProgress, locationSerialInput, palletList,
          palletResultsContainer);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
