/*
 * Holds typed references to the views of the activity_box_movement layout, so callers reach each
 * widget through a field instead of repeated id lookups. Both inflate overloads expand the layout
 * and pass its root to bind. bind resolves fifteen child views by id and hands them, with the
 * root, to the private constructor; it can also be called directly on a view inflated elsewhere.
 * An instance exists only when every listed view was found, so each field of a returned binding is
 * non-null, and getRoot gives back the root to display.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public final class ActivityBoxMovementBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; bind casts the root to this type, so the layout's
     * top element must be a ConstraintLayout or binding fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout boxResultsContainer;

    @NonNull
    public final TableLayout boxTable;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final FrameLayout homeHeaderFragment;

    @NonNull
    public final RelativeLayout inputContainer;

    @NonNull
    public final TableLayout inputTable;

    /**
     * Both serial inputs are plain EditText fields, and the binding reads nothing from them, so
     * any check on their text is left to the caller.
     */
    @NonNull
    public final EditText newSerialInput;

    @NonNull
    public final EditText oldSerialInput;

    @NonNull
    public final Button resetBtn;

    @NonNull
    public final ProgressBar resultProgress;

    /**
     * This is the appcompat SearchView rather than android.widget.SearchView, so listener and
     * query types must come from the androidx class.
     */
    @NonNull
    public final SearchView searchBar;

    /**
     * Declared as a LinearLayout, not a Button, so click handling attaches to the whole container.
     */
    @NonNull
    public final LinearLayout searchBtn;

    @NonNull
    public final MaterialCardView searchCard;

    @NonNull
    public final TextView sectionTitle;

    @NonNull
    public final Button submitBtn;

    private ActivityBoxMovementBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout boxResultsContainer, @NonNull TableLayout boxTable,
            @NonNull LinearLayout buttonRow, @NonNull FrameLayout homeHeaderFragment,
            @NonNull RelativeLayout inputContainer, @NonNull TableLayout inputTable,
            @NonNull EditText newSerialInput, @NonNull EditText oldSerialInput,
            @NonNull Button resetBtn, @NonNull ProgressBar resultProgress,
            @NonNull SearchView searchBar, @NonNull LinearLayout searchBtn,
            @NonNull MaterialCardView searchCard, @NonNull TextView sectionTitle,
            @NonNull Button submitBtn) {
        this.rootView = rootView;
        this.boxResultsContainer = boxResultsContainer;
        this.boxTable = boxTable;
        this.buttonRow = buttonRow;
        this.homeHeaderFragment = homeHeaderFragment;
        this.inputContainer = inputContainer;
        this.inputTable = inputTable;
        this.newSerialInput = newSerialInput;
        this.oldSerialInput = oldSerialInput;
        this.resetBtn = resetBtn;
        this.resultProgress = resultProgress;
        this.searchBar = searchBar;
        this.searchBtn = searchBtn;
        this.searchCard = searchCard;
        this.sectionTitle = sectionTitle;
        this.submitBtn = submitBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBoxMovementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's own
        // layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBoxMovementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the root and makes it return the layout root
        // itself; a parent, when given, still supplies layout params. Passing true would return
        // the parent instead, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_box_movement, parent, false);
        if (attachToParent) {
            // Attaching is done here by hand, so attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBoxMovementBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        // A break leaves this labeled block and skips the return. Lookups run in a fixed order, so
        // when several views are absent only the first is reported, e.g. with both boxTable and
        // submitBtn missing the message names boxTable.
        missingId: {
            id = R.id.boxResultsContainer;
            LinearLayout boxResultsContainer = ViewBindings.findChildViewById(rootView, id);
            if (boxResultsContainer == null) {
                break missingId;
            }

            id = R.id.boxTable;
            TableLayout boxTable = ViewBindings.findChildViewById(rootView, id);
            if (boxTable == null) {
                break missingId;
            }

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

            // Reached only when all fifteen lookups succeeded.
            return new ActivityBoxMovementBinding((ConstraintLayout) rootView, boxResultsContainer,
                    boxTable, buttonRow, homeHeaderFragment, inputContainer, inputTable,
                    newSerialInput, oldSerialInput, resetBtn, resultProgress, searchBar, searchBtn,
                    searchCard, sectionTitle, submitBtn);
        }
        // Only a break reaches here, so id holds the lookup that failed. getResourceName gives the
        // full package:type/entry form, e.g. "Missing required view with ID:
        // com.zallenex.inventorymanagement:id/searchCard".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, matching the @NonNull promise the fields
        // make.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
