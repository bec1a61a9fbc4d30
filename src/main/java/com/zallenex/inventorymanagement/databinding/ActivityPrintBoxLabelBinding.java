/*
 * Gives the box label printing screen typed access to its two child views, the test print Button
 * and the FrameLayout header container, under a ConstraintLayout root. Both inflate overloads
 * inflate the layout and delegate to bind. bind checks both ids before building the immutable
 * binding and throws with the missing id's name otherwise.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class ActivityPrintBoxLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTestPrint;

  @NonNull
  public final FrameLayout homeHeaderFragment;

  /**
   * Called only from bind, after both views and the root are known to be non-null.
   */
  private ActivityPrintBoxLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTestPrint, @NonNull FrameLayout homeHeaderFragment) {
    this.rootView = rootView;
    this.btnTestPrint = btnTestPrint;
    this.homeHeaderFragment = homeHeaderFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintBoxLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintBoxLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root itself. Attaching with a null parent
    // throws on the next step.
    View root = inflater.inflate(R.layout.activity_print_box_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintBoxLabelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // id is set before each lookup, so a break reports btnTestPrint if it is absent, and
    // homeHeaderFragment only when btnTestPrint was found.
    missingId: {
      id = R.id.btnTestPrint;
      Button btnTestPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnTestPrint == null) {
        break missingId;
      }

      id = R.id.homeHeaderFragment;
      FrameLayout homeHeaderFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderFragment == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or the cast throws ClassCastException.
      return new ActivityPrintBoxLabelBinding((ConstraintLayout) rootView, btnTestPrint,
          homeHeaderFragment);
    }
    // Resolves the id to its full resource name for the message. An id unknown to these resources
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
