/*
 * Binds the dialog_gin_action layout, a ConstraintLayout root with the buttons btnCreateGIN and
 * btnWaterIntakeLogs, into final fields. Callers use either inflate overload, both of which
 * delegate to bind, or call bind on a view they already hold. The result gives direct access to
 * the buttons without repeated findViewById calls.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class DialogGinActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateGIN;

  @NonNull
  public final Button btnWaterIntakeLogs;

  private DialogGinActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateGIN, @NonNull Button btnWaterIntakeLogs) {
    this.rootView = rootView;
    this.btnCreateGIN = btnCreateGIN;
    this.btnWaterIntakeLogs = btnWaterIntakeLogs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGinActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into
    // LayoutParams, so the container that later receives getRoot() decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGinActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gin_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGinActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btnCreateGIN is absent, the block exits before btnWaterIntakeLogs is looked up, so only
    // the first absent ID is ever reported.
    missingId: {
      id = R.id.btnCreateGIN;
      Button btnCreateGIN = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateGIN == null) {
        break missingId;
      }

      id = R.id.btnWaterIntakeLogs;
      Button btnWaterIntakeLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnWaterIntakeLogs == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException for any root type other than ConstraintLayout.
      return new DialogGinActionBinding((ConstraintLayout) rootView, btnCreateGIN,
          btnWaterIntakeLogs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
