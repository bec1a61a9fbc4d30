/*
 * Gives the product lookup screen typed references to its widgets, including a main field that is
 * the root itself rather than a child. The inflate overloads inflate the layout and hand the root
 * to bind, which can also be called directly. bind finds each child id in order, captures main by
 * casting the root partway through, and constructs the binding only when every lookup succeeds.
 * Otherwise it throws with the full name of the first id it could not find.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class ActivityProductLookupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnProductLookupReset;

  @NonNull
  public final FrameLayout homeHeaderFragment;

  /**
   * The same object as rootView, so main and getRoot() return one view. Changes made through
   * either one affect the other.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ListView productListView;

  @NonNull
  public final EditText productSerialInput;

  @NonNull
  public final ProgressBar resultProgress;

  @NonNull
  public final TextView titleLookupProduct;

  /**
   * Private, so bind is the only caller. bind passes the root twice, once as rootView and once as
   * main.
   */
  private ActivityProductLookupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnProductLookupReset, @NonNull FrameLayout homeHeaderFragment,
      @NonNull ConstraintLayout main, @NonNull ListView productListView,
      @NonNull EditText productSerialInput, @NonNull ProgressBar resultProgress,
      @NonNull TextView titleLookupProduct) {
    this.rootView = rootView;
    this.btnProductLookupReset = btnProductLookupReset;
    this.homeHeaderFragment = homeHeaderFragment;
    this.main = main;
    this.productListView = productListView;
    this.productSerialInput = productSerialInput;
    this.resultProgress = resultProgress;
    this.titleLookupProduct = titleLookupProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductLookupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new root, not the parent, comes back. A null parent leaves
    // the root's layout_* attributes unapplied.
    View root = inflater.inflate(R.layout.activity_product_lookup, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductLookupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // id is assigned before each search and left unchanged by the failing one, so the break
    // reports the first absent id. For example, R.id.productListView when both
    // btnProductLookupReset and homeHeaderFragment are found.
    missingId: {
      id = R.id.btnProductLookupReset;
      Button btnProductLookupReset = ViewBindings.findChildViewById(rootView, id);
      if (btnProductLookupReset == null) {
        break missingId;
      }

      id = R.id.homeHeaderFragment;
      FrameLayout homeHeaderFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderFragment == null) {
        break missingId;
      }

      // main is taken by casting rather than looked up, because it is the root itself. The cast
      // sits between lookups, so if the two earlier ids exist and the root is not a
      // ConstraintLayout, this line throws ClassCastException before the later ids are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.productListView;
      ListView productListView = ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.productSerialInput;
      EditText productSerialInput = ViewBindings.findChildViewById(rootView, id);
      if (productSerialInput == null) {
        break missingId;
      }

      id = R.id.resultProgress;
      ProgressBar resultProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultProgress == null) {
        break missingId;
      }

      id = R.id.titleLookupProduct;
      TextView titleLookupProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleLookupProduct == null) {
        break missingId;
      }

      // The constructor receives the root as rootView and again as main, both the same
      // ConstraintLayout instance.
      return new ActivityProductLookupBinding((ConstraintLayout) rootView, btnProductLookupReset,
          homeHeaderFragment, main, productListView, productSerialInput, resultProgress,
          titleLookupProduct);
    }
    // Converts the stored id into its full resource name for the message. An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
