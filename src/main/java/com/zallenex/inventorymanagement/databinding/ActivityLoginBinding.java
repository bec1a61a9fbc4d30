/*
 * Maps the activity_login layout onto typed fields. inflate builds the tree, bind fetches ten
 * required children by id, and the private constructor stores them beside the FrameLayout root.
 * Both inflate overloads end in bind, so a returned instance never holds a null view. A missing
 * view instead ends in a NullPointerException that names its resource.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorNotice;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final ProgressBar loginProgress;

  /**
   * Typed as plain View, so the layout may use any widget class under this id.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final EditText password;

  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final CheckBox rememberMeCheckBox;

  /**
   * Bound from R.id.txt_app_version, the only field here whose name differs from the spelling of
   * its id.
   */
  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final EditText username;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView errorNotice,
      @NonNull Button loginBtn, @NonNull ImageView loginLogo, @NonNull ProgressBar loginProgress,
      @NonNull View overlay, @NonNull EditText password, @NonNull ProgressBar progressDialog,
      @NonNull CheckBox rememberMeCheckBox, @NonNull TextView txtAppVersion,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.errorNotice = errorNotice;
    this.loginBtn = loginBtn;
    this.loginLogo = loginLogo;
    this.loginProgress = loginProgress;
    this.overlay = overlay;
    this.password = password;
    this.progressDialog = progressDialog;
    this.rememberMeCheckBox = rememberMeCheckBox;
    this.txtAppVersion = txtAppVersion;
    this.username = username;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent generate layout params for the
    // root, yet the root itself is returned. Attachment, when asked for, happens in the addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing breaks out with its id.
    int id;
    // A failed lookup breaks out with id set to the failing view, skipping the return. Order
    // decides the message: if errorNotice and username are both missing, only errorNotice is
    // named.
    missingId: {
      id = R.id.errorNotice;
      TextView errorNotice = ViewBindings.findChildViewById(rootView, id);
      if (errorNotice == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginLogo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.loginProgress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progressDialog;
      ProgressBar progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.rememberMeCheckBox;
      CheckBox rememberMeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberMeCheckBox == null) {
        break missingId;
      }

      id = R.id.txt_app_version;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout; any other root throws ClassCastException here
      // instead of the missing-view error.
      return new ActivityLoginBinding((FrameLayout) rootView, errorNotice, loginBtn, loginLogo,
          loginProgress, overlay, password, progressDialog, rememberMeCheckBox, txtAppVersion,
          username);
    }
    // The resource name, not the raw int, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
