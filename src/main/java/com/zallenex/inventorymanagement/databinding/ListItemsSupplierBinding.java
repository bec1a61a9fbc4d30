/*
 * Wraps the list_items_supplier layout, whose root is itself the only TextView, so rootView and
 * itemText are one object. inflate creates the view and passes it to bind, which casts the root
 * and performs no child lookups.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallenex.inventorymanagement.R;

public final class ListItemsSupplierBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemText;

  private ListItemsSupplierBinding(@NonNull TextView rootView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemsSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemsSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only lends layout params; addView below attaches
    // the view, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.list_items_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemsSupplierBinding bind(@NonNull View rootView) {
    // Runs even though the parameter is marked @NonNull, because that annotation is not checked at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same cast is repeated for rootView below; a root of another type fails here with
    // ClassCastException.
    TextView itemText = (TextView) rootView;

    return new ListItemsSupplierBinding((TextView) rootView, itemText);
  }
}
