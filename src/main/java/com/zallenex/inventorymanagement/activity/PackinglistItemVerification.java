/*
 * Shows the boxes scanned for one container, grouped by model number with their SKUs, and submits
 * that summary to the server. On creation, backgroundJobs reads every stored scan from the local
 * SQLite database, takes the container id and number from the first row, and groups passed,
 * non-duplicate scans by model into verificationMap. getSkuDataAndCreateMap then sends those model
 * numbers to the service, fills skuModelMap and builds the list rows. After the user confirms,
 * prepareDataAndSubmitContainer builds the payload from verificationMap and skuModelMap. On
 * success, resetForm wipes the local scans and restarts the scan screen in a fresh task.
 */
package com.zallenex.inventorymanagement.activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.SkuAdapter;
import com.zallenex.inventorymanagement.dao.ScannedDatabaseDAO;
import com.zallenex.inventorymanagement.db.ScanDatabaseHelper;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.CosmosContainerItemVerificationClient;
import com.zallenex.inventorymanagement.http.CosmosContainerItemVerificationRestService;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListModelNumbers;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListScannedItem;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListSkuItems;
import com.zallenex.inventorymanagement.model.containeritemVerification.PackingListContainerSubmit;
import com.zallenex.inventorymanagement.model.containeritemVerification.PackingListContainerSubmitItems;
import com.zallenex.inventorymanagement.model.containeritemVerification.PackinglistSku;
import com.zallenex.inventorymanagement.service.UserDataService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class PackinglistItemVerification extends AppCompatActivity {

    private TextView containerIdText;

    private ProgressBar progressBar;

    private RecyclerView skuRecyclerView;

    private Button submitContainerbutton;

    private Button backButton;

    private SkuAdapter adapter;

    /**
     * Export container id taken from the first stored scan; cleared again by resetForm.
     */
    private Integer currentContainerId;

    /**
     * Container number from the first stored scan; shown in the header, passed to submitContainer
     * and written into the payload.
     */
    private String selectedContainer;

    private ScanDatabaseHelper dbHelper;

    private SQLiteDatabase db;

    private ScannedDatabaseDAO scannedDao;

    /**
     * Every stored scan as loaded, including failed and duplicate ones; only verificationMap is
     * used after grouping.
     */
    private List<CosmosPackingListScannedItem> verifications = new ArrayList<>();

    /**
     * Model number to its passed, non-duplicate scans. The key set is the SKU lookup request, and
     * the entries drive both the list rows and the submit items. As a HashMap, its iteration order
     * is not fixed.
     */
    Map<String, List<CosmosPackingListScannedItem>> verificationMap = new HashMap<>();

    // SKU(s) Items
    private List<PackinglistSku> skuItems = new ArrayList<>();

    /**
     * Model number to SKU, filled from the lookup response. A model missing here shows "N/A" in
     * the list, and Map.get gives a null SKU in the submit payload.
     */
    Map<String, String> skuModelMap = new HashMap<>();

    /**
     * Replaces the stored intent and recreates the activity, so onCreate runs again and reloads
     * everything from the local database.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        recreate();
    }

    /**
     * Order matters here: views and the adapter must exist before backgroundJobs and the SKU fetch
     * touch progressBar and adapter. backgroundJobs must run before setText and
     * getSkuDataAndCreateMap, because they read selectedContainer and verificationMap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("Lifecycle", "Activity Created");
        setContentView(R.layout.cosmos_packing_list_item_verification_list);

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.homeHeaderFragment, new HeaderFragment()).commit();

        progressBar = findViewById(R.id.resultProgress);
        containerIdText = findViewById(R.id.containerIdText);
        submitContainerbutton = findViewById(R.id.submitContainerButton);
        backButton = findViewById(R.id.backButton);

        skuRecyclerView = findViewById(R.id.skuRecyclerView);
        adapter = new SkuAdapter(this, skuItems);
        skuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        skuRecyclerView.setAdapter(adapter);

        // Loads and groups the local scans synchronously on the main thread.
        backgroundJobs();

        // Displaying the container number of the scanned items
        containerIdText.setText(selectedContainer);

        // Setting up the submit button to ask for confirmation before submitting
        submitContainerbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because the dialog is not cancelable, only Yes or No closes it; Yes starts the
                // network submit.
                new AlertDialog.Builder(PackinglistItemVerification.this)
                        .setTitle("Un-revocable Action")
                        .setMessage("Are you sure you want to submit?\nThis action is un-revocable")
                        .setCancelable(false)
                        .setPositiveButton("Yes", (dialog, which) -> prepareDataAndSubmitContainer())
                        .setNegativeButton("No", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
            }
        });

        // Setting up the back button to close this activity when pressed
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish(); // Finishes this activity
            }
        });

        getSkuDataAndCreateMap(currentContainerId);
    }

    @Override
    protected void onDestroy() {
        // dbHelper is only assigned in backgroundJobs, so the null check covers a destroy before
        // that ran.
        if (dbHelper != null) {
            dbHelper.close();
        }
        super.onDestroy();
    }

    /**
     * Get items against model from response api,
     * and add data in sku items list
     * and notify adapter
     */
    private void getSkuDataAndCreateMap(Integer containerId) {
        // Cleared first so that a repeated call does not append duplicate rows.
        skuItems.clear();

        // Hidden up front, so with no passed scans the spinner shown by backgroundJobs goes off
        // and no request is sent.
        progressBar.setVisibility(View.INVISIBLE);
        if (verificationMap != null && !verificationMap.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);

            CosmosPackingListModelNumbers cosmosPackingListModelNumbers = new CosmosPackingListModelNumbers();
            // The map keys are distinct, so each model number is requested once.
            cosmosPackingListModelNumbers.setModelNumbers(new ArrayList<>(verificationMap.keySet()));
            // The base URL must be initialised before getInstance builds the Retrofit client.
            CosmosContainerItemVerificationClient.initializeBaseUrl(this);

            Retrofit retrofitInstance = CosmosContainerItemVerificationClient.getInstance();

            retrofit2.Call<List<CosmosPackingListSkuItems>> call = retrofitInstance.create(CosmosContainerItemVerificationRestService.class)
                    .getSkuAgainstModel(cosmosPackingListModelNumbers);
            call.enqueue(new retrofit2.Callback<List<CosmosPackingListSkuItems>>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<List<CosmosPackingListSkuItems>> call, @NonNull retrofit2.Response<List<CosmosPackingListSkuItems>> response) {
                    Log.d("Retrofit", "Request URL: " + call.request().url());

                    // Retrofit gives a null body for a non-2xx response, so every model then shows
                    // "N/A".
                    if (!response.isSuccessful()) {
                        Toast.makeText(PackinglistItemVerification.this, "Error while getting SKU(s).", Toast.LENGTH_LONG).show();
                    }
                    List<CosmosPackingListSkuItems> skuAgainstModelRespose = response.body();
                    // A null or empty body leaves skuModelMap unchanged, so every model falls back
                    // to "N/A".
                    if (skuAgainstModelRespose != null && !skuAgainstModelRespose.isEmpty()) {
                        for (CosmosPackingListSkuItems item : skuAgainstModelRespose) {
                            // If the response repeats a model number, the later SKU overwrites the
                            // earlier one.
                            skuModelMap.put(item.getModelNumber(), item.getSku());
                        }
                    }

                    for (Map.Entry<String, List<CosmosPackingListScannedItem>> entry : verificationMap.entrySet()) {
                        String modelNumber = entry.getKey();
                        // Example: with verificationMap {M1:[a,b], M2:[c]} and a response that
                        // only maps M1 to S1, the rows become (S1, M1, 2) and (N/A, M2, 1).
                        String sku = skuModelMap.containsKey(modelNumber) ? skuModelMap.get(modelNumber) : "N/A";
                        int scannedBoxes = entry.getValue() != null ? entry.getValue().size() : 0;
                        skuItems.add(new PackinglistSku(sku, modelNumber, scannedBoxes));
                    }
                    adapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<List<CosmosPackingListSkuItems>> call, @NonNull Throwable t) {
                    // On a transport failure no rows are added, so the list stays empty.
                    progressBar.setVisibility(View.INVISIBLE);
                    System.out.println("error in getting sku against model: " + t.getMessage());
                    Toast.makeText(PackinglistItemVerification.this, t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Precondition: the local store must hold at least one scan, since the container fields are
     * read from element 0.
     */
    public void backgroundJobs() {
        // Shown here and hidden by getSkuDataAndCreateMap once the lookup finishes or is skipped.
        progressBar.setVisibility(View.VISIBLE);

        dbHelper = new ScanDatabaseHelper(this);
        // A writable handle is opened because resetForm deletes rows through the same DAO.
        db = dbHelper.getWritableDatabase();
        scannedDao = new ScannedDatabaseDAO(db);

        verifications = scannedDao.getAllItems();
        Log.i("container-no", verifications.toString());
        // Every stored scan is treated as belonging to one container; only the first row's values
        // are used.
        currentContainerId = verifications.get(0).getExportContainerId();
        selectedContainer = verifications.get(0).getContainerNumber();

        verificationMap.clear();
        for (CosmosPackingListScannedItem item : verifications) {
            // Example: M1 passed, M1 passed but duplicate, and M2 failed give {M1:[first scan]},
            // so M2 gets no row.
            if (!item.isPassed() || item.isDuplicate()) {
                continue;
            }
            verificationMap.computeIfAbsent(item.getScannedModelNumber(), k -> new ArrayList<>()).add(item);
        }
    }

    public void prepareDataAndSubmitContainer() {
        progressBar.setVisibility(View.VISIBLE);

        PackingListContainerSubmit payLoad = prepareSubmitData();
        Gson gson = new Gson();
        // The JSON string is built only for the log line.
        String json = gson.toJson(payLoad);
        Log.d("payload mark done: ", json);
        CosmosContainerItemVerificationClient.initializeBaseUrl(this);

        Retrofit retrofitInstance = CosmosContainerItemVerificationClient.getInstance();

        retrofit2.Call<Void> call = retrofitInstance.create(CosmosContainerItemVerificationRestService.class)
                .submitContainer(selectedContainer, payLoad);
        call.enqueue(new retrofit2.Callback<Void>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<Void> call, @NonNull retrofit2.Response<Void> response) {
                Log.d("Retrofit", "Request URL: " + call.request().url());
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(PackinglistItemVerification.this, "Container marked as submit successfully.", Toast.LENGTH_LONG).show();
                    // The no-argument Handler posts to the current (main) thread's looper, running
                    // resetForm 500 ms after the success toast.
                    new android.os.Handler()
                            .postDelayed(
                                    new Runnable() {
                                        public void run() {
                                            resetForm();
                                        }
                                    },
                                    500);
                } else {
                    // On a server error the local scans are kept, so the user can submit again.
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(PackinglistItemVerification.this, "Error while submitting container.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<Void> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.INVISIBLE);
                System.out.println("error in posting verifications: " + t.getMessage());
                Toast.makeText(PackinglistItemVerification.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads verificationMap, skuModelMap and selectedContainer, so it must run after
     * backgroundJobs. SKUs are only present once the lookup has returned.
     */
    public PackingListContainerSubmit prepareSubmitData() {
        PackingListContainerSubmit payload = new PackingListContainerSubmit();
        payload.setContainerNo(selectedContainer);
        payload.setScannedBy(UserDataService.getInstance().getUsername());
        // LocalDateTime.toString gives the device's local ISO time without a zone offset.
        payload.setScannedTime(LocalDateTime.now().toString());
        // Counts the passed, non-duplicate scans, as the per-model counts do.
        payload.setTotalScannedBoxes(verificationMap.values().stream().mapToInt(List::size).sum());

        List<PackingListContainerSubmitItems> items = new ArrayList<>();

        for (Map.Entry<String, List<CosmosPackingListScannedItem>> entry : verificationMap.entrySet()) {
            String modelNumber = entry.getKey();
            List<CosmosPackingListScannedItem> itemList = entry.getValue();
            List<String> boxIds = new ArrayList<>();
            for (CosmosPackingListScannedItem item : itemList) {
                // Scans without a box id still count in scannedBoxes but are left out of boxIds,
                // so scannedBoxes can exceed boxIds.size().
                if (item.getBoxId() == null || item.getBoxId().isEmpty()) {
                    continue;
                }
                boxIds.add(item.getBoxId());
            }

            PackingListContainerSubmitItems item = new PackingListContainerSubmitItems();
            item.setScannedBoxes(itemList.size());
            item.setModelNumber(modelNumber);
            item.setBoxIds(boxIds);
            // This is null when the lookup returned no SKU for the model, or had not finished.
            item.setSku(skuModelMap.get(modelNumber));
            items.add(item);
        }
        payload.setItems(items);
        return payload;
    }

    /**
     * Clears in-memory state, then deletes every stored scan so the next session starts empty. It
     * then opens VerifyContainerItemActivity with NEW_TASK and CLEAR_TASK, which removes this
     * activity and the rest of the task's back stack.
     */
    private void resetForm() {
        currentContainerId = null;
        selectedContainer = null;
        skuItems.clear();
        verifications.clear();
        adapter.notifyDataSetChanged();
        verificationMap.clear();
        // This removes all rows through the DAO, not just this container's, and cannot be undone;
        // that is why the submit dialog asks first.
        scannedDao.deleteAllItems();

        Intent intent = new Intent(PackinglistItemVerification.this, VerifyContainerItemActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
