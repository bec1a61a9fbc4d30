/*
 * Binds the item_image layout: a LinearLayout holding a delete button, a document type title and
 * an image view. Inflation passes through bind, which resolves the three children in order and
 * either returns a binding with every field non-null or throws naming the first missing id.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView docTypeTitle;

  @NonNull
  public final ImageView imageView;

  private ItemImageBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull TextView docTypeTitle, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.docTypeTitle = docTypeTitle;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only because attachToRoot is false; the addView below
    // attaches only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go button, title, image; id is set before each, so a layout missing both
    // docTypeTitle and imageView reports docTypeTitle.
    missingId: {
      id = R.id.btnDelete;
      // The view found for btnDelete is assigned to a Button, so a view with this id of another
      // type would fail at this assignment.
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.docTypeTitle;
      TextView docTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (docTypeTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type fails the cast.
      return new ItemImageBinding((LinearLayout) rootView, btnDelete, docTypeTitle, imageView);
    }
    // The failed id's resource name is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
