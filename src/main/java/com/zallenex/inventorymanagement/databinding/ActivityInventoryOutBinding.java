/*
 * Holds typed references to the root ConstraintLayout and fifteen child views of the
 * activity_inventory_out layout, so callers do not have to look views up by id again and again.
 * Either inflate overload builds the view tree from that layout and passes its root to bind. bind
 * looks up each child by id in a fixed order and calls the private constructor only when all of
 * them are found; otherwise it throws. Because instances come only from bind, every field of an
 * instance is non-null and lies inside the tree that getRoot returns.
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
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class ActivityInventoryOutBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view is final and set once in the constructor, so a reader never sees null: bind
   * throws before construction if any view is absent.
   */
  @NonNull
  public final TableLayout boxTable;

  @NonNull
  public final ImageView editReasonBtn;

  @NonNull
  public final FrameLayout homeHeaderFragment;

  @NonNull
  public final LinearLayout inventoryTypeContainer;

  @NonNull
  public final Spinner inventoryTypeSpinner;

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

  @NonNull
  public final LinearLayout reasonBanner;

  @NonNull
  public final TextView reasonValue;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final Button submitBtn;

  /**
   * Private so that the only way to get an instance is through bind, which has already checked
   * every argument; the constructor only stores references.
   */
  private ActivityInventoryOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableLayout boxTable, @NonNull ImageView editReasonBtn,
      @NonNull FrameLayout homeHeaderFragment, @NonNull LinearLayout inventoryTypeContainer,
      @NonNull Spinner inventoryTypeSpinner, @NonNull FrameLayout loadingOverlay,
      @NonNull EditText locationSerialInput, @NonNull LinearLayout optionalFieldContainer,
      @NonNull EditText optionalFieldInput, @NonNull TextView optionalFieldLabel,
      @NonNull LinearLayout reasonBanner, @NonNull TextView reasonValue, @NonNull Button resetBtn,
      @NonNull SearchView searchBar, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.boxTable = boxTable;
    this.editReasonBtn = editReasonBtn;
    this.homeHeaderFragment = homeHeaderFragment;
    this.inventoryTypeContainer = inventoryTypeContainer;
    this.inventoryTypeSpinner = inventoryTypeSpinner;
    this.loadingOverlay = loadingOverlay;
    this.locationSerialInput = locationSerialInput;
    this.optionalFieldContainer = optionalFieldContainer;
    this.optionalFieldInput = optionalFieldInput;
    this.optionalFieldLabel = optionalFieldLabel;
    this.reasonBanner = reasonBanner;
    this.reasonValue = reasonValue;
    this.resetBtn = resetBtn;
    this.searchBar = searchBar;
    this.submitBtn = submitBtn;
  }

  /**
   * The declared return type narrows ViewBinding's View to ConstraintLayout, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container from which to build layout params for the
   * root.
   */
  @NonNull
  public static ActivityInventoryOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityInventoryOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so LayoutInflater can build layout params for it without
    // attaching. Attaching here instead would make inflate return the parent, and bind would then
    // receive the parent rather than the layout's root.
    View root = inflater.inflate(R.layout.activity_inventory_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityInventoryOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so an early exit leaves id holding the missing view's
    // id. For example, if boxTable is found but editReasonBtn is not, the block exits with id
    // equal to R.id.editReasonBtn, and the thirteen later lookups never run.
    missingId: {
      id = R.id.boxTable;
      // Returns null when no view below rootView has this id, which triggers the early exit.
      TableLayout boxTable = ViewBindings.findChildViewById(rootView, id);
      if (boxTable == null) {
        break missingId;
      }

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

      id = R.id.inventoryTypeContainer;
      LinearLayout inventoryTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (inventoryTypeContainer == null) {
        break missingId;
      }

      id = R.id.inventoryTypeSpinner;
      Spinner inventoryTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (inventoryTypeSpinner == null) {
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

      // Reached only after all fifteen lookups have returned non-null views.
      return new ActivityInventoryOutBinding((ConstraintLayout) rootView, boxTable, editReasonBtn,
          homeHeaderFragment, inventoryTypeContainer, inventoryTypeSpinner, loadingOverlay,
          locationSerialInput, optionalFieldContainer, optionalFieldInput, optionalFieldLabel,
          reasonBanner, reasonValue, resetBtn, searchBar, submitBtn);
    }
    // The full resource name, such as "com.zallenex.inventorymanagement:id/boxTable", tells which
    // view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
