/*
 * Collects the first page of a GIN (GIN type, supplier, department, delivery challan and dispatch
 * requisition) and passes the chosen values to CreateGINActivityTwo through the shared
 * DataStorageManager singleton. onCreate reads the Water Intake flag, binds the views in
 * initializations, and that method ends by starting the getGINData request. Its response fills the
 * department, supplier and GIN type lists, builds their adapters and, only in Water Intake mode,
 * pre-fills the form. Text watchers filter departments and suppliers locally and search dispatch
 * requisitions on the server, while adapter callbacks record the picked ids. Next validates,
 * writes the values with persistData and opens the second screen; the back paths call clearAllData
 * on the shared storage.
 */
package com.zallenex.inventorymanagement.activity.gin.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.activity.BaseActivity;
import com.zallenex.inventorymanagement.activity.HomeActivity;
import com.zallenex.inventorymanagement.activity.gin.adapters.DRAdapter;
import com.zallenex.inventorymanagement.activity.gin.adapters.DepartmentItemAdapter;
import com.zallenex.inventorymanagement.activity.gin.adapters.GinTypeAdapter;
import com.zallenex.inventorymanagement.activity.gin.adapters.SupplierItemAdapter;
import com.zallenex.inventorymanagement.activity.gin.models.CheckDCResponse;
import com.zallenex.inventorymanagement.activity.gin.models.Department;
import com.zallenex.inventorymanagement.activity.gin.models.DispatchRequisitionResponse;
import com.zallenex.inventorymanagement.activity.gin.models.GINData;
import com.zallenex.inventorymanagement.activity.gin.models.LocationSite;
import com.zallenex.inventorymanagement.activity.gin.models.Supplier;
import com.zallenex.inventorymanagement.activity.gin.models.SupplierCategory;
import com.zallenex.inventorymanagement.activity.gin.utils.DataStorageManager;
import com.zallenex.inventorymanagement.activity.gin.utils.TimeUtils;
import com.zallenex.inventorymanagement.http.GINClient;
import com.zallenex.inventorymanagement.http.GINRestService;
import com.zallenex.inventorymanagement.service.UserDataService;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both adapter listener interfaces, so department and supplier picks arrive through the
 * two overloaded onItemClick methods, which record the ids that persistData later writes.
 */
public class CreateGINActivityOne extends BaseActivity implements DepartmentItemAdapter.OnItemClickListener, SupplierItemAdapter.OnItemClickListener {

    EditText etGateNumber;
    EditText etChallanNumber;
    EditText etSearchDispatchRequisition;
    EditText searchEditTextSupplier;
    EditText searchEditTextDepartment;
    ProgressBar resultProgress;
    Button btnCheckChallan;
    Button btnNext;
    ImageView imgBack;
    AutoCompleteTextView gin_textview;
    RecyclerView recyclerViewDepartment;
    RecyclerView recyclerViewSupplier;
    private SupplierItemAdapter supplierItemAdapter;
    GinTypeAdapter ginTypeAdapter;
    ArrayList<LocationSite> locationSiteList = new ArrayList<>();
    ArrayList<Department> departmentList = new ArrayList<>();
    ArrayList<String> ginTypeList = new ArrayList<>();
    ArrayList<Supplier> suppliersList = new ArrayList<>();
    ArrayList<SupplierCategory> supplierCategoriesList = new ArrayList<>();
    ArrayList<String> ginStatus = new ArrayList<>();
    /**
     * Stays null until getGINData succeeds, so the filter methods skip their work for any text
     * typed before the data arrives. The department adapter is given this same list object, which
     * is why filtering refills it in place instead of replacing it.
     */
    List<Department> filteredDepartmentList;
    /**
     * Same rules as the department list: null until the response arrives, then shared with the
     * supplier adapter and refilled in place by filterListSupplier.
     */
    List<Supplier> filteredSupplierList;
    private DepartmentItemAdapter departmentItemAdapter;
    String ginType = "";
    /**
     * Null until a department row is tapped, and isValidate rejects null. Typing a department name
     * without picking it therefore never passes validation.
     */
    String departmentId;
    /**
     * Empty until a supplier row is tapped or the Water Intake extra supplies one. Choosing
     * DR-BASED resets it to empty, and that empty string is what persistData writes.
     */
    String supplierId = "";
    TextView txtDcExist;
    TextView txtDispatchRequisition;
    TextView heading_supplier;
    /**
     * Set only by a tap in the dispatch requisition list, and reset to empty whenever the GIN type
     * changes, so a code picked under one type is never persisted under another.
     */
    String dispatchRequisitionCode = "";
    private DRAdapter adapter;
    RecyclerView recyclerViewDR;
    List<DispatchRequisitionResponse> drList = new ArrayList<>();
    /**
     * Turned off while a tapped dispatch requisition code is written into the search field, so
     * that setText does not start a new search. It is turned back on 200 ms later.
     */
    private boolean shouldTriggerApi = true;

