/*
 * Gives the parcel tracker screen typed references to its ten child views under a LinearLayout
 * root. Callers get an instance from an inflate overload, which inflates the layout and delegates,
 * or by passing an existing root to bind. bind checks every id in a fixed order before calling the
 * private constructor, and fails with the name of the first absent id otherwise. One field uses
 * ScannerEditText from the app's own adapters package, so this class depends on that type's
 * presence in the layout.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.parcel_tracker.ScannerEditText;

public final class ActivityParcelTrackerBinding implements ViewBinding {
  /**
   * Root typed as LinearLayout, unlike the ConstraintLayout roots of the sibling screens, because
   * bind casts to this class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClearAll;

  @NonNull
  public final Button btnComplete;

  /**
   * The layout must declare this id as a ScannerEditText or a subclass. A plain EditText under the
   * same id would fail the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final ScannerEditText etTrackingId;

  @NonNull
  public final FrameLayout homeHeaderFragment;

  @NonNull
  public final ProgressBar resultProgress;

  @NonNull
  public final RecyclerView rvPallets;

  @NonNull
  public final Spinner spinnerContainer;

  @NonNull
  public final Spinner spinnerPallet;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPalletSectionTitle;

  /**
   * Private, so bind is the only way to build an instance, and it passes only non-null views.
   */
  private ActivityParcelTrackerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClearAll, @NonNull Button btnComplete,
      @NonNull ScannerEditText etTrackingId, @NonNull FrameLayout homeHeaderFragment,
      @NonNull ProgressBar resultProgress, @NonNull RecyclerView rvPallets,
      @NonNull Spinner spinnerContainer, @NonNull Spinner spinnerPallet, @NonNull TextView tvHeader,
      @NonNull TextView tvPalletSectionTitle) {
    this.rootView = rootView;
    this.btnClearAll = btnClearAll;
    this.btnComplete = btnComplete;
    this.etTrackingId = etTrackingId;
    this.homeHeaderFragment = homeHeaderFragment;
    this.resultProgress = resultProgress;
    this.rvPallets = rvPallets;
    this.spinnerContainer = spinnerContainer;
    this.spinnerPallet = spinnerPallet;
    this.tvHeader = tvHeader;
    this.tvPalletSectionTitle = tvPalletSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParcelTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the XML root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParcelTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the new root and not the parent. A
    // non-null parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_parcel_tracker, parent, false);
    // Attaching happens here by hand. attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParcelTrackerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // id is updated before each lookup and kept when a lookup returns null. After the break it
    // therefore names the first missing view in the order btnClearAll through
    // tvPalletSectionTitle, for example R.id.spinnerPallet when every earlier view is found.
    missingId: {
      id = R.id.btnClearAll;
      ImageButton btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.etTrackingId;
      ScannerEditText etTrackingId = ViewBindings.findChildViewById(rootView, id);
      if (etTrackingId == null) {
        break missingId;
      }

      id = R.id.homeHeaderFragment;
      FrameLayout homeHeaderFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderFragment == null) {
        break missingId;
      }

      id = R.id.resultProgress;
      ProgressBar resultProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultProgress == null) {
        break missingId;
      }

      id = R.id.rvPallets;
      RecyclerView rvPallets = ViewBindings.findChildViewById(rootView, id);
      if (rvPallets == null) {
        break missingId;
      }

      id = R.id.spinnerContainer;
      Spinner spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.spinnerPallet;
      Spinner spinnerPallet = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPallet == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPalletSectionTitle;
      TextView tvPalletSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPalletSectionTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. Casting the root throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityParcelTrackerBinding((LinearLayout) rootView, btnClearAll, btnComplete,
          etTrackingId, homeHeaderFragment, resultProgress, rvPallets, spinnerContainer,
          spinnerPallet, tvHeader, tvPalletSectionTitle);
    }
    // Builds the error text from the id's full resource name. An unknown id would raise
    // Resources.NotFoundException from getResourceName before the intended exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
