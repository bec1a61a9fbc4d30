/*
 * Binds the views of the activity_create_ginreview layout to public, non-null fields: inflate
 * creates the layout and passes its root to bind, and bind resolves seven child ids in turn before
 * it builds the instance. If any id is absent, bind throws instead of returning a partial binding,
 * and the root, cast to ConstraintLayout, serves as both getRoot() and main.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.inventorymanagement.R;

public final class ActivityCreateGinreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final ImageView imgBack;

    /**
     * Not looked up by id; it holds the same root object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView paperRecyclerView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txtGoodsType;

    @NonNull
    public final TextView txtSupplierName;

    /**
     * Only bind calls this, after it has confirmed that each view is present.
     */
    private ActivityCreateGinreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
            @NonNull ImageView imgBack, @NonNull ConstraintLayout main, @NonNull RecyclerView paperRecyclerView,
            @NonNull TextView textView, @NonNull Toolbar toolbar, @NonNull TextView txtGoodsType,
            @NonNull TextView txtSupplierName) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.imgBack = imgBack;
        this.main = main;
        this.paperRecyclerView = paperRecyclerView;
        this.textView = textView;
        this.toolbar = toolbar;
        this.txtGoodsType = txtGoodsType;
        this.txtSupplierName = txtSupplierName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateGinreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateGinreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach stays false even when attachToParent is true, because attaching during inflation
        // would return parent and bind would search the wrong root; parent still supplies the
        // layout params.
        View root = inflater.inflate(R.layout.activity_create_ginreview, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateGinreviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // On a null lookup the break leaves id set to the failing id. For example, if only the
        // toolbar were absent, btnSubmit through textView would be found and id would end as
        // R.id.toolbar.
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout, but
            // only after btnSubmit and imgBack have been found.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.paperRecyclerView;
            RecyclerView paperRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (paperRecyclerView == null) {
                break missingId;
            }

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

            id = R.id.txtGoodsType;
            TextView txtGoodsType = ViewBindings.findChildViewById(rootView, id);
            if (txtGoodsType == null) {
                break missingId;
            }

            id = R.id.txtSupplierName;
            TextView txtSupplierName = ViewBindings.findChildViewById(rootView, id);
            if (txtSupplierName == null) {
                break missingId;
            }

            // All seven lookups have succeeded, so every field of the new binding is non-null.
            return new ActivityCreateGinreviewBinding((ConstraintLayout) rootView, btnSubmit, imgBack, main,
                    paperRecyclerView, textView, toolbar, txtGoodsType, txtSupplierName);
        }
        // The resource name, e.g. "com.zallenex.inventorymanagement:id/btn_submit", makes the
        // failure point to the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
