/*
 * Binds the incorrect_item_dialogue layout, exposing a cross image and a title under a
 * LinearLayout root. bind checks both children in sequence and throws on the first one that is
 * absent, so a binding that is returned always has both fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class IncorrectItemDialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossImage;

  @NonNull
  public final TextView title;

  private IncorrectItemDialogueBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView crossImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.crossImage = crossImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncorrectItemDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncorrectItemDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params; adding happens on the next
    // lines, and attachToParent true with a null parent would fail there.
    View root = inflater.inflate(R.layout.incorrect_item_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncorrectItemDialogueBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so leaving the block early keeps the id of the child that
    // was missing.
    missingId: {
      id = R.id.crossImage;
      ImageView crossImage = ViewBindings.findChildViewById(rootView, id);
      if (crossImage == null) {
        break missingId;
      }

      // The title id is looked up the same way as in the duplicate-item dialogue binding, so code
      // that works with either dialogue can reach its title through a field of the same name.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Root must be a LinearLayout for this cast to succeed.
      return new IncorrectItemDialogueBinding((LinearLayout) rootView, crossImage, title);
    }
    // The resource name makes the failure readable, for example naming crossImage when the layout
    // lacks it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
