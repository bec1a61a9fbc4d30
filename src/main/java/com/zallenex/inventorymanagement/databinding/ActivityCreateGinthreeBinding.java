/*
 * Binds the views of the activity_create_ginthree layout to typed public fields that an activity
 * can use directly. The inflate overloads create the layout and pass its root to bind, and bind
 * looks up ten child ids in a fixed order, stopping at the first one that is absent. Only when
 * every lookup succeeds does bind call the private constructor, so a returned binding never holds
 * a null view. The root itself must be a ConstraintLayout and is exposed twice, through getRoot
 * and the field main.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zallenex.inventorymanagement.R;

public final class ActivityCreateGinthreeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnPaperCamera;

    /**
     * Field names follow the layout ids in camelCase, so doc_input gives docInput and doc_textview
     * gives docTextview; the two come from separate lookups, and each must exist.
     */
    @NonNull
    public final TextInputLayout docInput;

    @NonNull
    public final AutoCompleteTextView docTextview;

    @NonNull
    public final EditText etRemarks;

    @NonNull
    public final ImageView imgBack;

    /**
     * The same object as rootView, because bind fills it by casting the root rather than by a
     * lookup.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView paperRecyclerView;

    @NonNull
    public final ProgressBar resultProgress;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, after it has checked each argument for null.
     */
    private ActivityCreateGinthreeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
            @NonNull Button btnPaperCamera, @NonNull TextInputLayout docInput, @NonNull AutoCompleteTextView docTextview,
            @NonNull EditText etRemarks, @NonNull ImageView imgBack, @NonNull ConstraintLayout main,
            @NonNull RecyclerView paperRecyclerView, @NonNull ProgressBar resultProgress, @NonNull TextView textView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnPaperCamera = btnPaperCamera;
        this.docInput = docInput;
        this.docTextview = docTextview;
        this.etRemarks = etRemarks;
        this.imgBack = imgBack;
        this.main = main;
        this.paperRecyclerView = paperRecyclerView;
        this.resultProgress = resultProgress;
        this.textView = textView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateGinthreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment; the caller places getRoot() into a window or
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateGinthreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout root instead of parent, which is the view
        // bind must search; parent, if given, still supplies the layout params.
        View root = inflater.inflate(R.layout.activity_create_ginthree, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateGinthreeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so a break leaves it naming the first view that was
        // not found.
        missingId: {
            id = R.id.btn_next;
            // findChildViewById searches below rootView and returns null when no descendant has
            // the id.
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnPaperCamera;
            Button btnPaperCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnPaperCamera == null) {
                break missingId;
            }

            id = R.id.doc_input;
            TextInputLayout docInput = ViewBindings.findChildViewById(rootView, id);
            if (docInput == null) {
                break missingId;
            }

            id = R.id.doc_textview;
            AutoCompleteTextView docTextview = ViewBindings.findChildViewById(rootView, id);
            if (docTextview == null) {
                break missingId;
            }

            id = R.id.etRemarks;
            EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
            if (etRemarks == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, after btnNext through imgBack have been
            // found; a root of another type throws ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.paperRecyclerView;
            RecyclerView paperRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (paperRecyclerView == null) {
                break missingId;
            }

            id = R.id.resultProgress;
            ProgressBar resultProgress = ViewBindings.findChildViewById(rootView, id);
            if (resultProgress == null) {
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

            // Reached only when all ten lookups returned a view.
            return new ActivityCreateGinthreeBinding((ConstraintLayout) rootView, btnNext, btnPaperCamera, docInput,
                    docTextview, etRemarks, imgBack, main, paperRecyclerView, resultProgress, textView, toolbar);
        }
        // Converts the failing id into its resource name for the message. For example, if
        // doc_input is absent, btnNext and btnPaperCamera are found first and the text ends with
        // com.zallenex.inventorymanagement:id/doc_input.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches the exception, so it reaches the caller of bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
