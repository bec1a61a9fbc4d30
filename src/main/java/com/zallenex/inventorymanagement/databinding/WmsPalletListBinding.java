/*
 * Gives typed access to the views of a pallet summary layout: a ListView of items, five text views
 * for pallet details and a LinearLayout container, all under a ConstraintLayout root. The two
 * inflate overloads build the layout from resources and pass its root to bind. A caller holding a
 * view that was inflated elsewhere can call bind directly. bind resolves each child in a fixed
 * order and either returns a fully populated binding or throws naming the first ID it could not
 * find, so every public field is non-null once an instance exists.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class WmsPalletListBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot exposes it as a ConstraintLayout so callers can attach it or pass
   * it to setContentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Item rows for the pallet are shown here; the binding only holds the reference, and filling it
   * with an adapter is left to the caller.
   */
  @NonNull
  public final ListView itemsList;

  @NonNull
  public final TextView palletInfoCreatedBy;

  @NonNull
  public final TextView palletInfoCreatedDateTime;

  @NonNull
  public final TextView palletInfoRegion;

  @NonNull
  public final TextView palletInfoSerial;

  @NonNull
  public final TextView palletInfoTotalQuantity;

  /**
   * Container view resolved like the others; a missing resultsContainer ID fails the whole bind
   * even though it is looked up last.
   */
  @NonNull
  public final LinearLayout resultsContainer;

  private WmsPalletListBinding(@NonNull ConstraintLayout rootView, @NonNull ListView itemsList,
      @NonNull TextView palletInfoCreatedBy, @NonNull TextView palletInfoCreatedDateTime,
      @NonNull TextView palletInfoRegion, @NonNull TextView palletInfoSerial,
      @NonNull TextView palletInfoTotalQuantity, @NonNull LinearLayout resultsContainer) {
    this.rootView = rootView;
    this.itemsList = itemsList;
    this.palletInfoCreatedBy = palletInfoCreatedBy;
    this.palletInfoCreatedDateTime = palletInfoCreatedDateTime;
    this.palletInfoRegion = palletInfoRegion;
    this.palletInfoSerial = palletInfoSerial;
    this.palletInfoTotalQuantity = palletInfoTotalQuantity;
    this.resultsContainer = resultsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsPalletListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's own layout_* attributes have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsPalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is fixed to false so that
    // attachment happens in one place, and the inflater returns the layout root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.wms_pallet_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent is dereferenced, so a caller asking to attach must
      // pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsPalletListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup searches only the descendants of rootView; id is updated before the search so
      // a break leaves it holding the failing ID.
      id = R.id.itemsList;
      ListView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.palletInfoCreatedBy;
      TextView palletInfoCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (palletInfoCreatedBy == null) {
        break missingId;
      }

      id = R.id.palletInfoCreatedDateTime;
      TextView palletInfoCreatedDateTime = ViewBindings.findChildViewById(rootView, id);
      if (palletInfoCreatedDateTime == null) {
        break missingId;
      }

      id = R.id.palletInfoRegion;
      TextView palletInfoRegion = ViewBindings.findChildViewById(rootView, id);
      if (palletInfoRegion == null) {
        break missingId;
      }

      id = R.id.palletInfoSerial;
      TextView palletInfoSerial = ViewBindings.findChildViewById(rootView, id);
      if (palletInfoSerial == null) {
        break missingId;
      }

      id = R.id.palletInfoTotalQuantity;
      TextView palletInfoTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (palletInfoTotalQuantity == null) {
        break missingId;
      }

      id = R.id.resultsContainer;
      LinearLayout resultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultsContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the cast fails with
      // ClassCastException if rootView is not a ConstraintLayout.
      return new WmsPalletListBinding((ConstraintLayout) rootView, itemsList, palletInfoCreatedBy,
          palletInfoCreatedDateTime, palletInfoRegion, palletInfoSerial, palletInfoTotalQuantity,
          resultsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its full name, e.g. a missing resultsContainer is
    // reported with its resource name rather than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
