/*
 * Provides the views of the activity_inventory_placement_pallet layout as typed final fields: a
 * ConstraintLayout root and twelve children. inflate builds the tree and hands its root to bind,
 * which resolves each child by id and constructs the object only if all are present, throwing
 * otherwise. As the constructor is private, an instance never holds a null view.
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class ActivityInventoryPlacementPalletBinding implements ViewBinding {
  /**
   * The root as received by bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout drNumberContainer;

  @NonNull
  public final EditText drNumberInput;

  @NonNull
  public final ImageView editSourceBtn;

  @NonNull
  public final FrameLayout homeHeaderFragment;

  /**
   * Typed as ListView; the other placement binding names its list view itemList, so code shared
   * between the two screens cannot use one field name for both.
   */
  @NonNull
  public final ListView inventoryList;

  @NonNull
  public final EditText inventorySerialInput;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final EditText locationSerialInput;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final LinearLayout sourceBanner;

  @NonNull
  public final TextView sourceValue;

  @NonNull
  public final Button submitBtn;

  /**
   * Private, so instances exist only after bind has found every view it passes here.
   */
  private ActivityInventoryPlacementPalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout drNumberContainer, @NonNull EditText drNumberInput,
      @NonNull ImageView editSourceBtn, @NonNull FrameLayout homeHeaderFragment,
      @NonNull ListView inventoryList, @NonNull EditText inventorySerialInput,
      @NonNull FrameLayout loadingOverlay, @NonNull EditText locationSerialInput,
      @NonNull Button resetBtn, @NonNull LinearLayout sourceBanner, @NonNull TextView sourceValue,
      @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.drNumberContainer = drNumberContainer;
    this.drNumberInput = drNumberInput;
    this.editSourceBtn = editSourceBtn;
    this.homeHeaderFragment = homeHeaderFragment;
    this.inventoryList = inventoryList;
    this.inventorySerialInput = inventorySerialInput;
    this.loadingOverlay = loadingOverlay;
    this.locationSerialInput = locationSerialInput;
    this.resetBtn = resetBtn;
    this.sourceBanner = sourceBanner;
    this.sourceValue = sourceValue;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout params for the root.
   */
  @NonNull
  public static ActivityInventoryPlacementPalletBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent requires a non-null parent; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityInventoryPlacementPalletBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout's own root, which bind
    // needs to search from.
    View root = inflater.inflate(R.layout.activity_inventory_placement_pallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at construction requires the root to be a ConstraintLayout.
   */
  @NonNull
  public static ActivityInventoryPlacementPalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable always names the view currently being sought. With only sourceValue absent,
    // the first ten lookups succeed, the block exits with id set to R.id.sourceValue, and
    // submitBtn is never searched.
    missingId: {
      id = R.id.drNumberContainer;
      // A null result here means no descendant of rootView has this id.
      LinearLayout drNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (drNumberContainer == null) {
        break missingId;
      }

      id = R.id.drNumberInput;
      EditText drNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (drNumberInput == null) {
        break missingId;
      }

      id = R.id.editSourceBtn;
      ImageView editSourceBtn = ViewBindings.findChildViewById(rootView, id);
      if (editSourceBtn == null) {
        break missingId;
      }

      id = R.id.homeHeaderFragment;
      FrameLayout homeHeaderFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderFragment == null) {
        break missingId;
      }

      id = R.id.inventoryList;
      ListView inventoryList = ViewBindings.findChildViewById(rootView, id);
      if (inventoryList == null) {
        break missingId;
      }

      id = R.id.inventorySerialInput;
      EditText inventorySerialInput = ViewBindings.findChildViewById(rootView, id);
      if (inventorySerialInput == null) {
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

      id = R.id.resetBtn;
      Button resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.sourceBanner;
      LinearLayout sourceBanner = ViewBindings.findChildViewById(rootView, id);
      if (sourceBanner == null) {
        break missingId;
      }

      id = R.id.sourceValue;
      TextView sourceValue = ViewBindings.findChildViewById(rootView, id);
      if (sourceValue == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ActivityInventoryPlacementPalletBinding((ConstraintLayout) rootView,
          drNumberContainer, drNumberInput, editSourceBtn, homeHeaderFragment, inventoryList,
          inventorySerialInput, loadingOverlay, locationSerialInput, resetBtn, sourceBanner,
          sourceValue, submitBtn);
    }
    // The message uses the full resource name, e.g.
    // "com.zallenex.inventorymanagement:id/sourceValue", rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
