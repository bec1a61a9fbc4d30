/*
 * Gives typed access to the fragment_header layout: a FrameLayout root holding home and settings
 * icons and a username text view. Either inflate method builds the view tree and hands it to bind.
 * bind looks up the three children in order and creates the binding only when all are present;
 * otherwise it throws, naming the first missing id.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class FragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView headerHomeIcon;

  @NonNull
  public final ImageView headerSettingsIcon;

  @NonNull
  public final TextView usernameTxt;

  private FragmentHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView headerHomeIcon, @NonNull ImageView headerSettingsIcon,
      @NonNull TextView usernameTxt) {
    this.rootView = rootView;
    this.headerHomeIcon = headerHomeIcon;
    this.headerSettingsIcon = headerSettingsIcon;
    this.usernameTxt = usernameTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, which leaves placing the returned root into a
    // container to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent here only shapes the layout params, and the explicit
    // addView below does the attaching when asked, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order home icon, settings icon, username; each one overwrites id first,
    // so a break carries the id of the view that was not found.
    missingId: {
      id = R.id.headerHomeIcon;
      ImageView headerHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerHomeIcon == null) {
        break missingId;
      }

      id = R.id.headerSettingsIcon;
      ImageView headerSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerSettingsIcon == null) {
        break missingId;
      }

      // The Java field usernameTxt comes from the layout id username_txt, so searches for the id
      // need the underscored form.
      id = R.id.username_txt;
      TextView usernameTxt = ViewBindings.findChildViewById(rootView, id);
      if (usernameTxt == null) {
        break missingId;
      }

      // Reached only with all three views non-null; the layout root must be a FrameLayout or the
      // cast throws.
      return new FragmentHeaderBinding((FrameLayout) rootView, headerHomeIcon, headerSettingsIcon,
          usernameTxt);
    }
    // Builds the message from the resource name, so a header layout that lacks headerSettingsIcon
    // reports that id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
