/*
 * Gives the pallet lookup screen typed references to its widgets, so callers need no id lookups of
 * their own. A caller can inflate the layout with either inflate overload, or pass an already
 * inflated root to bind. Both paths end in bind, which finds the twelve child views in a fixed
 * order and passes them, with the root, to the private constructor. Every field is final, so the
 * object keeps the views found at bind time. A layout missing any of these ids makes bind throw
 * instead of returning a partly filled binding.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class ActivityPalletLookupBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. It is typed as
   * ConstraintLayout because bind casts the view it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final FrameLayout homeHeaderFragment;

  @NonNull
  public final TextView palletInfoCreatedBy;

  @NonNull
  public final TextView palletInfoCreatedDateTime;

  @NonNull
  public final TextView palletInfoLocation;

  @NonNull
  public final TextView palletInfoSerial;

  @NonNull
  public final TextView palletInfoTotalQuantity;

  @NonNull
  public final TableLayout palletItemTable;

  @NonNull
  public final EditText palletSerialInput;

  @NonNull
  public final ProgressBar resultProgress;

  @NonNull
  public final LinearLayout resultsContainer;

  @NonNull
  public final ListView transactionList;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument.
   * The constructor only stores the references and checks nothing itself.
   */
  private ActivityPalletLookupBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReset,
      @NonNull FrameLayout homeHeaderFragment, @NonNull TextView palletInfoCreatedBy,
      @NonNull TextView palletInfoCreatedDateTime, @NonNull TextView palletInfoLocation,
      @NonNull TextView palletInfoSerial, @NonNull TextView palletInfoTotalQuantity,
      @NonNull TableLayout palletItemTable, @NonNull EditText palletSerialInput,
      @NonNull ProgressBar resultProgress, @NonNull LinearLayout resultsContainer,
      @NonNull ListView transactionList) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.homeHeaderFragment = homeHeaderFragment;
    this.palletInfoCreatedBy = palletInfoCreatedBy;
    this.palletInfoCreatedDateTime = palletInfoCreatedDateTime;
    this.palletInfoLocation = palletInfoLocation;
    this.palletInfoSerial = palletInfoSerial;
    this.palletInfoTotalQuantity = palletInfoTotalQuantity;
    this.palletItemTable = palletItemTable;
    this.palletSerialInput = palletSerialInput;
    this.resultProgress = resultProgress;
    this.resultsContainer = resultsContainer;
    this.transactionList = transactionList;
  }

  /**
   * Returns the root given to bind. The narrower ConstraintLayout return type still meets the
   * View-returning method of ViewBinding through a covariant override.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build LayoutParams from, so layout_*
   * attributes on the XML root are not applied to the returned root.
   */
  @NonNull
  public static ActivityPalletLookupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but does not attach inside inflate. With attachToRoot set to true,
   * LayoutInflater.inflate returns the parent rather than the new root, and bind needs the root.
   * Passing parent still turns the root's layout_* attributes into LayoutParams suited to that
   * parent.
   */
  @NonNull
  public static ActivityPalletLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pallet_lookup, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and a null parent, this
    // call throws NullPointerException, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPalletLookupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The labelled block is the single exit for every failed lookup. id is set before each
    // findChildViewById call, so after a break it holds the first id that was not found. For
    // example, if btnReset resolves but homeHeaderFragment does not, id still equals
    // R.id.homeHeaderFragment when control leaves the block. Each result is assigned to a typed
    // local, so a view of another class under the same id throws ClassCastException here instead.
    missingId: {
      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.homeHeaderFragment;
      FrameLayout homeHeaderFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderFragment == null) {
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

      id = R.id.palletInfoLocation;
      TextView palletInfoLocation = ViewBindings.findChildViewById(rootView, id);
      if (palletInfoLocation == null) {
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

      id = R.id.palletItemTable;
      TableLayout palletItemTable = ViewBindings.findChildViewById(rootView, id);
      if (palletItemTable == null) {
        break missingId;
      }

      id = R.id.palletSerialInput;
      EditText palletSerialInput = ViewBindings.findChildViewById(rootView, id);
      if (palletSerialInput == null) {
        break missingId;
      }

      id = R.id.resultProgress;
      ProgressBar resultProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultProgress == null) {
        break missingId;
      }

      id = R.id.resultsContainer;
      LinearLayout resultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultsContainer == null) {
        break missingId;
      }

      id = R.id.transactionList;
      ListView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return non-null. The cast throws ClassCastException
      // if the root is some other ViewGroup type.
      return new ActivityPalletLookupBinding((ConstraintLayout) rootView, btnReset,
          homeHeaderFragment, palletInfoCreatedBy, palletInfoCreatedDateTime, palletInfoLocation,
          palletInfoSerial, palletInfoTotalQuantity, palletItemTable, palletSerialInput,
          resultProgress, resultsContainer, transactionList);
    }
    // Resources.getResourceName turns the numeric id into its full package:type/entry name for the
    // message. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the mismatch between layout and binding at bind time, rather than letting a null
    // field fail later at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
