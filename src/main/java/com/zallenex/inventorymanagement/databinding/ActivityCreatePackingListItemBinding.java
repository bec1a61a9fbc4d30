/*
 * Gives typed access to the views of the activity_create_packing_list_item layout. Both inflate
 * methods build the view tree and then hand it to bind, and bind can also be called on a tree that
 * already exists. bind looks up nine required children by resource id in a fixed order. It either
 * passes them all to the private constructor or throws on the first one it cannot find, so every
 * public field of an instance refers to a view inside the tree that getRoot returns.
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

public final class ActivityCreatePackingListItemBinding implements ViewBinding {
  /**
   * Top view of the layout; it stays private and is reached only through getRoot.
   */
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

  /**
   * Despite the name this is a MaterialAutoCompleteTextView, not a Spinner, so callers must use
   * text-view and adapter methods on it.
   */
  @NonNull
  public final MaterialAutoCompleteTextView userMarketplaceSpinner;

  @NonNull
  public final ListView verificationList;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityCreatePackingListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView containerAutoComplete,
      @NonNull FloatingActionButton deleteBoxFab, @NonNull FrameLayout homeHeaderFragment,
      @NonNull Button resetBtn, @NonNull ProgressBar resultProgress,
      @NonNull EditText shippingMarkInput, @NonNull Button summaryBtn,
      @NonNull MaterialAutoCompleteTextView userMarketplaceSpinner,
      @NonNull ListView verificationList) {
    this.rootView = rootView;
    this.containerAutoComplete = containerAutoComplete;
    this.deleteBoxFab = deleteBoxFab;
    this.homeHeaderFragment = homeHeaderFragment;
    this.resetBtn = resetBtn;
    this.resultProgress = resultProgress;
    this.shippingMarkInput = shippingMarkInput;
    this.summaryBtn = summaryBtn;
    this.userMarketplaceSpinner = userMarketplaceSpinner;
    this.verificationList = verificationList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePackingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not turned into layout parameters, and
    // the view is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePackingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it; attach is always
    // false here, so attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_create_packing_list_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws a NullPointerException before
      // any binding takes place.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child view throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePackingListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so after any break id holds the first id that was
    // not found, and control drops to the throw below the block. For example, if resetBtn and
    // summaryBtn are both missing, only resetBtn is reported, because it is checked first.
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

      id = R.id.userMarketplaceSpinner;
      MaterialAutoCompleteTextView userMarketplaceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (userMarketplaceSpinner == null) {
        break missingId;
      }

      id = R.id.verificationList;
      ListView verificationList = ViewBindings.findChildViewById(rootView, id);
      if (verificationList == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeed. A root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new ActivityCreatePackingListItemBinding((ConstraintLayout) rootView,
          containerAutoComplete, deleteBoxFab, homeHeaderFragment, resetBtn, resultProgress,
          shippingMarkInput, summaryBtn, userMarketplaceSpinner, verificationList);
    }
    // The numeric ID becomes its full resource name for the message, e.g.
    // "com.zallenex.inventorymanagement:id/resetBtn".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
