/*
 * Binds the activity_collection_create layout: either inflate overload expands it and passes the
 * root to bind, which finds six child views by id and builds the instance through the private
 * constructor. An instance exists only when all six were found, so callers can use every field
 * without null checks; a missing view instead throws a NullPointerException naming its resource
 * id.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class ActivityCollectionCreateBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts the root to ConstraintLayout, so a different top
     * element fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar collectionResultProgress;

    @NonNull
    public final EditText collectionSerialInput;

    @NonNull
    public final FrameLayout homeHeaderFragment;

    @NonNull
    public final EditText identifierInput;

    /**
     * The binding assigns no adapter, so the list shows only what an adapter set by the caller
     * supplies.
     */
    @NonNull
    public final ListView itemDataList;

    @NonNull
    public final Button submitBtn;

    /**
     * Only bind calls this, after every lookup has succeeded, so each final field is non-null.
     */
    private ActivityCollectionCreateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar collectionResultProgress,
            @NonNull EditText collectionSerialInput, @NonNull FrameLayout homeHeaderFragment,
            @NonNull EditText identifierInput, @NonNull ListView itemDataList,
            @NonNull Button submitBtn) {
        this.rootView = rootView;
        this.collectionResultProgress = collectionResultProgress;
        this.collectionSerialInput = collectionSerialInput;
        this.homeHeaderFragment = homeHeaderFragment;
        this.identifierInput = identifierInput;
        this.itemDataList = itemDataList;
        this.submitBtn = submitBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectionCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes have no parent to build params from
        // and are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectionCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout root rather than the parent, which bind
        // needs; the parent, if any, still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_collection_create, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since the view is added here directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollectionCreateBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        // Lookup order decides which id is reported: with both identifierInput and submitBtn
        // absent, the exception names identifierInput, because the block breaks at the first miss.
        missingId: {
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

            id = R.id.identifierInput;
            EditText identifierInput = ViewBindings.findChildViewById(rootView, id);
            if (identifierInput == null) {
                break missingId;
            }

            id = R.id.itemDataList;
            ListView itemDataList = ViewBindings.findChildViewById(rootView, id);
            if (itemDataList == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            Button submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            // Reached only when all six views were found.
            return new ActivityCollectionCreateBinding((ConstraintLayout) rootView,
                    collectionResultProgress, collectionSerialInput, homeHeaderFragment,
                    identifierInput, itemDataList, submitBtn);
        }
        // id still holds the failed lookup, so a missing list reads "Missing required view with
        // ID: com.zallenex.inventorymanagement:id/itemDataList".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
