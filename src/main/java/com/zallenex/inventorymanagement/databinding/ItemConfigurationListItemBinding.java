/*
 * Binds the item_configuration_list_item row, a ConstraintLayout with a single configTitle text
 * view. bind either finds that view and returns the binding or throws naming its id.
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

public final class ItemConfigurationListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView configTitle;

  private ItemConfigurationListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView configTitle) {
    this.rootView = rootView;
    this.configTitle = configTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigurationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach, so the root is returned
    // unplaced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigurationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives correct layout params without adding the view;
    // the conditional addView attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_configuration_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigurationListItemBinding bind(@NonNull View rootView) {
    int id;
    // configTitle is the only child this block looks up, so it is the only id that can reach the
    // error below.
    missingId: {
      id = R.id.configTitle;
      TextView configTitle = ViewBindings.findChildViewById(rootView, id);
      if (configTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast.
      return new ItemConfigurationListItemBinding((ConstraintLayout) rootView, configTitle);
    }
    // Converts configTitle's id to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
