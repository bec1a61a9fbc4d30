/*
 * Binds the dialog_packing_list_type layout: a ConstraintLayout root with buttons to create and to
 * verify a packing list. Callers get an instance from one of the inflate overloads, which delegate
 * to bind, or from bind on an existing view. getRoot() then gives the view to display, and the two
 * fields give the buttons.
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

public final class DialogPackingListTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreatePackingList;

  @NonNull
  public final Button btnVerifyPackingList;

  /**
   * Private, so that bind, after checking every lookup, is the only way to build an instance.
   */
  private DialogPackingListTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreatePackingList, @NonNull Button btnVerifyPackingList) {
    this.rootView = rootView;
    this.btnCreatePackingList = btnCreatePackingList;
    this.btnVerifyPackingList = btnVerifyPackingList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPackingListTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPackingListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload reaches here with a null parent, so the root comes back unattached
    // and without parent-derived LayoutParams.
    View root = inflater.inflate(R.layout.dialog_packing_list_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPackingListTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btnCreatePackingList is resolved first, and btnVerifyPackingList is looked up only if it
    // exists. The first null stops the block.
    missingId: {
      id = R.id.btnCreatePackingList;
      Button btnCreatePackingList = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePackingList == null) {
        break missingId;
      }

      id = R.id.btnVerifyPackingList;
      Button btnVerifyPackingList = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyPackingList == null) {
        break missingId;
      }

      return new DialogPackingListTypeBinding((ConstraintLayout) rootView, btnCreatePackingList,
          btnVerifyPackingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