    /** True when launched in Water Intake mode. */
    private boolean waterIntakeMode = false;
    /** Holds the Water Intake mode. */
    public static final String EXTRA_WATER_INTAKE_MODE = "extra_water_intake_mode";
    /** Holds the Water Intake log id. */
    public static final String EXTRA_WI_LOG_ID = "extra_wi_log_id";
    /** Holds the Water Intake supplier title. */
    public static final String EXTRA_WI_SUPPLIER_TITLE = "extra_wi_supplier_title";
    /**
     * Holds the Water Intake supplier id. It is read as a string and used directly as supplierId,
     * with no tap on the supplier list.
     */
    public static final String EXTRA_WI_SUPPLIER_ID = "extra_wi_supplier_id";
    /** Holds the Water Intake physical date. */
    public static final String EXTRA_WI_PHYSICAL_DATE = "extra_wi_physical_date";
    /** Holds the Water Intake vehicle number. */
    public static final String EXTRA_WI_VEHICLE_NUMBER = "extra_wi_vehicle_number";


    /**
     * Read-only Water Intake fields. Their layouts become visible only in applyWaterIntakePrefill.
     */
    EditText etWaterIntakeLogId ;
    EditText etPhysicalDate ;
    LinearLayout layoutWaterIntakeId ;
    LinearLayout layoutPhysicalDate ;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_create_ginone);
        // With edge-to-edge enabled, the root view is padded by the system bar insets so that its
        // content does not sit under the status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        Intent in = getIntent() ;
        // Defaults to false when the launching intent has no such extra, which gives the normal
        // GIN flow.
        waterIntakeMode = in.getBooleanExtra(EXTRA_WATER_INTAKE_MODE, false) ;

        if (waterIntakeMode){
            // Water Intake launches call clearAllData before anything is loaded, so values kept
            // from an earlier GIN are not mixed with the pre-filled ones.
            DataStorageManager.getInstance().clearAllData();
        }

        // Must run before the listeners below are attached, because it assigns every view field
        // they use; calling it later would leave those fields null.
        initializations();



        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared storage is cleared before leaving, so the next GIN started from home
                // begins with no leftover values.
                DataStorageManager.getInstance().clearAllData();
                finish();
                Intent intent = new Intent(CreateGINActivityOne.this, HomeActivity.class);

                // Clear the activity stack and make HomeActivity the root
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                startActivity(intent);
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values reach DataStorageManager only after every validation rule passes, and
                // they are written before the next screen is started.
                if (isValidate()) {
                persistData();
                    Intent intent = new Intent(CreateGINActivityOne.this, CreateGINActivityTwo.class);
                    startActivity(intent);
                }
            }
        });

        btnCheckChallan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the supplier field's text, not supplierId. A supplier name that was typed
                // but never tapped therefore sends whatever supplierId was last recorded, which
                // may be the empty string.
                if (!searchEditTextSupplier.getText().toString().isEmpty() && !etChallanNumber.getText().toString().isEmpty()) {
                    String supplier_id = supplierId;
                    checkChallanExist(supplier_id, etChallanNumber.getText().toString());
                } else {
                    Toast.makeText(CreateGINActivityOne.this, "Please enter Supplier and Challan Number.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        gin_textview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is used as an index into ginTypeList, the same list that
                // backs GinTypeAdapter.
                String selectedGinType = ginTypeList.get(position);
                Toast.makeText(CreateGINActivityOne.this, selectedGinType, Toast.LENGTH_SHORT).show();
                ginType = selectedGinType;

                // Changing the type drops any dispatch requisition already chosen. Clearing the
                // search field fires its watcher with length 0, which also hides the result list.
                dispatchRequisitionCode = "";
                etSearchDispatchRequisition.setText("");
                recyclerViewDR.setVisibility(View.GONE);

                configureGinTypeVisibility(selectedGinType);
            }


        });

        searchEditTextDepartment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No action needed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter data on each keystroke
                filterListDepartment(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No action needed
            }

        });

        searchEditTextSupplier.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No action needed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter data on each keystroke
                filterListSupplier(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No action needed
            }
        });

        etSearchDispatchRequisition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No action needed before text changes
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (shouldTriggerApi) {
                    // Searches start at five characters: "DR-12" sends a request, while "DR-1"
                    // only hides the list. Every further keystroke sends another request, and
                    // searchDR ignores replies whose query no longer matches the field.
                    if (s.length() >= 5) {
                        searchDR(s.toString());

                    } else {
                        recyclerViewDR.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No action needed after text changes
            }
        });

        etChallanNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Before text is changed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Check if the EditText is empty
                if (s.length() == 0) {
                    // Set the default background (without underline)
                    setEditTextBorder(etChallanNumber, R.drawable.et_border);
                    // A cleared challan field also hides the "already exists" warning, so a result
                    // for an earlier number does not stay on screen.
                    txtDcExist.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After text is changed
            }
        });

    }

    private void initializations() {
        resultProgress = findViewById(R.id.resultProgress);
        gin_textview = findViewById(R.id.gin_textview);
        heading_supplier = findViewById(R.id.heading_supplier);
        btnCheckChallan = findViewById(R.id.btn_check_challan);
        btnNext = findViewById(R.id.btn_next);
        imgBack = findViewById(R.id.img_back);
        etChallanNumber = findViewById(R.id.etChallanNumber);
        etGateNumber = findViewById(R.id.etGateNumber);
        // The gate is fixed to "Main Gate" and the field is disabled, so persistData always stores
        // this text as the gate number.
        etGateNumber.setText("Main Gate");
        etGateNumber.setEnabled(false);
        txtDispatchRequisition = findViewById(R.id.txtDispatchRequisition);
        etSearchDispatchRequisition = findViewById(R.id.etDispatchRequisition);
        txtDcExist = findViewById(R.id.txt_dc_exist);
        searchEditTextSupplier = findViewById(R.id.searchEditTextSupplier);
        searchEditTextDepartment = findViewById(R.id.searchEditTextDepartment);
        recyclerViewDepartment = findViewById(R.id.recyclerViewDepartment);
        recyclerViewSupplier = findViewById(R.id.recyclerViewSupplier);
        recyclerViewDR = findViewById(R.id.recyclerViewDR);

        layoutWaterIntakeId = findViewById(R.id.layoutWaterIntakeId) ;
        layoutPhysicalDate = findViewById(R.id.layoutPhysicalDate) ;
        etWaterIntakeLogId = findViewById(R.id.etWaterIntakeLogId) ;
        etPhysicalDate = findViewById(R.id.etPhysicalDate) ;


        recyclerViewDR.setLayoutManager(new LinearLayoutManager(CreateGINActivityOne.this));
        // Runs when a dispatch requisition row is tapped. It records the code, writes it into the
        // search field and closes the list.
        adapter = new DRAdapter(drList, drCodeText -> {
            // Handle the click event
            shouldTriggerApi = false;
            Toast.makeText(CreateGINActivityOne.this, drCodeText.getCode(), Toast.LENGTH_SHORT).show();
            dispatchRequisitionCode = drCodeText.getCode();
            // The code is stored at once as well as in persistData. persistData writes the field
            // value again, which is empty if the type was changed afterwards.
            DataStorageManager.getInstance().setDispatchRequisitionCode(dispatchRequisitionCode);
            // This setText fires the requisition watcher. Because shouldTriggerApi is false at
            // this point, the watcher neither searches nor hides anything.
            etSearchDispatchRequisition.setText(drCodeText.getCode());
            recyclerViewDR.setVisibility(View.GONE);
            // Re-enables searching 200 ms later, on the thread's looper, after the text change
            // above has been handled.
            new Handler().postDelayed(() -> shouldTriggerApi = true, 200);
        });
        recyclerViewDR.setAdapter(adapter);
        // Load clear drawable
        Drawable clearDrawable = ContextCompat.getDrawable(this, R.drawable.ic_clear);
        if (clearDrawable != null) {
            // Gives the drawable its intrinsic size as its bounds, which a drawable needs before
            // it can be drawn. A missing resource yields null, and that null is passed on
            // unchanged.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }

        // Setup for each EditText
        TimeUtils.addClearButton(findViewById(R.id.searchEditTextSupplier), clearDrawable);
        TimeUtils.addClearButton(findViewById(R.id.searchEditTextDepartment), clearDrawable);
        TimeUtils.addClearButton(findViewById(R.id.etChallanNumber), clearDrawable);
        TimeUtils.addClearButton(findViewById(R.id.etDispatchRequisition), clearDrawable);

        // Called last, once every view is bound, because the response callback writes to those
        // views and builds the adapters.
        getGINData();
    }

    public void getGINData() {
        resultProgress.setVisibility(View.VISIBLE);
        String encryptedData = "1540820f67245fc3790d8a29309e381470c4be2fe38d82cdf33bc9467a209e57";
        GINRestService service = GINClient.getInstance(this).create(GINRestService.class);
        Call<GINData> call = service.getGINData(encryptedData, UserDataService.getInstance().getUsername());
        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // updated directly inside them.
        call.enqueue(new Callback<GINData>() {
            @Override
            public void onResponse(Call<GINData> call, Response<GINData> response) {
                // A response without a body hides the progress bar and shows an error.
                if (response.body() != null) {
                    GINData data = response.body();

                    resultProgress.setVisibility(View.GONE);
                    // The lists are appended to rather than replaced. getGINData is only called
                    // from initializations, so each list is filled once per activity.
                    departmentList.addAll(data.getDepartments());
                    // The filtered lists start as copies holding every item. The filter methods
                    // later clear them and refill them from the full lists.
                    filteredDepartmentList = new ArrayList<>(departmentList);
                    suppliersList.addAll(data.getSuppliers());
                    filteredSupplierList = new ArrayList<>(suppliersList);
                    supplierCategoriesList.addAll(data.getSupplierCategory());
                    ginTypeList.addAll(data.getGinType());
                    ginStatus.addAll(data.getGinStatus());

                    DataStorageManager.getInstance().setDocTypeList(data.getDocumentTypes());
                    DataStorageManager.getInstance().setCompanyId(data.getCompanyId());
                    DataStorageManager.getInstance().setFunctionId(data.getFunctionId());
                    DataStorageManager.getInstance().setLocationSiteId(data.getLocationSiteId());
                    DataStorageManager.getInstance().setServerTime(data.getServerTime());

                    // The device's local clock is formatted as year-month-day, a literal 'T', then
                    // hours:minutes:seconds, with no fraction or zone. This value is stored
                    // alongside the server time from the response.
                    LocalDateTime currentDateTime = LocalDateTime.now();
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
                    String currentTime = currentDateTime.format(formatter);
                    DataStorageManager.getInstance().setCurrentTime(currentTime);


                    // Set up the adapter to display GIN items
                    setupGINDropdown();

                    // Set up the adapter to display department items
                    setupDepartmentSearch();

                    // Set up the adapter to display supplier items
                    setupSupplierSearch();

                    // The pre-fill must come after the adapters are built. It sets the supplier
                    // text, which fires filterListSupplier, and that method needs
                    // filteredSupplierList and supplierItemAdapter to be non-null.
                    if (waterIntakeMode) {
                        applyWaterIntakePrefill();
                    }

                } else {
                    resultProgress.setVisibility(View.GONE);
                    Toast.makeText(CreateGINActivityOne.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GINData> call, Throwable t) {
                resultProgress.setVisibility(View.GONE);
                Toast.makeText(CreateGINActivityOne.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void checkChallanExist(String supplierId, String dcNumber) {
        resultProgress.setVisibility(View.VISIBLE);
        // Fetch data from API using Retrofit
        GINRestService service = GINClient.getInstance(this).create(GINRestService.class);
        // The check uses the last recorded supplierId, which is empty if no supplier was tapped or
        // if the type is DR-BASED.
        Call<CheckDCResponse> call = service.checkDCExists(supplierId, dcNumber);
        call.enqueue(new Callback<CheckDCResponse>() {
            @Override
            public void onResponse(Call<CheckDCResponse> call, Response<CheckDCResponse> response) {
                resultProgress.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    // A true success value means the challan is already recorded for this
                    // supplier, and the field is marked as a duplicate.
                    boolean isSuccess = response.body().getSuccess();

                    if (isSuccess) {
                        // Challan already exists: apply red underline and show the warning
                        setEditTextBorder(etChallanNumber, R.drawable.edittext_underline_red);
                        txtDcExist.setVisibility(View.VISIBLE);
                    } else {
                        // Challan not found: restore the default border
                        setEditTextBorder(etChallanNumber, R.drawable.et_border);
                        txtDcExist.setVisibility(View.GONE);
                    }
                } else {
                    // A non-2xx reply or an empty body only shows a toast, and the field border is
                    // left as it was.
                    Toast.makeText(CreateGINActivityOne.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CheckDCResponse> call, Throwable t) {
                resultProgress.setVisibility(View.GONE);
                Toast.makeText(CreateGINActivityOne.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Converts dp to pixels based on device density
    public int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // The dp value is scaled by the screen density and rounded, for example 13 dp at density
        // 2.75 gives 35.75, which rounds to 36 px.
        return Math.round(dp * density);
    }

    // Method to set EditText border
    private void setEditTextBorder(EditText editText, int drawableId) {
        editText.setBackgroundResource(drawableId);

        // Setting a background can replace the view's padding with the drawable's own padding, so
        // the 13 dp padding is applied again afterwards to keep the field the same size.
        editText.setPadding(dpToPx(13), dpToPx(13), dpToPx(13), dpToPx(13)); // Convert dp to pixels for consistent padding
    }

    private void searchDR(String searchQuery) {
        // The shared list is emptied when a response for the current query arrives, and responses
        // for older queries are ignored, so results from an earlier query never mix with the new
        // ones.
        resultProgress.setVisibility(View.VISIBLE);
        // Fetch data from API using Retrofit
        GINRestService service = GINClient.getInstance(this).create(GINRestService.class);
        Call<List<DispatchRequisitionResponse>> call = service.searchDR(searchQuery);
        call.enqueue(new Callback<List<DispatchRequisitionResponse>>() {
            @Override
            public void onResponse(Call<List<DispatchRequisitionResponse>> call, Response<List<DispatchRequisitionResponse>> response) {
                resultProgress.setVisibility(View.GONE);
                // The query is captured per request. If the field reads "DR-123" when the reply
                // for "DR-12" arrives, that reply is dropped. Tapping a row writes the code into
                // the field, so replies that come late are dropped as well.
                if (!searchQuery.equals(etSearchDispatchRequisition.getText().toString())) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    drList.clear();
                    drList.addAll(response.body());
                    // The adapter receives the same drList object that was just refilled; that
                    // list was also given to its constructor.
                    adapter.updateList(drList);
                    recyclerViewDR.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<DispatchRequisitionResponse>> call, Throwable t) {
                resultProgress.setVisibility(View.GONE);
                // A failed request also hides the list, so results from an earlier query do not
                // stay visible.
                recyclerViewDR.setVisibility(View.GONE);
                Toast.makeText(CreateGINActivityOne.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setupGINDropdown() {
        ginTypeAdapter = new GinTypeAdapter(this, ginTypeList);
        gin_textview.setAdapter(ginTypeAdapter);
    }

    private void setupDepartmentSearch() {
        // Set up the RecyclerView with the adapter
        departmentItemAdapter = new DepartmentItemAdapter(filteredDepartmentList, this, searchEditTextDepartment, recyclerViewDepartment);
        recyclerViewDepartment.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDepartment.setAdapter(departmentItemAdapter);
    }

    private void setupSupplierSearch() {
        // Set up the RecyclerView with the adapter
        supplierItemAdapter = new SupplierItemAdapter(filteredSupplierList, this, searchEditTextSupplier, recyclerViewSupplier);
        recyclerViewSupplier.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSupplier.setAdapter(supplierItemAdapter);
    }

    private void configureGinTypeVisibility(String selectedGinType) {
        // The type is upper-cased before matching, so "dr-based" or "Po-Based" selects the same
        // branch as the exact labels.
        switch (selectedGinType.toUpperCase()) {

            // For DR-BASED the requisition label gets an asterisk to mark it as required, and the
            // supplier heading and field are hidden.
            case "DR-BASED":
                txtDispatchRequisition.setVisibility(View.VISIBLE);
                etSearchDispatchRequisition.setVisibility(View.VISIBLE);
                txtDispatchRequisition.setText("Dispatch Requisition * ");
                heading_supplier.setVisibility(View.GONE);
                searchEditTextSupplier.setVisibility(View.GONE);
                // The supplier is dropped for DR-BASED so a previously picked id is not persisted.
                // Switching back to another type does not restore it, so the supplier text is
                // cleared as well and must be picked again.
                supplierId = "" ;
                searchEditTextSupplier.setText("");
                break;

            // PO-BASED and every other type get the same layout: an optional requisition and a
            // visible supplier. Only DR-BASED changes the screen.
            case "PO-BASED":
                txtDispatchRequisition.setVisibility(View.VISIBLE);
                etSearchDispatchRequisition.setVisibility(View.VISIBLE);
                txtDispatchRequisition.setText("Dispatch Requisition");
                heading_supplier.setVisibility(View.VISIBLE);
                searchEditTextSupplier.setVisibility(View.VISIBLE);
                break;

            default:
                txtDispatchRequisition.setVisibility(View.VISIBLE);
                etSearchDispatchRequisition.setVisibility(View.VISIBLE);
                txtDispatchRequisition.setText("Dispatch Requisition");
                heading_supplier.setVisibility(View.VISIBLE);
                searchEditTextSupplier.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Pre-fills the screen when launched in Water Intake mode.
     *
     * The GIN is pre-set to PO-BASED, the supplier is pre-selected, and the
     * remarks are pre-filled with the water-tanker log number.
     */
    private void applyWaterIntakePrefill() {
        Intent in = getIntent();

        // ginType is assigned directly because setText does not fire the item click listener. The
        // false argument also keeps the dropdown from filtering and opening.
        ginType = "PO-BASED";
        gin_textview.setText("PO-BASED", false);
        configureGinTypeVisibility(ginType);

        // Water-tanker log number. It is shown in the read-only field and reused in remarks.
        String waterIntakeLogId = in.getStringExtra(EXTRA_WI_LOG_ID);
        // The log id may be null if the extra is missing. In that case the field shows nothing and
        // null is stored.
        layoutWaterIntakeId.setVisibility(View.VISIBLE);
        etWaterIntakeLogId.setText(waterIntakeLogId);
        DataStorageManager.getInstance().setWaterIntakeLogId(waterIntakeLogId);

        // Physical Date.
        String waterIntakePhysicalDate = in.getStringExtra(EXTRA_WI_PHYSICAL_DATE);
        layoutPhysicalDate.setVisibility(View.VISIBLE);
        etPhysicalDate.setText(waterIntakePhysicalDate);
        DataStorageManager.getInstance().setPhysicalDate(waterIntakePhysicalDate);

        // Supplier display text and selected id.
        String supplierTitle = in.getStringExtra(EXTRA_WI_SUPPLIER_TITLE);
        // The local variable shadows the field, which is why the next line assigns through this.
        String supplierId = in.getStringExtra(EXTRA_WI_SUPPLIER_ID);
        // A missing extra leaves supplierId as the empty string, the same value the field starts
        // with.
        this.supplierId = supplierId != null ? supplierId : "";
        if (supplierTitle != null) {
            // Setting the text fires the supplier watcher, which filters the list and makes it
            // visible. The step after this hides that list again, and the id comes from the extra
            // rather than from a tap.
            searchEditTextSupplier.setText(supplierTitle);
        }
        // Hide the search result list opened by setting the text.
        recyclerViewSupplier.setVisibility(View.GONE);

        // Vehicle number, stored for the GIN vehicle field.
        String vehicleNumber = in.getStringExtra(EXTRA_WI_VEHICLE_NUMBER);
        // Stored as received from the intent, and may be null if the extra is missing.
        DataStorageManager.getInstance().setVehicleNumber(vehicleNumber);

        // Pre-fill remarks with the water-tanker log number.
        DataStorageManager.getInstance().setRemarks("Water Tanker Log # " + waterIntakeLogId);
    }

    /**
     * Every rule is checked, and each failure overwrites the message, so only the last failing
     * rule is shown. For example, an empty challan and an empty GIN type show "GIN Type is
     * required.". Field text is checked, and for the department also whether one was picked from
     * the list.
     */
    public boolean isValidate() {
        boolean isValid = true;
        String errorMessage = "";
        if (etChallanNumber.getText().toString().isEmpty()) {
            errorMessage = "Please enter Challan Number.";
            isValid = false;
        }

        // The supplier is required for every type except DR-BASED. An empty ginType is not
        // DR-BASED, so with no type chosen the supplier is still checked.
        if (!ginType.equalsIgnoreCase("DR-BASED")){
            if (searchEditTextSupplier.getText().toString().isEmpty()) {
                errorMessage = "Supplier is required.";
                isValid = false;
            }
        }

        // Both the text and a tapped department are needed. Typing "Stores" without tapping a row
        // leaves departmentId null and fails here.
        if (searchEditTextDepartment.getText().toString().isEmpty() || departmentId == null) {
            errorMessage = "Department is required.";
            isValid = false;
        }

        // For DR-BASED only the field text is checked, so a typed code that was never picked from
        // the list passes while dispatchRequisitionCode stays empty.
        if (ginType.equalsIgnoreCase("DR-BASED")){
            if (etSearchDispatchRequisition.getText().toString().isEmpty()) {
                errorMessage = "DR is required.";
                isValid = false;
            }
        }

        // Checked last, so whenever no type has been chosen this message replaces every earlier
        // one.
        if (ginType.isEmpty()) {
            errorMessage = "GIN Type is required.";
            isValid = false;
        }

        if (!isValid) {
            Toast.makeText(CreateGINActivityOne.this, errorMessage, Toast.LENGTH_SHORT).show();
        }
        return isValid;
    }

    private void filterListDepartment(String text) {
        // Clear the current list and add filtered items
        if (filteredDepartmentList != null) {
            // The list is cleared and refilled in place because the adapter holds this same
            // object; assigning a new list would leave the adapter showing the old one.
            filteredDepartmentList.clear();
            // Empty text hides the list and leaves it empty, so clearing the field shows no rows.
            if (text.isEmpty()) {
                recyclerViewDepartment.setVisibility(View.GONE);
            } else {
                recyclerViewDepartment.setVisibility(View.VISIBLE);
            for (Department item : departmentList) {
                // Matching is a case-insensitive substring test on the title, so "eng" matches
                // "Engineering".
                if (item.getTitle().toLowerCase().contains(text.toLowerCase())) {
                    filteredDepartmentList.add(item);
                }
            }
        }
        // Notified in both branches, so the adapter also learns when the list has been emptied.
        departmentItemAdapter.notifyDataSetChanged();
        }
    }

    private void filterListSupplier(String text) {
        // Clear the current list and add filtered items
        if (filteredSupplierList != null) {
            // Same in-place refill as the department filter, because supplierItemAdapter holds
            // this list object.
            filteredSupplierList.clear();
            if (text.isEmpty()) {
                recyclerViewSupplier.setVisibility(View.GONE);
            } else {
                recyclerViewSupplier.setVisibility(View.VISIBLE);
            for (Supplier item : suppliersList) {
                // Same case-insensitive substring match on the supplier title.
                if (item.getTitle().toLowerCase().contains(text.toLowerCase())) {
                    filteredSupplierList.add(item);
                }
            }
        }
        supplierItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(Department department) {
        Toast.makeText(this, department.getTitle(), Toast.LENGTH_SHORT).show();
        // The id is kept as a string because persistData stores it in that form. A later tap
        // replaces the earlier pick.
        departmentId = String.valueOf(department.getId());
    }

    @Override
    public void onItemClick(Supplier supplier) {
        Toast.makeText(this, supplier.getTitle(), Toast.LENGTH_SHORT).show();
        // A tap overwrites any id set earlier, including one given by the Water Intake extra.
        supplierId = String.valueOf(supplier.getId());
    }

    private void persistData() {
        // Runs only after isValidate passes. Values not chosen are written as they stand: an empty
        // supplierId for DR-BASED, and an empty requisition code if none was tapped or the type
        // changed.
        DataStorageManager.getInstance().setGinType(ginType);
        DataStorageManager.getInstance().setDepartmentId(departmentId);
        DataStorageManager.getInstance().setSupplierId(supplierId);
        DataStorageManager.getInstance().setDispatchRequisitionCode(dispatchRequisitionCode);
        DataStorageManager.getInstance().setDeliveryChallanNumber(etChallanNumber.getText().toString());
        // The gate number is the fixed "Main Gate" text set in initializations.
        DataStorageManager.getInstance().setGateNumber(etGateNumber.getText().toString());
    }

    private void setPersistData() {
        gin_textview.setText(DataStorageManager.getInstance().getGinType());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();  // Call the super to maintain default behavior
        // Back calls clearAllData on the shared storage, so reopening the flow later starts from
        // empty values.
        DataStorageManager.getInstance().clearAllData();
        finish();
    }
}
