/*
 * Binds the activity_collection_lookup layout, giving typed access to its eight required child
 * views. Either inflate overload expands the layout and hands its root to bind; bind looks up each
 * view by id in a fixed order and, only when all are present, passes them to the private
 * constructor. A missing view stops binding with a NullPointerException naming the first absent
 * id, so a returned binding never holds a null field. getRoot returns the ConstraintLayout root
 * for display.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class ActivityCollectionLookupBinding implements ViewBinding {
    /**
     * Kept private behind getRoot; bind casts the root to ConstraintLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three info TextViews are only held here; the binding writes no text to them, so the
     * caller fills them.
     */
    @NonNull
    public final TextView collectionInfoCreatedBy;

    @NonNull
    public final TextView collectionInfoCreatedDateTime;

    @NonNull
    public final TextView collectionInfoSerial;

    /**
     * The binding sets no adapter, so the list's rows come from whatever adapter the caller
     * assigns.
     */
    @NonNull
    public final ListView collectionItemsList;

    @NonNull
    public final ProgressBar collectionResultProgress;

    @NonNull
    public final EditText collectionSerialInput;

    @NonNull
    public final FrameLayout homeHeaderFragment;

    /**
     * Declared as a LinearLayout, so callers can add, remove or hide result views through it as
     * one group.
     */
    @NonNull
    public final LinearLayout resultsContainer;

    /**
     * Private so instances come only from bind, after every view has been confirmed present.
     */
    private ActivityCollectionLookupBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView collectionInfoCreatedBy,
            @NonNull TextView collectionInfoCreatedDateTime,
            @NonNull TextView collectionInfoSerial, @NonNull ListView collectionItemsList,
            @NonNull ProgressBar collectionResultProgress,
            @NonNull EditText collectionSerialInput, @NonNull FrameLayout homeHeaderFragment,
            @NonNull LinearLayout resultsContainer) {
        this.rootView = rootView;
        this.collectionInfoCreatedBy = collectionInfoCreatedBy;
        this.collectionInfoCreatedDateTime = collectionInfoCreatedDateTime;
        this.collectionInfoSerial = collectionInfoSerial;
        this.collectionItemsList = collectionItemsList;
        this.collectionResultProgress = collectionResultProgress;
        this.collectionSerialInput = collectionSerialInput;
        this.homeHeaderFragment = homeHeaderFragment;
        this.resultsContainer = resultsContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectionLookupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are ignored during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectionLookupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the layout root instead of the parent, which is what bind
        // must search and cast.
        View root = inflater.inflate(R.layout.activity_collection_lookup, parent, false);
        if (attachToParent) {
            // Passing attachToParent true requires a non-null parent, since it is added here
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollectionLookupBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        // The first absent view ends the block, e.g. if collectionItemsList and resultsContainer
        // are both missing, only collectionItemsList is reported.
        missingId: {
            id = R.id.collectionInfoCreatedBy;
            TextView collectionInfoCreatedBy = ViewBindings.findChildViewById(rootView, id);
            if (collectionInfoCreatedBy == null) {
                break missingId;
            }

            id = R.id.collectionInfoCreatedDateTime;
            TextView collectionInfoCreatedDateTime = ViewBindings.findChildViewById(rootView, id);
            if (collectionInfoCreatedDateTime == null) {
                break missingId;
            }

            id = R.id.collectionInfoSerial;
            TextView collectionInfoSerial = ViewBindings.findChildViewById(rootView, id);
            if (collectionInfoSerial == null) {
                break missingId;
            }

            id = R.id.collectionItemsList;
            ListView collectionItemsList = ViewBindings.findChildViewById(rootView, id);
            if (collectionItemsList == null) {
                break missingId;
            }

            id = R.id.collectionResultProgress;
            ProgressBar collectionResultProgress = ViewBindings.findChildViewById(rootView, id);
            if (collectionResultProgress == null) {
                break missingId;
            }

            id = R.id.collectionSerialInput;
            EditText collectionSerialInput = ViewBindings.findChildViewById(rootView, id);
            if (collectionSerialInput == null) {
                break missingId;
            }

            id = R.id.homeHeaderFragment;
            FrameLayout homeHeaderFragment = ViewBindings.findChildViewById(rootView, id);
            if (homeHeaderFragment == null) {
                break missingId;
            }

            id = R.id.resultsContainer;
            LinearLayout resultsContainer = ViewBindings.findChildViewById(rootView, id);
            if (resultsContainer == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed.
            return new ActivityCollectionLookupBinding((ConstraintLayout) rootView,
                    collectionInfoCreatedBy, collectionInfoCreatedDateTime, collectionInfoSerial,
                    collectionItemsList, collectionResultProgress, collectionSerialInput,
                    homeHeaderFragment, resultsContainer);
        }
        // Reached only by a break, so id still holds the failed lookup, giving a message such as
        // "Missing required view with ID: com.zallenex.inventorymanagement:id/resultsContainer".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
