/*
 * Binds the dialog_verify_container_item_summary layout: a LinearLayout root with close and submit
 * buttons, a TableLayout named skuTable, a note TextView and a plain submitDialogView. Both
 * inflate overloads route through bind. bind resolves the five children in declaration order and
 * throws on the first absent one. A returned binding therefore has all five final fields non-null.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class DialogVerifyContainerItemSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeDialogButton;

  @NonNull
  public final TableLayout skuTable;

  @NonNull
  public final TextView skuWiseNote;

  @NonNull
  public final Button submitDialogButton;

  /**
   * Declared as View, so its lookup accepts any view type under this ID.
   */
  @NonNull
  public final View submitDialogView;

  /**
   * Private; bind is the only caller, and it passes views it has already found to be non-null.
   */
  private DialogVerifyContainerItemSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeDialogButton, @NonNull TableLayout skuTable,
      @NonNull TextView skuWiseNote, @NonNull Button submitDialogButton,
      @NonNull View submitDialogView) {
    this.rootView = rootView;
    this.closeDialogButton = closeDialogButton;
    this.skuTable = skuTable;
    this.skuWiseNote = skuWiseNote;
    this.submitDialogButton = submitDialogButton;
    this.submitDialogView = submitDialogView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyContainerItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyContainerItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root that bind
    // expects. addView attaches it only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_verify_container_item_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyContainerItemSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block funnels all five null checks into one throw, with each break leaving id at
    // the ID just searched. For example, if skuWiseNote is absent, the lookups for
    // closeDialogButton and skuTable pass, then the exception names skuWiseNote without the last
    // two being tried.
    missingId: {
      id = R.id.closeDialogButton;
      Button closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.skuTable;
      TableLayout skuTable = ViewBindings.findChildViewById(rootView, id);
      if (skuTable == null) {
        break missingId;
      }

      id = R.id.skuWiseNote;
      TextView skuWiseNote = ViewBindings.findChildViewById(rootView, id);
      if (skuWiseNote == null) {
        break missingId;
      }

      id = R.id.submitDialogButton;
      Button submitDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (submitDialogButton == null) {
        break missingId;
      }

      id = R.id.submitDialogView;
      View submitDialogView = ViewBindings.findChildViewById(rootView, id);
      if (submitDialogView == null) {
        break missingId;
      }

      return new DialogVerifyContainerItemSummaryBinding((LinearLayout) rootView, closeDialogButton,
          skuTable, skuWiseNote, submitDialogButton, submitDialogView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
