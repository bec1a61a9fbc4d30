/*
 * Holds typed references to the box label verification screen: three EditText inputs, a header
 * container, a reset button, a progress bar and a verification list, all under a ConstraintLayout
 * root. The inflate overloads create the view tree and pass its root to bind, and bind can also
 * wrap a root inflated by other means. Construction succeeds only after bind has found all seven
 * children by id, so no field is ever null. A missing child ends in a NullPointerException that
 * names it.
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

public final class ActivityVerifyBoxLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText appointmentIdInput;

  @NonNull
  public final EditText fbaLabelInput;

  @NonNull
  public final FrameLayout homeHeaderFragment;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final ProgressBar resultProgress;

  @NonNull
  public final EditText shippingMarkInput;

  @NonNull
  public final ListView verificationList;

  private ActivityVerifyBoxLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText appointmentIdInput, @NonNull EditText fbaLabelInput,
      @NonNull FrameLayout homeHeaderFragment, @NonNull Button resetBtn,
      @NonNull ProgressBar resultProgress, @NonNull EditText shippingMarkInput,
      @NonNull ListView verificationList) {
    this.rootView = rootView;
    this.appointmentIdInput = appointmentIdInput;
    this.fbaLabelInput = fbaLabelInput;
    this.homeHeaderFragment = homeHeaderFragment;
    this.resetBtn = resetBtn;
    this.resultProgress = resultProgress;
    this.shippingMarkInput = shippingMarkInput;
    this.verificationList = verificationList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBoxLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root comes back detached, ready for the caller to
    // install.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBoxLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so root is always the layout's own top view, the
    // one bind requires. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_verify_box_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBoxLabelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, appointmentIdInput first and verificationList last, and the
    // first null result breaks out with id pointing at it.
    missingId: {
      id = R.id.appointmentIdInput;
      EditText appointmentIdInput = ViewBindings.findChildViewById(rootView, id);
      if (appointmentIdInput == null) {
        break missingId;
      }

      id = R.id.fbaLabelInput;
      EditText fbaLabelInput = ViewBindings.findChildViewById(rootView, id);
      if (fbaLabelInput == null) {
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

      id = R.id.verificationList;
      ListView verificationList = ViewBindings.findChildViewById(rootView, id);
      if (verificationList == null) {
        break missingId;
      }

      return new ActivityVerifyBoxLabelBinding((ConstraintLayout) rootView, appointmentIdInput,
          fbaLabelInput, homeHeaderFragment, resetBtn, resultProgress, shippingMarkInput,
          verificationList);
    }
    // Example: if the first three lookups succeed and resetBtn is absent, id equals R.id.resetBtn
    // and the message reads the fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
