/*
 * Binds the seven child views of the verify_packing_list_item_list_view layout to final public
 * fields: a check icon, two row containers (headerRow and contentRow), and four text views for
 * expected and scanned headers and box IDs. The inflate methods build the tree with the inflater's
 * attach flag off, add it to the parent only when asked, then delegate to bind. bind checks the
 * seven IDs in a fixed order and constructs the binding only when all are present. Callers update
 * the text views and icon through the fields, and getRoot returns the ConstraintLayout that holds
 * them.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class VerifyPackingListItemListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  /**
   * contentRow and headerRow are typed as LinearLayout. Whatever view carries these IDs must be a
   * LinearLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout contentRow;

  @NonNull
  public final TextView expectedBoxId;

  @NonNull
  public final TextView expectedHeader;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final TextView scannedBoxId;

  @NonNull
  public final TextView scannedHeader;

  private VerifyPackingListItemListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIcon, @NonNull LinearLayout contentRow,
      @NonNull TextView expectedBoxId, @NonNull TextView expectedHeader,
      @NonNull LinearLayout headerRow, @NonNull TextView scannedBoxId,
      @NonNull TextView scannedHeader) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.contentRow = contentRow;
    this.expectedBoxId = expectedBoxId;
    this.expectedHeader = expectedHeader;
    this.headerRow = headerRow;
    this.scannedBoxId = scannedBoxId;
    this.scannedHeader = scannedHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyPackingListItemListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters come only from the layout file itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyPackingListItemListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that bind always receives the inflated root rather than the parent
    // the inflater would otherwise return.
    View root = inflater.inflate(R.layout.verify_packing_list_item_list_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyPackingListItemListViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The checks run from checkIcon to scannedHeader. If headerRow is the only view absent, the
    // first four succeed, id becomes R.id.headerRow, and scannedBoxId and scannedHeader are never
    // searched.
    missingId: {
      id = R.id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.contentRow;
      LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = R.id.expectedBoxId;
      TextView expectedBoxId = ViewBindings.findChildViewById(rootView, id);
      if (expectedBoxId == null) {
        break missingId;
      }

      id = R.id.expectedHeader;
      TextView expectedHeader = ViewBindings.findChildViewById(rootView, id);
      if (expectedHeader == null) {
        break missingId;
      }

      id = R.id.headerRow;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.scannedBoxId;
      TextView scannedBoxId = ViewBindings.findChildViewById(rootView, id);
      if (scannedBoxId == null) {
        break missingId;
      }

      id = R.id.scannedHeader;
      TextView scannedHeader = ViewBindings.findChildViewById(rootView, id);
      if (scannedHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all seven lookups succeed.
      return new VerifyPackingListItemListViewBinding((ConstraintLayout) rootView, checkIcon,
          contentRow, expectedBoxId, expectedHeader, headerRow, scannedBoxId, scannedHeader);
    }
    // Only a break reaches this line, so id is the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
