/*
 * Gives the pallet movement screen typed references to its fifteen child views and its
 * ConstraintLayout root. Both inflate overloads load the layout and then delegate to bind. bind is
 * also usable on its own with a tree inflated elsewhere. bind checks each id in declaration order
 * and, only when all are present, builds the immutable binding through the private constructor.
 * The first id it cannot find ends the process with a NullPointerException naming that id, so no
 * partly bound object ever escapes.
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
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallenex.inventorymanagement.R;

public final class ActivityPalletMovementBinding implements ViewBinding {
  /**
   * The root given to bind after its cast to ConstraintLayout. Only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final FrameLayout homeHeaderFragment;

  @NonNull
  public final RelativeLayout inputContainer;

  @NonNull
  public final TableLayout inputTable;

  @NonNull
  public final EditText newSerialInput;

  @NonNull
  public final EditText oldSerialInput;

  @NonNull
  public final ListView palletList;

  @NonNull
  public final LinearLayout palletResultsContainer;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final ProgressBar resultProgress;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final LinearLayout searchBtn;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final Button submitBtn;

  /**
   * Reachable only through bind, which guarantees all sixteen arguments are non-null. The
   * constructor just assigns them to final fields.
   */
  private ActivityPalletMovementBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonRow, @NonNull FrameLayout homeHeaderFragment,
      @NonNull RelativeLayout inputContainer, @NonNull TableLayout inputTable,
      @NonNull EditText newSerialInput, @NonNull EditText oldSerialInput,
      @NonNull ListView palletList, @NonNull LinearLayout palletResultsContainer,
      @NonNull Button resetBtn, @NonNull ProgressBar resultProgress, @NonNull SearchView searchBar,
      @NonNull LinearLayout searchBtn, @NonNull MaterialCardView searchCard,
      @NonNull TextView sectionTitle, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.buttonRow = buttonRow;
    this.homeHeaderFragment = homeHeaderFragment;
    this.inputContainer = inputContainer;
    this.inputTable = inputTable;
    this.newSerialInput = newSerialInput;
    this.oldSerialInput = oldSerialInput;
    this.palletList = palletList;
    this.palletResultsContainer = palletResultsContainer;
    this.resetBtn = resetBtn;
    this.resultProgress = resultProgress;
    this.searchBar = searchBar;
    this.searchBtn = searchBtn;
    this.searchCard = searchCard;
    this.sectionTitle = sectionTitle;
    this.submitBtn = submitBtn;
  }

  /**
   * Returns exactly the view passed to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment. The root's layout_*
   * attributes are therefore not turned into LayoutParams.
   */
  @NonNull
  public static ActivityPalletMovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPalletMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this call, so the inflater returns the new root and not the
    // parent. The parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_pallet_movement, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException on this line.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means inflated and externally supplied trees face the same presence
    // checks.
    return bind(root);
  }

  @NonNull
  public static ActivityPalletMovementBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. If buttonRow through palletList all resolve but palletResultsContainer does not, id
    // holds R.id.palletResultsContainer and later ids are never searched. Reordering these steps
    // changes which id the error reports when several are missing.
    missingId: {
      id = R.id.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.homeHeaderFragment;
      FrameLayout homeHeaderFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderFragment == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      RelativeLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.inputTable;
      TableLayout inputTable = ViewBindings.findChildViewById(rootView, id);
      if (inputTable == null) {
        break missingId;
      }

      id = R.id.newSerialInput;
      EditText newSerialInput = ViewBindings.findChildViewById(rootView, id);
      if (newSerialInput == null) {
        break missingId;
      }

      id = R.id.oldSerialInput;
      EditText oldSerialInput = ViewBindings.findChildViewById(rootView, id);
      if (oldSerialInput == null) {
        break missingId;
      }

      id = R.id.palletList;
      ListView palletList = ViewBindings.findChildViewById(rootView, id);
      if (palletList == null) {
        break missingId;
      }

      id = R.id.palletResultsContainer;
      LinearLayout palletResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (palletResultsContainer == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      Button resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.resultProgress;
      ProgressBar resultProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultProgress == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      LinearLayout searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchCard;
      MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed. The cast requires the root to be a
      // ConstraintLayout and otherwise throws ClassCastException.
      return new ActivityPalletMovementBinding((ConstraintLayout) rootView, buttonRow,
          homeHeaderFragment, inputContainer, inputTable, newSerialInput, oldSerialInput, palletList,
          palletResultsContainer, resetBtn, resultProgress, searchBar, searchBtn, searchCard,
          sectionTitle, submitBtn);
    }
    // Converts the id left by the break into its full resource name for the message. An id these
    // resources do not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
