/*
 * Binds the activity_home layout: a FrameLayout root holding 25 required children, namely 17
 * buttons, 3 text views, a FrameLayout, a LinearLayout and 3 ConstraintLayout sections. The
 * inflate overloads build the tree, and bind, or a direct call to bind on an existing tree, checks
 * each child by id in a fixed order. If every child is present, all of them go to the private
 * constructor, and each public field then refers to a view under getRoot. If any child is absent,
 * the first missing id is reported in an exception and no instance is returned, so code holding a
 * binding can use every field without null checks.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, unlike the ConstraintLayout roots of the other bindings, so
   * getRoot is typed to match.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The seventeen btn fields are all plain Buttons; each is a distinct view looked up by its own
   * id in bind.
   */
  @NonNull
  public final Button btnClearLocation;

  @NonNull
  public final Button btnFloorLoadedFBAVerify;

  @NonNull
  public final Button btnGINCreate;

  @NonNull
  public final Button btnInventoryMovement;

  @NonNull
  public final Button btnInventoryOut;

  @NonNull
  public final Button btnInventoryPlacement;

  @NonNull
  public final Button btnLocationLookup;

  @NonNull
  public final Button btnModelLookup;

  @NonNull
  public final Button btnPalletCreate;

  @NonNull
  public final Button btnPalletLookup;

  @NonNull
  public final Button btnParcelTracker;

  @NonNull
  public final Button btnPlacementHistory;

  @NonNull
  public final Button btnVerifyBoxLabel;

  @NonNull
  public final Button btnVerifyPackingListItem;

  @NonNull
  public final Button btnVerifyShipStationLabel;

  @NonNull
  public final Button btnVerifyShippingMark;

  @NonNull
  public final Button btnVerifyVeeqoOrder;

  /**
   * Field names are camelCase while some layout ids are snake_case: this field comes from id
   * fbu_ware and invPlace from inv_place. Renaming an id in the layout changes which id bind looks
   * for.
   */
  @NonNull
  public final TextView fbuWare;

  @NonNull
  public final FrameLayout homeHeaderFragment;

  @NonNull
  public final TextView invPlace;

  @NonNull
  public final TextView palletHead;

  /**
   * Typed as LinearLayout, so the layout's progressOverlay element must be a LinearLayout or one
   * of its subclasses.
   */
  @NonNull
  public final LinearLayout progressOverlay;

  /**
   * The three section fields are ConstraintLayout containers that sit inside the root and are
   * bound like any other child.
   */
  @NonNull
  public final ConstraintLayout sectionFbu;

  @NonNull
  public final ConstraintLayout sectionInventory;

  @NonNull
  public final ConstraintLayout sectionPallet;

  /**
   * Twenty-six parameters, the root followed by the 25 children in declaration order. Most share
   * the Button type, so a change here must keep the order identical to the call in bind; a swap
   * would compile silently.
   */
  private ActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull Button btnClearLocation,
      @NonNull Button btnFloorLoadedFBAVerify, @NonNull Button btnGINCreate,
      @NonNull Button btnInventoryMovement, @NonNull Button btnInventoryOut,
      @NonNull Button btnInventoryPlacement, @NonNull Button btnLocationLookup,
      @NonNull Button btnModelLookup, @NonNull Button btnPalletCreate, @NonNull Button btnPalletLookup,
      @NonNull Button btnParcelTracker, @NonNull Button btnPlacementHistory,
      @NonNull Button btnVerifyBoxLabel, @NonNull Button btnVerifyPackingListItem,
      @NonNull Button btnVerifyShipStationLabel, @NonNull Button btnVerifyShippingMark,
      @NonNull Button btnVerifyVeeqoOrder, @NonNull TextView fbuWare,
      @NonNull FrameLayout homeHeaderFragment, @NonNull TextView invPlace,
      @NonNull TextView palletHead, @NonNull LinearLayout progressOverlay,
      @NonNull ConstraintLayout sectionFbu, @NonNull ConstraintLayout sectionInventory,
      @NonNull ConstraintLayout sectionPallet) {
    this.rootView = rootView;
    this.btnClearLocation = btnClearLocation;
    this.btnFloorLoadedFBAVerify = btnFloorLoadedFBAVerify;
    this.btnGINCreate = btnGINCreate;
    this.btnInventoryMovement = btnInventoryMovement;
    this.btnInventoryOut = btnInventoryOut;
    this.btnInventoryPlacement = btnInventoryPlacement;
    this.btnLocationLookup = btnLocationLookup;
    this.btnModelLookup = btnModelLookup;
    this.btnPalletCreate = btnPalletCreate;
    this.btnPalletLookup = btnPalletLookup;
    this.btnParcelTracker = btnParcelTracker;
    this.btnPlacementHistory = btnPlacementHistory;
    this.btnVerifyBoxLabel = btnVerifyBoxLabel;
    this.btnVerifyPackingListItem = btnVerifyPackingListItem;
    this.btnVerifyShipStationLabel = btnVerifyShipStationLabel;
    this.btnVerifyShippingMark = btnVerifyShippingMark;
    this.btnVerifyVeeqoOrder = btnVerifyVeeqoOrder;
    this.fbuWare = fbuWare;
    this.homeHeaderFragment = homeHeaderFragment;
    this.invPlace = invPlace;
    this.palletHead = palletHead;
    this.progressOverlay = progressOverlay;
    this.sectionFbu = sectionFbu;
    this.sectionInventory = sectionInventory;
    this.sectionPallet = sectionPallet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build layout parameters that suit it; attach is false so
    // the only attachment is the addView below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // A true flag with a null parent ends in a NullPointerException on the next line.
      parent.addView(root);
    }
    // Binding follows attachment, so if a child is missing the root is still left in parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every one of the 25 steps assigns id before searching, so a break leaves id at the first id
    // not found, and execution continues after the block at the throw. For example, if
    // btnModelLookup and palletHead are both absent, only btnModelLookup is reported, because it
    // comes earlier.
    missingId: {
      id = R.id.btnClearLocation;
      Button btnClearLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnClearLocation == null) {
        break missingId;
      }

      id = R.id.btnFloorLoadedFBAVerify;
      Button btnFloorLoadedFBAVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnFloorLoadedFBAVerify == null) {
        break missingId;
      }

      id = R.id.btnGINCreate;
      Button btnGINCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnGINCreate == null) {
        break missingId;
      }

      id = R.id.btnInventoryMovement;
      Button btnInventoryMovement = ViewBindings.findChildViewById(rootView, id);
      if (btnInventoryMovement == null) {
        break missingId;
      }

      id = R.id.btnInventoryOut;
      Button btnInventoryOut = ViewBindings.findChildViewById(rootView, id);
      if (btnInventoryOut == null) {
        break missingId;
      }

      id = R.id.btnInventoryPlacement;
      Button btnInventoryPlacement = ViewBindings.findChildViewById(rootView, id);
      if (btnInventoryPlacement == null) {
        break missingId;
      }

      id = R.id.btnLocationLookup;
      Button btnLocationLookup = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationLookup == null) {
        break missingId;
      }

      id = R.id.btnModelLookup;
      Button btnModelLookup = ViewBindings.findChildViewById(rootView, id);
      if (btnModelLookup == null) {
        break missingId;
      }

      id = R.id.btnPalletCreate;
      Button btnPalletCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnPalletCreate == null) {
        break missingId;
      }

      id = R.id.btnPalletLookup;
      Button btnPalletLookup = ViewBindings.findChildViewById(rootView, id);
      if (btnPalletLookup == null) {
        break missingId;
      }

      id = R.id.btnParcelTracker;
      Button btnParcelTracker = ViewBindings.findChildViewById(rootView, id);
      if (btnParcelTracker == null) {
        break missingId;
      }

      id = R.id.btnPlacementHistory;
      Button btnPlacementHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnPlacementHistory == null) {
        break missingId;
      }

      id = R.id.btnVerifyBoxLabel;
      Button btnVerifyBoxLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyBoxLabel == null) {
        break missingId;
      }

      id = R.id.btnVerifyPackingListItem;
      Button btnVerifyPackingListItem = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyPackingListItem == null) {
        break missingId;
      }

      id = R.id.btnVerifyShipStationLabel;
      Button btnVerifyShipStationLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyShipStationLabel == null) {
        break missingId;
      }

      id = R.id.btnVerifyShippingMark;
      Button btnVerifyShippingMark = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyShippingMark == null) {
        break missingId;
      }

      id = R.id.btnVerifyVeeqoOrder;
      Button btnVerifyVeeqoOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyVeeqoOrder == null) {
        break missingId;
      }

      // The lookup uses the snake_case id fbu_ware even though the variable is fbuWare.
      id = R.id.fbu_ware;
      TextView fbuWare = ViewBindings.findChildViewById(rootView, id);
      if (fbuWare == null) {
        break missingId;
      }

      id = R.id.homeHeaderFragment;
      FrameLayout homeHeaderFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderFragment == null) {
        break missingId;
      }

      // The same applies here: id inv_place is stored in invPlace.
      id = R.id.inv_place;
      TextView invPlace = ViewBindings.findChildViewById(rootView, id);
      if (invPlace == null) {
        break missingId;
      }

      id = R.id.palletHead;
      TextView palletHead = ViewBindings.findChildViewById(rootView, id);
      if (palletHead == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      LinearLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.sectionFbu;
      ConstraintLayout sectionFbu = ViewBindings.findChildViewById(rootView, id);
      if (sectionFbu == null) {
        break missingId;
      }

      id = R.id.sectionInventory;
      ConstraintLayout sectionInventory = ViewBindings.findChildViewById(rootView, id);
      if (sectionInventory == null) {
        break missingId;
      }

      id = R.id.sectionPallet;
      ConstraintLayout sectionPallet = ViewBindings.findChildViewById(rootView, id);
      if (sectionPallet == null) {
        break missingId;
      }

      // All 25 lookups have succeeded at this point. The cast requires the root view to be a
      // FrameLayout and throws a ClassCastException otherwise.
      return new ActivityHomeBinding((FrameLayout) rootView, btnClearLocation,
          btnFloorLoadedFBAVerify, btnGINCreate, btnInventoryMovement, btnInventoryOut,
          btnInventoryPlacement, btnLocationLookup, btnModelLookup, btnPalletCreate, btnPalletLookup,
          btnParcelTracker, btnPlacementHistory, btnVerifyBoxLabel, btnVerifyPackingListItem,
          btnVerifyShipStationLabel, btnVerifyShippingMark, btnVerifyVeeqoOrder, fbuWare,
          homeHeaderFragment, invPlace, palletHead, progressOverlay, sectionFbu, sectionInventory,
          sectionPallet);
    }
    // The numeric ID is turned into its full name for the message, e.g.
    // "com.zallenex.inventorymanagement:id/btnGINCreate".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes an immediate exception rather than a null field, so a mismatch
    // between this class and the layout shows up at bind time, not later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
