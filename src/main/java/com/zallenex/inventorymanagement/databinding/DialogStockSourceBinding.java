/*
 * Binds the dialog_stock_source layout: a LinearLayout root with two buttons, one for another
 * warehouse and one for production as the stock source. Either inflate overload inflates and then
 * calls bind, and bind may also be called on a view the caller already inflated. On every path the
 * binding is built only after both buttons are found.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class DialogStockSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSourceOtherWarehouse;

  @NonNull
  public final Button btnSourceProduction;

  private DialogStockSourceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSourceOtherWarehouse, @NonNull Button btnSourceProduction) {
    this.rootView = rootView;
    this.btnSourceOtherWarehouse = btnSourceOtherWarehouse;
    this.btnSourceProduction = btnSourceProduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStockSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached; a dialog or container must receive getRoot() before the
    // buttons are shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_stock_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStockSourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id set to the failed ID, so the resource name below identifies
    // which button the layout lacks.
    missingId: {
      id = R.id.btnSourceOtherWarehouse;
      Button btnSourceOtherWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (btnSourceOtherWarehouse == null) {
        break missingId;
      }

      id = R.id.btnSourceProduction;
      Button btnSourceProduction = ViewBindings.findChildViewById(rootView, id);
      if (btnSourceProduction == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, for example when a view from
      // a different layout is passed to bind.
      return new DialogStockSourceBinding((LinearLayout) rootView, btnSourceOtherWarehouse,
          btnSourceProduction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
