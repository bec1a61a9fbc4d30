/*
 * Drives a floor-load check screen. The user enters a container number, scans a carton label, then
 * scans a shipping mark, and each pair becomes a verification record. That record is compared
 * against box-label print entries and product data fetched through Retrofit. Print entries are
 * cached by carton id in printMap and grouped by shipment id in shippingIdMap, and products are
 * cached by upper-cased model number in productMap. A shipment's entries are fetched only while
 * shippingIdMap has no key for it. Each record is written to a local SQLite table through
 * FloorLoadScannedItemDao and shown in the list, so scans are restored when the activity is
 * recreated. The summary dialog's submit posts the pending records, after which the table and
 * caches are reset.
 */
package com.zallenex.inventorymanagement.activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.CosmosInboundShipmentBoxLabelVerificationAdapter;
import com.zallenex.inventorymanagement.dao.FloorLoadScannedItemDao;
import com.zallenex.inventorymanagement.db.ScanDatabaseHelper;
import com.zallenex.inventorymanagement.dialog.ShipmentSummaryDialog;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.CosmosFloorLoadVerificationClient;
import com.zallenex.inventorymanagement.http.CosmosFloorLoadVerificationRestService;
import com.zallenex.inventorymanagement.http.CosmosInboundShipmentBoxLabelPrintClient;
import com.zallenex.inventorymanagement.http.CosmosInboundShipmentBoxLabelPrintRestService;
import com.zallenex.inventorymanagement.http.CosmosProductClient;
import com.zallenex.inventorymanagement.http.CosmosProductRestService;
import com.zallenex.inventorymanagement.model.CosmosInboundShipmentBoxLabelPrint;
import com.zallenex.inventorymanagement.model.CosmosInboundShipmentBoxLabelVerification;
import com.zallenex.inventorymanagement.model.CosmosInboundShipmentBoxLabelVerificationWrapper;
import com.zallenex.inventorymanagement.model.CosmosProduct;
import com.zallenex.inventorymanagement.model.ShipmentSummary;
import com.zallenex.inventorymanagement.scheduled.CosmosInboundShipmentVerificationSaveJob;
import com.zallenex.inventorymanagement.service.UserDataService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyFloorLoadedFBALabelActivity extends BaseActivity {
    private EditText fbaLabelInput;
    private EditText shippingMarkInput;
    private EditText containerNumberInput;
    private ListView verificationList;
    private Button resetBtn;
    private ProgressBar progressBar;
    private Button summaryBtn;
    private View blockingView;
    /**
     * Upper-cased carton label from the latest FBA scan; it is the lookup key into printMap when
     * the record is built.
     */
    private String currentCartonId;
    private String scannedProductModelNumber;
    /**
     * The whole upper-cased shipping mark when it contains a semicolon, otherwise null.
     */
    private String scannedBoxId;
    private String currentMarketplace;
    private String scannedShippingMark;
    private CosmosInboundShipmentBoxLabelVerificationAdapter verificationAdapter;
    private String selectedContainer;
    /**
     * In-memory mirror of the local scan table. Each add here is paired with a DAO insert, and
     * resetForm clears both together.
     */
    private List<CosmosInboundShipmentBoxLabelVerification> verifications = new ArrayList<>();
    private Map<String, CosmosInboundShipmentBoxLabelPrint> printMap = new HashMap<>();
    /**
     * Shipment id to all print entries of that shipment. The list size is the expected carton
     * count shown in the summary.
     */
    private Map<String, List<CosmosInboundShipmentBoxLabelPrint>> shippingIdMap = new HashMap<>();
    /**
     * Shipment id to only the passed, non-duplicate verifications. The list size is the scanned
     * carton count shown in the summary.
     */
    Map<String, List<CosmosInboundShipmentBoxLabelVerification>> verificationMap = new HashMap<>();
    /**
     * Keys are upper-cased model numbers, so lookups with the upper-cased scanned model match
     * whatever casing the server returns.
     */
    private Map<String, CosmosProduct> productMap = new HashMap<>();
    private MediaPlayer successMediaPlayer;
    private MediaPlayer errorMediaPlayer;
    private List<ShipmentSummary> shipmentList = new ArrayList<>();
    private ScanDatabaseHelper dbHelper;
    private SQLiteDatabase db;
    private FloorLoadScannedItemDao floorLoadScannedDao;


    /**
     * Order matters here. The views and adapter must exist before backgroundJobs, because it calls
     * verificationAdapter.updateItems. backgroundJobs must also run before the emptiness check
     * below, so restored rows can decide which field gets focus.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("Lifecycle", "Activity Created");
        Set<String> selectedSet = new HashSet<>();

        setContentView(R.layout.activity_floor_loaded_fba_verify_label);

        // Load the header fragment
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.homeHeaderFragment, new HeaderFragment())
                .commit();

        fbaLabelInput = findViewById(R.id.fbaLabelInput);
        shippingMarkInput = findViewById(R.id.shippingMarkInput);
        progressBar = findViewById(R.id.resultProgress);
        blockingView = findViewById(R.id.blockingView);
        resetBtn = findViewById(R.id.resetBtn);
        summaryBtn = findViewById(R.id.summaryBtn);
        verificationList = findViewById(R.id.verificationList);
        containerNumberInput = findViewById(R.id.containerIdInput);
        successMediaPlayer = MediaPlayer.create(this, R.raw.success);
        errorMediaPlayer = MediaPlayer.create(this, R.raw.error);
        verificationAdapter = new CosmosInboundShipmentBoxLabelVerificationAdapter(this, verifications);
        verificationList.setAdapter(verificationAdapter);
        productMap = new HashMap<>();
        printMap = new HashMap<>();
        shippingIdMap = new HashMap<>();
        scannedShippingMark = "";

        // Without the reset role, the reset button is hidden and made unclickable, so a stored
        // scan list can only be cleared by a successful post.
        if (!UserDataService.getInstance().getRights().contains("ROLE_WMS_RESET_CONTAINER_YES")) {
            resetBtn.setVisibility(View.GONE);
            resetBtn.setClickable(false);
        }

        backgroundJobs();

        // When restored rows exist, the container of the first row is reused, so new scans
        // continue that container. FBA focus is posted 100 ms later.
        if (!verifications.isEmpty()) {
            containerNumberInput.setText(verifications.get(0).getContainerNumber());
            selectedContainer = verifications.get(0).getContainerNumber();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fbaLabelInput.requestFocus();
                }
            }, 100);
        } else {
            containerNumberInput.requestFocus();
        }


        // Accepts either the IME Done action or an Enter key-down. Empty input is ignored, but the
        // event is still consumed.
        containerNumberInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {

                String input = v.getText().toString().trim();

                if (!input.isEmpty()) {
                    selectedContainer = input;
                    new Handler().post(() -> fbaLabelInput.requestFocus());
                }
                return true;
            }
            return false;
        });

        // Reacts only to a non-null Enter key-down event, not to the IME Done action.
        fbaLabelInput.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN) {

                String input = v.getText().toString().trim();

                if (!input.isEmpty()) {
                    // Both buttons stay disabled for the whole carton-plus-mark cycle.
                    // resetFbaLabelAndShippingMarkFields enables them again after the shipping
                    // mark is scanned.
                    summaryBtn.setEnabled(false);
                    resetBtn.setEnabled(false);
                    String upperInput = input.toUpperCase();
                    currentCartonId = upperInput;

                    // The shipment id is the carton id without its 7-character suffix
                    String shipId = upperInput.substring(0, Math.max(0, upperInput.length() - 7));

                    // For example, "SHIP01U000001" (13 characters) gives "SHIP01". Labels of 7
                    // characters or fewer give an empty id through Math.max instead of throwing.
                    // Entries are fetched only when the id is not cached yet; otherwise focus
                    // moves straight to the shipping mark.
                    if (!shippingIdMap.containsKey(shipId)) {
                        getPrintEntriesForShipmentIdsAndCreateMap(new ArrayList<>(Collections.singletonList(shipId)));
                    } else {
                        new Handler().postDelayed(() -> shippingMarkInput.requestFocus(), 100);
                    }

                }
                return true;
            }
            return false;
        });

        shippingMarkInput.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null &&
                    event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                    event.getAction() == KeyEvent.ACTION_DOWN) {

                String input = v.getText().toString().trim();
                if (!input.isEmpty()) {
                    scannedShippingMark = input.toUpperCase();

                    // For example, "ABC123;BOX9" gives model "ABC123" and box id "ABC123;BOX9". A
                    // mark without a semicolon is used whole as the model, with no box id.
                    if (scannedShippingMark.contains(";")) {
                        scannedProductModelNumber = scannedShippingMark.split(";")[0];
                        scannedBoxId = scannedShippingMark;
                    } else {
                        scannedProductModelNumber = scannedShippingMark;
                        scannedBoxId = null;
                    }

                    // The record reads the carton, model and box fields set just above, so they
                    // must be assigned first. The inputs are cleared 100 ms later through the
                    // activity's own method.
                    addVerificationToListAndUpdateAdapter();
                    new Handler().postDelayed(this::resetFbaLabelAndShippingMarkFields, 100);
                    return true;
                }
            }
            return false;
        });

        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation because resetForm also empties the local scan table, so
                // the stored scans cannot be recovered afterwards.
                new AlertDialog.Builder(VerifyFloorLoadedFBALabelActivity.this)
                        .setTitle("Confirm Reset")
                        .setMessage("This will remove all the scanned boxes.\n Do you want to proceed?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", (dialog, which) -> {
                            progressBar.setVisibility(View.VISIBLE);
                            resetForm();
                        })
                        .setNegativeButton("No", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
            }
        });

        summaryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Rebuilt on every click from the current maps. For example, a shipment with 10
                // print entries and 7 passed, unique scans shows 10 actual and 7 scanned. A
                // shipment with no counted scans shows 0 through getOrDefault.
                shipmentList = new ArrayList<>();

                for (Map.Entry<String, List<CosmosInboundShipmentBoxLabelPrint>> entry : shippingIdMap.entrySet()) {
                    ShipmentSummary shipmentSummary = new ShipmentSummary();
                    shipmentSummary.setShipmentId(entry.getKey());
                    shipmentSummary.setActualCartonQuantity(entry.getValue().size());
                    shipmentSummary.setScannedCartonQuantity(verificationMap.getOrDefault(entry.getKey(), Collections.emptyList()).size());
                    shipmentList.add(shipmentSummary);
                }

                ShipmentSummaryDialog shipmentSummaryDialog = new ShipmentSummaryDialog(VerifyFloorLoadedFBALabelActivity.this, shipmentList);
                shipmentSummaryDialog.setOnSubmitListener(new ShipmentSummaryDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(List<ShipmentSummary> shipmentSummaries) {
                        // Submit posts the whole verifications list, including failed and
                        // duplicate records. The edited summaries passed in are not used.
                        postVerifications(verifications);
                    }
                });
                shipmentSummaryDialog.showDialog();
            }
        });
        startService(new Intent(this, CosmosInboundShipmentVerificationSaveJob.class));
    }

    /**
     * Shows the progress bar and a blocking overlay, then looks up print entries for the given
     * shipment ids. A non-empty answer fills printMap and shippingIdMap, and then chains the
     * product lookup, which hides the overlay. An empty answer or a failure hides it here, and
     * nothing is cached, so the next carton of that shipment triggers the fetch again.
     */
    private void getPrintEntriesForShipmentIdsAndCreateMap(Collection<String> shipmentIds) {
        progressBar.setVisibility(View.VISIBLE);
        blockingView.setVisibility(View.VISIBLE);

        CosmosInboundShipmentBoxLabelPrintClient.initializeBaseUrl(this);

        Call<List<CosmosInboundShipmentBoxLabelPrint>> call = CosmosInboundShipmentBoxLabelPrintClient.getInstance(this)
                .create(CosmosInboundShipmentBoxLabelPrintRestService.class)
                .find(null, shipmentIds);

        call.enqueue(new Callback<List<CosmosInboundShipmentBoxLabelPrint>>() {
            @Override
            public void onResponse(Call<List<CosmosInboundShipmentBoxLabelPrint>> call, Response<List<CosmosInboundShipmentBoxLabelPrint>> response) {
                List<CosmosInboundShipmentBoxLabelPrint> items = response.body();

                // Retrofit returns a null body for non-2xx responses, so server errors also end
                // here with the "no details" message.
                if (items == null || items.isEmpty()) {
                    progressBar.setVisibility(View.INVISIBLE);
                    blockingView.setVisibility(View.GONE);
                    Toast.makeText(VerifyFloorLoadedFBALabelActivity.this, "No details found for the assigned shipments of container Number.", Toast.LENGTH_LONG).show();
                    return;
                }

                Set<String> productModelNumberSet = new HashSet<>();

                for (CosmosInboundShipmentBoxLabelPrint item : items) {
                    printMap.put(item.getCartonId(), item);
                    productModelNumberSet.add(item.getModelNumber());
                    shippingIdMap.computeIfAbsent(item.getShipmentId(), k -> new ArrayList<>()).add(item);
                }

                // The overlay stays up until the product request completes, so the shipping mark
                // cannot be scanned before product data has arrived or failed.
                getProductsAndCreateMap(productModelNumberSet);
            }

            @Override
            public void onFailure(Call<List<CosmosInboundShipmentBoxLabelPrint>> call, Throwable t) {
                progressBar.setVisibility(View.INVISIBLE);
                blockingView.setVisibility(View.GONE);
                Toast.makeText(VerifyFloorLoadedFBALabelActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches products for the model numbers just cached, filtered by currentMarketplace. Matches
     * are stored under upper-cased keys. Focus moves to the shipping mark 150 ms after a response,
     * and the overlay is hidden in both callbacks.
     */
    private void getProductsAndCreateMap(Collection<String> productModelNumberSet) {
        CosmosProductClient.initializeBaseUrl(this);

        Call<List<CosmosProduct>> call = CosmosProductClient.getInstance(this)
                .create(CosmosProductRestService.class)
                .find(currentMarketplace, null, null, null, productModelNumberSet, true);

        call.enqueue(new Callback<List<CosmosProduct>>() {
            @Override
            public void onResponse(Call<List<CosmosProduct>> call, Response<List<CosmosProduct>> response) {
                Log.d("Retrofit", "Request URL: " + call.request().url());

                List<CosmosProduct> products = response.body();

                // A null body leaves productMap unchanged; those cartons then verify with an
                // items-per-box count of 0.
                if (products != null) {
                    for (CosmosProduct item : products) {
                        productMap.put(item.getModelNumber().toUpperCase(), item);
                    }
                }
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                shippingMarkInput.requestFocus();
                            }
                        },
                        150);
                progressBar.setVisibility(View.INVISIBLE);
                blockingView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<CosmosProduct>> call, Throwable t) {
                progressBar.setVisibility(View.INVISIBLE);
                blockingView.setVisibility(View.GONE);
                Toast.makeText(VerifyFloorLoadedFBALabelActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void verifyCartonId(String cartonId) {

        if (printMap == null || printMap.isEmpty()) {
            Toast.makeText(this, "Please check the FBA Label.", Toast.LENGTH_LONG).show();
            return;
        }

        if (!printMap.containsKey(cartonId)) {
            Toast.makeText(this, "This carton does not belong to the current container selected.", Toast.LENGTH_LONG).show();
            resetFbaLabelAndShippingMarkFields();
            return;
        }

        fbaLabelInput.clearFocus();

        new android.os.Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // Request focus on the input field
                        shippingMarkInput.requestFocus();
                    }
                },
                150);
    }

    /**
     * Builds one verification from the latest carton and mark scans, then persists, lists, counts
     * and signals it. The expected side comes from the print entry, and the scanned side comes
     * from the shipping mark and productMap. The pass result comes from the record's own
     * checkIfPassed.
     */
    private void addVerificationToListAndUpdateAdapter() {
        CosmosInboundShipmentBoxLabelVerification verification = new CosmosInboundShipmentBoxLabelVerification();

        CosmosInboundShipmentBoxLabelPrint entry;
        // A carton without a print entry still gets a record. It is built from an empty entry, so
        // the shipment id is null, the expected model is "-", and the expected items per box is
        // whatever an empty entry returns.
        if (printMap != null && printMap.containsKey(currentCartonId)) {
            entry = printMap.get(currentCartonId);
        } else {
            entry = new CosmosInboundShipmentBoxLabelPrint();
        }

        verification.setShipmentId(entry.getShipmentId());
        verification.setBoxId(scannedBoxId);
        verification.setContainerNumber(selectedContainer);
        verification.setContainerDateTime(LocalDateTime.now().toString());

        verification.setCartonId(currentCartonId);
        String systemProductModelNumber = entry.getModelNumber() != null ? entry.getModelNumber() : "-";
        verification.setShipmentModelNumber(systemProductModelNumber);
        verification.setScannedModelNumber(scannedProductModelNumber);
        verification.setShipmentItemsPerBox(entry.getItemPerBox());
        long scannedItemPerBoxCount = 0;
        // Stays 0 when the scanned model has no cached product, which is then compared against the
        // expected items per box.
        if (productMap != null && productMap.containsKey(scannedProductModelNumber)) {
            scannedItemPerBoxCount = productMap.get(scannedProductModelNumber).getItemPerBox();
        }
        verification.setScannedProductItemsPerBox(scannedItemPerBoxCount);

        boolean isPassed = verification.checkIfPassed(scannedProductModelNumber, systemProductModelNumber, scannedItemPerBoxCount, entry.getItemPerBox());
        verification.setIsPassed(isPassed);
        verification.setWarehouse(UserDataService.getInstance().getWarehouseCode());
        verification.setScannedBy(UserDataService.getInstance().getUsername());
        verification.setDateTimeScanned(LocalDateTime.now());

        // Checked before the record is appended, so the comparison covers only the earlier scans
        // and never the record itself.
        verification.setIsDuplicate(verification.checkIfDuplicate(verification, verifications));

        // The local insert, the list add and the map update are kept together, so the table, the
        // list and the summary counts describe the same scans.
        this.floorLoadScannedDao.insert(verification);
        verifications.add(verification);
        createVerificationMap(verification);
        verificationAdapter.notifyDataSetChanged();

        // The sound signals only the pass result; duplicates are flagged in the record but still
        // play the success sound when passed.
        if (isPassed) {
            successMediaPlayer.start();
        } else {
            errorMediaPlayer.start();
        }
    }

    /**
     * Sends every record in one wrapper. An empty or null list returns before any request is made.
     * Only a true body counts as success; false, a null body or a failure keeps the local data, so
     * the same scans can be posted again.
     */
    private void postVerifications(List<CosmosInboundShipmentBoxLabelVerification> verifications) {
        if (verifications == null || verifications.isEmpty()) {
            return;
        }

        CosmosFloorLoadVerificationClient.initializeBaseUrl(this);
        Call<Boolean> call = CosmosFloorLoadVerificationClient.getInstance(this)
                .create(CosmosFloorLoadVerificationRestService.class)
                .saveVerifications(new CosmosInboundShipmentBoxLabelVerificationWrapper(verifications));
        // The size is captured at send time. Records scanned while the request is in flight can
        // then be told apart from the ones already posted.
        final int postedCount = verifications.size();

        try {
            call.enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    if (response.body() != null && response.body()) {
                        List<CosmosInboundShipmentBoxLabelVerification> current = VerifyFloorLoadedFBALabelActivity.this.verifications;
                        // For example, if 5 were posted and the list now holds 7, later gets the
                        // last 2. Math.min keeps the sublist valid if the list has since shrunk,
                        // for example to 3, which gives an empty sublist.
                        List<CosmosInboundShipmentBoxLabelVerification> later = new ArrayList<>(current.subList(Math.min(postedCount, current.size()), current.size()));
                        Toast.makeText(VerifyFloorLoadedFBALabelActivity.this, "Verifications posted successfully.", Toast.LENGTH_LONG).show();
                        // resetForm clears the table, the list and the maps. The later records are
                        // then re-inserted and re-counted, so only unposted scans remain stored.
                        resetForm();
                        for (CosmosInboundShipmentBoxLabelVerification item : later) {
                            floorLoadScannedDao.insert(item);
                            VerifyFloorLoadedFBALabelActivity.this.verifications.add(item);
                            createVerificationMap(item);
                        }
                        verificationAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(VerifyFloorLoadedFBALabelActivity.this, "Verifications could not be posted.", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {
                    t.printStackTrace();
                    Toast.makeText(VerifyFloorLoadedFBALabelActivity.this, "Verifications could not be posted.", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears only the per-scan inputs and the model number, and returns focus to the FBA field.
     * The container and the caches are kept for the next carton. The buttons are enabled again
     * after 100 ms.
     */
    private void resetFbaLabelAndShippingMarkFields() {
        fbaLabelInput.setText("");
        shippingMarkInput.setText("");
        scannedProductModelNumber = null;
        fbaLabelInput.requestFocus();
        new Handler().postDelayed(() -> {
            summaryBtn.setEnabled(true);
            resetBtn.setEnabled(true);
        }, 100);

    }

    /**
     * Returns the screen to its empty state. It hides the progress bar shown by the reset dialog,
     * clears the scans and caches, empties the local table, and sends focus back to the container
     * field.
     */
    private void resetForm() {
        fbaLabelInput.setText("");
        shippingMarkInput.setText("");
        progressBar.setVisibility(View.INVISIBLE);

        currentCartonId = null;
        scannedProductModelNumber = null;
        currentMarketplace = null;

        printMap = new HashMap<>();
        // Cleared in place rather than replaced, so the same list object still backs the adapter.
        verifications.clear();
        verificationAdapter.updateItems(verifications);

        verificationMap.clear();
        shippingIdMap = new HashMap<>();
        productMap = new HashMap<>();
        scannedShippingMark = "";

        floorLoadScannedDao.clearTable();
        containerNumberInput.setText("");
        containerNumberInput.requestFocus();
    }

    /**
     * Opens a writable database that is held in a field and closed in onDestroy. It loads the
     * stored scans as the new list and rebuilds verificationMap with the same rule as
     * createVerificationMap, so the restored counts match the live ones.
     */
    public void backgroundJobs() {
        dbHelper = new ScanDatabaseHelper(this);
        db = dbHelper.getWritableDatabase();
        floorLoadScannedDao = new FloorLoadScannedItemDao(db);
        this.verifications = floorLoadScannedDao.getAll();
        Log.i("container-no", verifications.toString());
        verificationAdapter.updateItems(verifications);
        verificationMap.clear();
        for (CosmosInboundShipmentBoxLabelVerification verification : verifications) {
            if (verification.getIsPassed() && !verification.getIsDuplicate()) {
                verificationMap.computeIfAbsent(verification.getShipmentId(),
                        k -> new ArrayList<>()).add(verification);
            }
        }
    }

    /**
     * Only passed, non-duplicate records are counted, so failed or repeated scans never raise a
     * shipment's scanned carton quantity.
     */
    public void createVerificationMap(CosmosInboundShipmentBoxLabelVerification verification) {
        if (verification.getIsPassed() && !verification.getIsDuplicate()) {
            verificationMap.computeIfAbsent(verification.getShipmentId(),
                    k -> new ArrayList<>()).add(verification);
        }
    }

    /**
     * Selects the first adapter item whose toString equals the value. If nothing matches, the
     * spinner's current selection is left unchanged.
     */
    public void setSpinnerSelectionByValue(Spinner spinner, String value) {
        SpinnerAdapter adapter = spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).toString().equals(value)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in backgroundJobs and releases both sound players. Null
        // checks cover creation paths that never reached those assignments.
        super.onDestroy();
        if (db != null) {
            db.close();
        }
        if (successMediaPlayer != null) {
            successMediaPlayer.release();
        }
        if (errorMediaPlayer != null) {
            errorMediaPlayer.release();
        }
    }
}
