/*
 * Wraps the duplicate_item_dialogue layout so callers reach its image and title through typed
 * fields instead of repeated id lookups. Both inflate methods create the view tree and pass it to
 * bind, which finds each required child once and either returns a complete binding or throws.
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

public final class DuplicateItemDialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView duplicateImage;

  @NonNull
  public final TextView title;

  private DuplicateItemDialogueBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView duplicateImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.duplicateImage = duplicateImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuplicateItemDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so the caller must place it
    // somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuplicateItemDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false; the view is added
    // below only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.duplicate_item_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuplicateItemDialogueBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves the id of the first
    // missing view for the error message below.
    missingId: {
      id = R.id.duplicateImage;
      ImageView duplicateImage = ViewBindings.findChildViewById(rootView, id);
      if (duplicateImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast expects the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new DuplicateItemDialogueBinding((LinearLayout) rootView, duplicateImage, title);
    }
    // Turns the numeric id into its resource name so the exception names the absent view, for
    // example the title id when the layout lacks it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
