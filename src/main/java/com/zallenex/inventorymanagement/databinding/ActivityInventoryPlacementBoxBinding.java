/*
 * Binds the activity_inventory_placement_box layout, giving final references to its
 * ConstraintLayout root and fourteen child views. inflate creates the tree, optionally adds it to
 * a parent, and passes the layout's root to bind. bind searches for each child by id and builds an
 * instance only when none is missing, otherwise it throws naming the absent id. The constructor is
 * private, so every instance holds views that bind has already found.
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
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class ActivityInventoryPlacementBoxBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so the root is reached only through the ViewBinding
   * interface method.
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

  @NonNull
  public final TableLayout inputTable;

  @NonNull
  public final EditText inventorySerialInput;

  @NonNull
  public final ListView itemList;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final EditText locationSerialInput;

  @NonNull
  public final Button resetBtn;

  /**
   * Although named like a button, this field is a LinearLayout, so callers can use only
   * LinearLayout and View methods on it.
   */
  @NonNull
  public final LinearLayout searchBtn;

  @NonNull
  public final LinearLayout sourceBanner;

  @NonNull
  public final TextView sourceValue;

  @NonNull
  public final Button submitBtn;

  /**
   * Only bind calls this, passing views that have already passed its null checks.
   */
  private ActivityInventoryPlacementBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout drNumberContainer, @NonNull EditText drNumberInput,
      @NonNull ImageView editSourceBtn, @NonNull FrameLayout homeHeaderFragment,
      @NonNull TableLayout inputTable, @NonNull EditText inventorySerialInput,
      @NonNull ListView itemList, @NonNull FrameLayout loadingOverlay,
      @NonNull EditText locationSerialInput, @NonNull Button resetBtn,
      @NonNull LinearLayout searchBtn, @NonNull LinearLayout sourceBanner,
      @NonNull TextView sourceValue, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.drNumberContainer = drNumberContainer;
    this.drNumberInput = drNumberInput;
    this.editSourceBtn = editSourceBtn;
    this.homeHeaderFragment = homeHeaderFragment;
    this.inputTable = inputTable;
    this.inventorySerialInput = inventorySerialInput;
    this.itemList = itemList;
    this.loadingOverlay = loadingOverlay;
    this.locationSerialInput = locationSerialInput;
    this.resetBtn = resetBtn;
    this.searchBtn = searchBtn;
    this.sourceBanner = sourceBanner;
    this.sourceValue = sourceValue;
    this.submitBtn = submitBtn;
  }

  /**
   * Returns the view passed to bind, not the parent given to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout params derived from a container.
   */
  @NonNull
  public static ActivityInventoryPlacementBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is invoked on it.
   */
  @NonNull
  public static ActivityInventoryPlacementBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, because inflating with attach set to true returns the parent,
    // and bind would then search from the wrong root.
    View root = inflater.inflate(R.layout.activity_inventory_placement_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view whose tree contains every required id; the root must also be a ConstraintLayout
   * for the final cast to succeed.
   */
  @NonNull
  public static ActivityInventoryPlacementBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from drNumberContainer to submitBtn, and each one sets id first. If
    // drNumberContainer and drNumberInput are found but editSourceBtn is not, the block exits with
    // id set to R.id.editSourceBtn and the eleven remaining views are never searched.
    missingId: {
      id = R.id.drNumberContainer;
      // The generic result is cast to the declared type at assignment, so a view of another class
      // under this id throws ClassCastException here rather than returning null.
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

      id = R.id.inputTable;
      TableLayout inputTable = ViewBindings.findChildViewById(rootView, id);
      if (inputTable == null) {
        break missingId;
      }

      id = R.id.inventorySerialInput;
      EditText inventorySerialInput = ViewBindings.findChildViewById(rootView, id);
      if (inventorySerialInput == null) {
        break missingId;
      }

      id = R.id.itemList;
      ListView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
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

      id = R.id.searchBtn;
      LinearLayout searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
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

      // Runs only when all fourteen views were found.
      return new ActivityInventoryPlacementBoxBinding((ConstraintLayout) rootView,
          drNumberContainer, drNumberInput, editSourceBtn, homeHeaderFragment, inputTable,
          inventorySerialInput, itemList, loadingOverlay, locationSerialInput, resetBtn, searchBtn,
          sourceBanner, sourceValue, submitBtn);
    }
    // Converts the id to its full name, e.g. "com.zallenex.inventorymanagement:id/drNumberInput",
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names just the first absent view, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
