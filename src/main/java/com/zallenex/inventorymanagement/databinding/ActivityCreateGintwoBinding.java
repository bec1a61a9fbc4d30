/*
 * Binds the views of the activity_create_gintwo layout, a toolbar with a back image, five EditText
 * fields and a next button, to typed public fields. The inflate overloads inflate the layout and
 * pass its root to bind, and bind then checks nine child ids in a fixed order, stopping at the
 * first one that is absent. The private constructor runs only after every lookup has succeeded, so
 * each field of a returned binding is non-null. The root must be a ConstraintLayout and is exposed
 * both through getRoot and as main.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class ActivityCreateGintwoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final EditText etDriverCnic;

    @NonNull
    public final EditText etDriverName;

    /**
     * Bound from R.id.etPO. This layout's EditText ids already match their field names, while
     * btn_next and img_back are turned to camelCase.
     */
    @NonNull
    public final EditText etPO;

    @NonNull
    public final EditText etVehicleNumber;

    @NonNull
    public final EditText etVehicleType;

    @NonNull
    public final ImageView imgBack;

    /**
     * Filled by casting the root, not by a lookup, so it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already confirmed that all nine
     * looked-up views exist.
     */
    private ActivityCreateGintwoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
            @NonNull EditText etDriverCnic, @NonNull EditText etDriverName, @NonNull EditText etPO,
            @NonNull EditText etVehicleNumber, @NonNull EditText etVehicleType, @NonNull ImageView imgBack,
            @NonNull ConstraintLayout main, @NonNull TextView textView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etDriverCnic = etDriverCnic;
        this.etDriverName = etDriverName;
        this.etPO = etPO;
        this.etVehicleNumber = etVehicleNumber;
        this.etVehicleType = etVehicleType;
        this.imgBack = imgBack;
        this.main = main;
        this.textView = textView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateGintwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, which leaves the caller to place
        // getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateGintwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false makes the inflater return the layout root rather than
        // parent, and bind needs that root; a non-null parent still shapes the layout params.
        View root = inflater.inflate(R.layout.activity_create_gintwo, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true fails here, so the two must be
            // passed together.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateGintwoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the current lookup. For example, if etVehicleNumber were missing, btnNext
        // through etPO would be found, the break would leave id at R.id.etVehicleNumber, and the
        // lookups for etVehicleType onward would not run.
        missingId: {
            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.etDriverCnic;
            EditText etDriverCnic = ViewBindings.findChildViewById(rootView, id);
            if (etDriverCnic == null) {
                break missingId;
            }

            id = R.id.etDriverName;
            EditText etDriverName = ViewBindings.findChildViewById(rootView, id);
            if (etDriverName == null) {
                break missingId;
            }

            id = R.id.etPO;
            EditText etPO = ViewBindings.findChildViewById(rootView, id);
            if (etPO == null) {
                break missingId;
            }

            id = R.id.etVehicleNumber;
            EditText etVehicleNumber = ViewBindings.findChildViewById(rootView, id);
            if (etVehicleNumber == null) {
                break missingId;
            }

            id = R.id.etVehicleType;
            EditText etVehicleType = ViewBindings.findChildViewById(rootView, id);
            if (etVehicleType == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            // The cast runs after the seven lookups above have succeeded; a root that is not a
            // ConstraintLayout then throws ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view, so the constructor receives no
            // nulls.
            return new ActivityCreateGintwoBinding((ConstraintLayout) rootView, btnNext, etDriverCnic, etDriverName,
                    etPO, etVehicleNumber, etVehicleType, imgBack, main, textView, toolbar);
        }
        // The message carries the full resource name, such as
        // "com.zallenex.inventorymanagement:id/etPO", rather than the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is not caught in this class and propagates to the caller of bind or
        // inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
