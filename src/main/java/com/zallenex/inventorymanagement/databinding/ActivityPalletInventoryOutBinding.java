/*
 * Exposes the views of activity_pallet_inventory_out as typed, final fields. inflate creates the
 * tree from that layout, bind resolves thirteen required children by id, and the private
 * constructor stores them with the FrameLayout root that getRoot returns. Both inflate overloads
 * end in bind, so code holding an instance can use any field without a null check. A layout
 * missing any of these ids never yields an instance.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class ActivityPalletInventoryOutBinding implements ViewBinding {
  /**
   * Only getRoot() exposes this, typed as FrameLayout rather than the View of the ViewBinding
   * interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView editReasonBtn;

  @NonNull
  public final FrameLayout homeHeaderFragment;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final EditText locationSerialInput;

  @NonNull
  public final LinearLayout optionalFieldContainer;

  @NonNull
  public final EditText optionalFieldInput;

  @NonNull
  public final TextView optionalFieldLabel;

  /**
   * Holds the androidx RecyclerView; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView palletRecycler;

  @NonNull
  public final LinearLayout reasonBanner;

  @NonNull
  public final TextView reasonValue;

  @NonNull
  public final Button resetBtn;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView. The widget under
   * this id must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final Button submitBtn;

  /**
   * Only bind calls this, after all thirteen views have passed their null check.
   */
  private ActivityPalletInventoryOutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView editReasonBtn, @NonNull FrameLayout homeHeaderFragment,
      @NonNull FrameLayout loadingOverlay, @NonNull EditText locationSerialInput,
      @NonNull LinearLayout optionalFieldContainer, @NonNull EditText optionalFieldInput,
      @NonNull TextView optionalFieldLabel, @NonNull RecyclerView palletRecycler,
      @NonNull LinearLayout reasonBanner, @NonNull TextView reasonValue, @NonNull Button resetBtn,
      @NonNull SearchView searchBar, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.editReasonBtn = editReasonBtn;
    this.homeHeaderFragment = homeHeaderFragment;
    this.loadingOverlay = loadingOverlay;
    this.locationSerialInput = locationSerialInput;
    this.optionalFieldContainer = optionalFieldContainer;
    this.optionalFieldInput = optionalFieldInput;
    this.optionalFieldLabel = optionalFieldLabel;
    this.palletRecycler = palletRecycler;
    this.reasonBanner = reasonBanner;
    this.reasonValue = reasonValue;
    this.resetBtn = resetBtn;
    this.searchBar = searchBar;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPalletInventoryOutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPalletInventoryOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater derive the root's layout params
    // from it while still returning the root. The manual addView then attaches it and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_pallet_inventory_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPalletInventoryOutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing breaks out with its id.
    int id;
    // Each lookup that returns null leaves the block with id set to that view's id, skipping the
    // return. The order here fixes which id is reported: with both editReasonBtn and submitBtn
    // absent, the message names editReasonBtn.
    missingId: {
      id = R.id.editReasonBtn;
      ImageView editReasonBtn = ViewBindings.findChildViewById(rootView, id);
      if (editReasonBtn == null) {
        break missingId;
      }

      id = R.id.homeHeaderFragment;
      FrameLayout homeHeaderFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderFragment == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.locationSerialInput;
      EditText locationSerialInput = ViewBindings.findChildViewById(rootView, id);
      if (locationSerialInput == null) {
        break missingId;
      }

      id = R.id.optionalFieldContainer;
      LinearLayout optionalFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionalFieldContainer == null) {
        break missingId;
      }

      id = R.id.optionalFieldInput;
      EditText optionalFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (optionalFieldInput == null) {
        break missingId;
      }

      id = R.id.optionalFieldLabel;
      TextView optionalFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionalFieldLabel == null) {
        break missingId;
      }

      id = R.id.palletRecycler;
      RecyclerView palletRecycler = ViewBindings.findChildViewById(rootView, id);
      if (palletRecycler == null) {
        break missingId;
      }

      id = R.id.reasonBanner;
      LinearLayout reasonBanner = ViewBindings.findChildViewById(rootView, id);
      if (reasonBanner == null) {
        break missingId;
      }

      id = R.id.reasonValue;
      TextView reasonValue = ViewBindings.findChildViewById(rootView, id);
      if (reasonValue == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      Button resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast; otherwise ClassCastException is thrown even
      // though every child was found.
      return new ActivityPalletInventoryOutBinding((FrameLayout) rootView, editReasonBtn,
          homeHeaderFragment, loadingOverlay, locationSerialInput, optionalFieldContainer,
          optionalFieldInput, optionalFieldLabel, palletRecycler, reasonBanner, reasonValue,
          resetBtn, searchBar, submitBtn);
    }
    // The failing int id is converted to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
