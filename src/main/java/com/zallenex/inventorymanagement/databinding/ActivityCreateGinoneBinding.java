/*
 * Binds the views of the activity_create_ginone layout to typed, non-null public fields so an
 * activity can use them without repeated lookups. Callers either go through an inflate overload,
 * which inflates the layout and hands the new root to bind, or pass an already inflated root
 * straight to bind. bind looks up 25 child views by id in a fixed order, and it calls the
 * constructor only after every lookup has succeeded, so no field of a built instance is null. The
 * root must be a ConstraintLayout, and it is kept both as the private rootView returned by getRoot
 * and as the public field main.
 */
package com.zallenex.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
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

public final class ActivityCreateGinoneBinding implements ViewBinding {
    /**
     * The same object as the public field main; getRoot hands it out as the ViewBinding root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.btn_check_challan; field names follow the layout ids in camelCase, so
     * btn_next gives btnNext and img_back gives imgBack.
     */
    @NonNull
    public final Button btnCheckChallan;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final EditText etChallanNumber;

    @NonNull
    public final EditText etDispatchRequisition;

    @NonNull
    public final EditText etGateNumber;

    @NonNull
    public final EditText etPhysicalDate;

    @NonNull
    public final EditText etWaterIntakeLogId;

    /**
     * ginInput and ginTextview come from two independent lookups (gin_input and gin_textview), so
     * each needs its own id in the layout.
     */
    @NonNull
    public final TextInputLayout ginInput;

    @NonNull
    public final AutoCompleteTextView ginTextview;

    @NonNull
    public final TextView headingSupplier;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout layoutPhysicalDate;

    @NonNull
    public final LinearLayout layoutWaterIntakeId;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Not found by id: bind fills it with the root cast to ConstraintLayout, so main is the very
     * object getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView recyclerViewDR;

    @NonNull
    public final RecyclerView recyclerViewDepartment;

    @NonNull
    public final RecyclerView recyclerViewSupplier;

    @NonNull
    public final ProgressBar resultProgress;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final EditText searchEditTextDepartment;

    @NonNull
    public final EditText searchEditTextSupplier;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Bound from R.id.txt_dc_exist.
     */
    @NonNull
    public final TextView txtDcExist;

