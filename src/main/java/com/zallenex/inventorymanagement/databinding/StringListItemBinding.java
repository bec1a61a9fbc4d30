/*
 * Binds the string_list_item layout: a ConstraintLayout root holding one TextView, text1. inflate
 * creates the item and passes it to bind, which looks up text1 by ID and builds the instance. If
 * text1 is absent, bind throws NullPointerException naming that ID.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

/**
 * This file is a code behind for the string list item.
 */

public final class StringListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text1;

  private StringListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StringListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StringListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only lends layout params; addView below attaches
    // the item and throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.string_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StringListItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    // With a single lookup, a break always means text1 is missing, and the message ends in
    // id/text1.
    missingId: {
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The root cast comes after text1 is found, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new StringListItemBinding((ConstraintLayout) rootView, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