    @NonNull
    public final TextView txtDispatchRequisition;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor only stores the references and checks nothing itself.
     */
    private ActivityCreateGinoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCheckChallan,
            @NonNull Button btnNext, @NonNull EditText etChallanNumber, @NonNull EditText etDispatchRequisition,
            @NonNull EditText etGateNumber, @NonNull EditText etPhysicalDate, @NonNull EditText etWaterIntakeLogId,
            @NonNull TextInputLayout ginInput, @NonNull AutoCompleteTextView ginTextview,
            @NonNull TextView headingSupplier, @NonNull ImageView imgBack, @NonNull LinearLayout layoutPhysicalDate,
            @NonNull LinearLayout layoutWaterIntakeId, @NonNull LinearLayout linearLayout,
            @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerViewDR,
            @NonNull RecyclerView recyclerViewDepartment, @NonNull RecyclerView recyclerViewSupplier,
            @NonNull ProgressBar resultProgress, @NonNull ScrollView scrollView,
            @NonNull EditText searchEditTextDepartment, @NonNull EditText searchEditTextSupplier,
            @NonNull TextView textView, @NonNull Toolbar toolbar, @NonNull TextView txtDcExist,
            @NonNull TextView txtDispatchRequisition) {
        this.rootView = rootView;
        this.btnCheckChallan = btnCheckChallan;
        this.btnNext = btnNext;
        this.etChallanNumber = etChallanNumber;
        this.etDispatchRequisition = etDispatchRequisition;
        this.etGateNumber = etGateNumber;
        this.etPhysicalDate = etPhysicalDate;
        this.etWaterIntakeLogId = etWaterIntakeLogId;
        this.ginInput = ginInput;
        this.ginTextview = ginTextview;
        this.headingSupplier = headingSupplier;
        this.imgBack = imgBack;
        this.layoutPhysicalDate = layoutPhysicalDate;
        this.layoutWaterIntakeId = layoutWaterIntakeId;
        this.linearLayout = linearLayout;
        this.main = main;
        this.recyclerViewDR = recyclerViewDR;
        this.recyclerViewDepartment = recyclerViewDepartment;
        this.recyclerViewSupplier = recyclerViewSupplier;
        this.resultProgress = resultProgress;
        this.scrollView = scrollView;
        this.searchEditTextDepartment = searchEditTextDepartment;
        this.searchEditTextSupplier = searchEditTextSupplier;
        this.textView = textView;
        this.toolbar = toolbar;
        this.txtDcExist = txtDcExist;
        this.txtDispatchRequisition = txtDispatchRequisition;
    }

    /**
     * Returns the root given to bind; for instances built by inflate, that is the freshly inflated
     * layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateGinoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToParent false, so the addView branch of the overload is
        // never taken and the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because parent is dereferenced when
     * attaching.
     */
    @NonNull
    public static ActivityCreateGinoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach set to false lets the inflater take layout params
        // from parent while returning the layout root itself; with attach true it would return
        // parent, and bind would then search the wrong root.
        View root = inflater.inflate(R.layout.activity_create_ginone, parent, false);
        if (attachToParent) {
            // The root is attached only after inflation has finished, and it keeps the layout
            // params computed from parent.
            parent.addView(root);
        }
        // A layout that lacks any required id makes bind throw here, at inflation time, rather
        // than later when a field is first used.
        return bind(root);
    }

    /**
     * Also works on a root inflated elsewhere, as long as that root is a ConstraintLayout and its
     * subtree holds every required id.
     */
    @NonNull
    public static ActivityCreateGinoneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, so when a lookup returns null and the break leaves
        // the block, id still holds the id that failed. For example, if
        // R.id.recyclerViewDepartment were absent, the lookups up to recyclerViewDR would succeed,
        // id would be left at R.id.recyclerViewDepartment, and the lookups from
        // recyclerViewSupplier onward would never run.
        missingId: {
            id = R.id.btn_check_challan;
            // ViewBindings.findChildViewById searches the views below rootView, not rootView
            // itself, and returns null when no view carries the id.
            Button btnCheckChallan = ViewBindings.findChildViewById(rootView, id);
            // Each miss breaks out of the labeled block instead of throwing in place, so all 25
            // checks share one path that builds the error.
            if (btnCheckChallan == null) {
                break missingId;
            }

            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.etChallanNumber;
            EditText etChallanNumber = ViewBindings.findChildViewById(rootView, id);
            if (etChallanNumber == null) {
                break missingId;
            }

            id = R.id.etDispatchRequisition;
            EditText etDispatchRequisition = ViewBindings.findChildViewById(rootView, id);
            if (etDispatchRequisition == null) {
                break missingId;
            }

            id = R.id.etGateNumber;
            EditText etGateNumber = ViewBindings.findChildViewById(rootView, id);
            if (etGateNumber == null) {
                break missingId;
            }

            id = R.id.etPhysicalDate;
            EditText etPhysicalDate = ViewBindings.findChildViewById(rootView, id);
            if (etPhysicalDate == null) {
                break missingId;
            }

            id = R.id.etWaterIntakeLogId;
            EditText etWaterIntakeLogId = ViewBindings.findChildViewById(rootView, id);
            if (etWaterIntakeLogId == null) {
                break missingId;
            }

            id = R.id.gin_input;
            TextInputLayout ginInput = ViewBindings.findChildViewById(rootView, id);
            if (ginInput == null) {
                break missingId;
            }

            id = R.id.gin_textview;
            AutoCompleteTextView ginTextview = ViewBindings.findChildViewById(rootView, id);
            if (ginTextview == null) {
                break missingId;
            }

            id = R.id.heading_supplier;
            TextView headingSupplier = ViewBindings.findChildViewById(rootView, id);
            if (headingSupplier == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.layoutPhysicalDate;
            LinearLayout layoutPhysicalDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhysicalDate == null) {
                break missingId;
            }

            id = R.id.layoutWaterIntakeId;
            LinearLayout layoutWaterIntakeId = ViewBindings.findChildViewById(rootView, id);
            if (layoutWaterIntakeId == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // The root doubles as main without a lookup. A root that is not a ConstraintLayout
            // throws ClassCastException here, but only after the fourteen lookups above have all
            // succeeded, because a missing view breaks out first.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.recyclerViewDR;
            RecyclerView recyclerViewDR = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDR == null) {
                break missingId;
            }

            id = R.id.recyclerViewDepartment;
            RecyclerView recyclerViewDepartment = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDepartment == null) {
                break missingId;
            }

            id = R.id.recyclerViewSupplier;
            RecyclerView recyclerViewSupplier = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSupplier == null) {
                break missingId;
            }

            id = R.id.resultProgress;
            ProgressBar resultProgress = ViewBindings.findChildViewById(rootView, id);
            if (resultProgress == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.searchEditTextDepartment;
            EditText searchEditTextDepartment = ViewBindings.findChildViewById(rootView, id);
            if (searchEditTextDepartment == null) {
                break missingId;
            }

            id = R.id.searchEditTextSupplier;
            EditText searchEditTextSupplier = ViewBindings.findChildViewById(rootView, id);
            if (searchEditTextSupplier == null) {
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

            id = R.id.txt_dc_exist;
            TextView txtDcExist = ViewBindings.findChildViewById(rootView, id);
            if (txtDcExist == null) {
                break missingId;
            }

            id = R.id.txtDispatchRequisition;
            TextView txtDispatchRequisition = ViewBindings.findChildViewById(rootView, id);
            if (txtDispatchRequisition == null) {
                break missingId;
            }

            // Reached only when all 25 lookups found a view, so every argument is non-null;
            // rootView is cast again for the rootView field, which gives the same object as main.
            return new ActivityCreateGinoneBinding((ConstraintLayout) rootView, btnCheckChallan, btnNext,
                    etChallanNumber, etDispatchRequisition, etGateNumber, etPhysicalDate, etWaterIntakeLogId,
                    ginInput, ginTextview, headingSupplier, imgBack, layoutPhysicalDate, layoutWaterIntakeId,
                    linearLayout, main, recyclerViewDR, recyclerViewDepartment, recyclerViewSupplier, resultProgress,
                    scrollView, searchEditTextDepartment, searchEditTextSupplier, textView, toolbar, txtDcExist,
                    txtDispatchRequisition);
        }
        // Turns the numeric id into its full resource name, for example
        // "com.zallenex.inventorymanagement:id/toolbar", so the message names the missing view. The
        // local variable missingId does not clash with the label of the same name, because labels
        // use a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // No method in this class catches this unchecked exception, so it reaches whichever caller
        // of bind or inflate met the incomplete layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
