/*
 * Groups the locally stored scans of one container by model number, looks up each model's SKU from
 * a remote service and lists the box count per model, then submits the container on confirmation.
 * onCreate wires the views and calls backgroundJobs, which reads every stored scan and keeps
 * passed, non-duplicate ones in verificationMap. getSkuDataAndCreateMap posts those model numbers,
 * fills skuModelMap and appends rows to skuItems, the list the adapter displays. Submitting builds
 * the payload from verificationMap and skuModelMap, and on success resetForm deletes the stored
 * scans and restarts the item screen in a cleared task.
 */
package com.zallenex.inventorymanagement.activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.SkuAdapter;
import com.zallenex.inventorymanagement.dao.ScannedDatabaseDAO;
import com.zallenex.inventorymanagement.db.ScanDatabaseHelper;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.CosmosContainerItemVerificationClient;
import com.zallenex.inventorymanagement.http.CosmosContainerItemVerificationRestService;
import com.zallenex.inventorymanagement.http.ScannedPackingListClient;
import com.zallenex.inventorymanagement.http.ScannedPackingListRestService;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreatePackingListItemSummary extends BaseActivity {
    private RecyclerView skuRecyclerView;
    private Button submitContainerbutton;
    private SkuAdapter adapter;
    private Button backButton;
    private ProgressBar progressBar;
    private TextView containerIdText;
    private String selectedMarketplace;
    private String selectedContainer;
    private Integer currentContainerId;
    private ScanDatabaseHelper dbHelper;
    private SQLiteDatabase db;
    /**
     * Every row returned by the DAO, before filtering; resetForm clears it after a successful
     * submit.
     */
    private List<CosmosPackingListScannedItem> verifications = new ArrayList<>();
    private ScannedDatabaseDAO scannedDao;
    /**
     * Model number to its passed, non-duplicate scans, filled by backgroundJobs and read by both
     * the SKU lookup and the submit payload, so it must be built before either runs.
     */
    Map<String, List<CosmosPackingListScannedItem>> verificationMap = new HashMap<>();
    /**
     * The same list instance is handed to SkuAdapter, so it is only cleared and appended to, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<PackinglistSku> skuItems = new ArrayList<>();
    /**
     * Filled from the SKU lookup response; models absent here show "N/A" on screen but get a null
     * SKU in the submit payload.
     */
    Map<String,String> skuModelMap=new HashMap<>();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent followed by recreate makes the rebuilt activity read the new intent's extras
        // and reload the stored scans from scratch.
        setIntent(intent);
        recreate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cosmos_packing_list_item_verification_list);
        // Header Fragment
        Fragment myFragment = new HeaderFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.homeHeaderFragment, myFragment)
                .commit();

        //init
        selectedMarketplace = getIntent().getStringExtra("selectedMarketplace");
        progressBar = findViewById(R.id.resultProgress);
        containerIdText = findViewById(R.id.containerIdText);
        submitContainerbutton = findViewById(R.id.submitContainerButton);
        submitContainerbutton.setVisibility(View.VISIBLE);
        backButton = findViewById(R.id.backButton);
        skuRecyclerView = findViewById(R.id.skuRecyclerView);

        // Setup RecyclerView
        adapter = new SkuAdapter(this, skuItems);
        skuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        skuRecyclerView.setAdapter(adapter);

        // Must run before the container text is set and before the SKU lookup, because it assigns
        // selectedContainer, currentContainerId and verificationMap.
        backgroundJobs();


        containerIdText.setText(selectedContainer);
        submitContainerbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog cannot be dismissed by tapping outside or pressing back, so only
                // "Yes" leads to prepareDataAndSubmitContainer.
                new AlertDialog.Builder(CreatePackingListItemSummary.this)
                        .setTitle("Un-revocable Action")
                        .setMessage("Are you sure you want to submit?\nThis action is un-revocable")
                        .setCancelable(false)
                        .setPositiveButton("Yes", (dialog, which) -> {
                            prepareDataAndSubmitContainer();
                        })
                        .setNegativeButton("No", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getSkuDataAndCreateMap(currentContainerId);

    }

    @Override
    protected void onDestroy() {
        // Closing the helper releases the database opened in backgroundJobs; the null check covers
        // a destroy that happens before the helper was created.
        if (dbHelper != null) {
            dbHelper.close();
        }
        super.onDestroy();
    }

    private void getSkuDataAndCreateMap(Integer currentContainerId) {
        // Clearing first keeps a repeated call from appending duplicate rows to the displayed
        // list.
        skuItems.clear();
        // With no passed scans there is nothing to look up, so the spinner is hidden and no
        // request is sent, leaving the list empty.
        if (verificationMap == null || verificationMap.isEmpty()) {
            progressBar.setVisibility(View.INVISIBLE);
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        CosmosPackingListModelNumbers cosmosPackingListModelNumbers = new CosmosPackingListModelNumbers();
        // Keys come out in HashMap order, so the request and the displayed rows follow no
        // particular order.
        List<String> keys = new ArrayList<>(verificationMap.keySet());
        cosmosPackingListModelNumbers.setModelNumbers(keys);


        CosmosContainerItemVerificationClient.initializeBaseUrl(this);
        CosmosContainerItemVerificationClient.getInstance().create(CosmosContainerItemVerificationRestService.class)
                .getSkuAgainstModel(cosmosPackingListModelNumbers, selectedMarketplace)
                .enqueue(new Callback<List<CosmosPackingListSkuItems>>() {
                    @Override
                    public void onResponse(Call<List<CosmosPackingListSkuItems>> call, Response<List<CosmosPackingListSkuItems>> response) {

                        // An unsuccessful response only shows a toast and does not return; its
                        // body is then null, so the loop below still builds every row with "N/A"
                        // as the SKU.
                        if (!response.isSuccessful()) {
                            Toast.makeText(CreatePackingListItemSummary.this, "Error while getting SKU(s).", Toast.LENGTH_LONG).show();
                        }
                        // This local list shadows the field, which is why the add below qualifies
                        // the field with CreatePackingListItemSummary.this.
                        List<CosmosPackingListSkuItems> skuItems = response.body();
                        if (skuItems != null && !skuItems.isEmpty()) {
                            for (CosmosPackingListSkuItems skuItem : skuItems) {
                                skuModelMap.put(skuItem.getModelNumber(), skuItem.getSku());
                            }
                        }
                        for (Map.Entry<String, List<CosmosPackingListScannedItem>> entry : verificationMap.entrySet()) {
                            String modelNumber = entry.getKey();
                            // Example: with M1 holding three scans and M2 one scan, and a response
                            // mapping only M1 to S1, the rows become (S1, M1, 3) and (N/A, M2, 1).
                            String sku = skuModelMap.containsKey(modelNumber) ? skuModelMap.get(modelNumber) : "N/A";
                            Integer scannedBoxes = entry.getValue() != null ? entry.getValue().size() : 0;
                            CreatePackingListItemSummary.this.skuItems.
                                    add(new PackinglistSku(sku, modelNumber, scannedBoxes));
                        }
                        adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                    @Override
                    public void onFailure(Call<List<CosmosPackingListSkuItems>> call, Throwable t) {
                        progressBar.setVisibility(View.INVISIBLE);
                        // On a network failure the list stays empty and the message from the
                        // thrown error is shown.
                        Toast.makeText(CreatePackingListItemSummary.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });




    }

    /**
     * Opens a writable database through the helper; onDestroy closes it.
     */
    public void backgroundJobs() {
        progressBar.setVisibility(View.VISIBLE);
        dbHelper = new ScanDatabaseHelper(this);
        db = dbHelper.getWritableDatabase();
        scannedDao = new ScannedDatabaseDAO(this.db);
        // The container id and number below are taken from the first stored row, so the stored
        // scans are expected to belong to a single container.
        verifications = scannedDao.getAllItems();
        currentContainerId = verifications.get(0).getExportContainerId();
        selectedContainer = verifications.get(0).getContainerNumber();
        //make map of modal and scanned items
        verificationMap.clear();
        for (CosmosPackingListScannedItem cosmosPackingListScannedItem : verifications) {
            // Failed or duplicate scans are dropped here, so they are left out of both the
            // on-screen counts and the submitted totals.
            if (cosmosPackingListScannedItem.isPassed() && !cosmosPackingListScannedItem.isDuplicate()) {
                verificationMap.computeIfAbsent(cosmosPackingListScannedItem.getScannedModelNumber(), k -> new ArrayList<>()).add(cosmosPackingListScannedItem);
            }
        }

    }

    public void prepareDataAndSubmitContainer() {
        progressBar.setVisibility(View.VISIBLE);
        // The payload is a snapshot of verificationMap taken before the request is sent.
        PackingListContainerSubmit packingListContainerSubmit = prepareSubmitData();

        ScannedPackingListClient.initializeBaseUrl(this);
        ScannedPackingListClient.getInstance(this)
                .create(ScannedPackingListRestService.class)
                .submitContainer(selectedContainer,packingListContainerSubmit)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            progressBar.setVisibility(View.INVISIBLE);
                            Toast.makeText(CreatePackingListItemSummary.this,
                                    "Container marked as submit successfully.",
                                    Toast.LENGTH_LONG).show();
                            // The no-argument Handler posts to the looper of the thread delivering
                            // the callback, so resetForm runs there 500 ms after the success toast
                            // is shown.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    resetForm();
                                }
                            }, 500);
                        } else {
                            // On error the stored scans and the screen are kept, so the user can
                            // submit again.
                            progressBar.setVisibility(View.INVISIBLE);
                            Toast.makeText(CreatePackingListItemSummary.this,
                                    "Error while submitting container.",
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        progressBar.setVisibility(View.INVISIBLE);
                        Toast.makeText(CreatePackingListItemSummary.this,  t.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Builds one header with the container, user, time and marketplace, and one item per model
     * with its scan count, box ids and SKU.
     */
    public PackingListContainerSubmit prepareSubmitData() {
        PackingListContainerSubmit packingListContainerSubmit = new PackingListContainerSubmit();
        packingListContainerSubmit.setContainerNo(selectedContainer);
        packingListContainerSubmit.setScannedBy(UserDataService.getInstance().getUsername());
        LocalDateTime now = LocalDateTime.now();
        // LocalDateTime.toString gives an ISO-8601 local time without a zone offset.
        packingListContainerSubmit.setScannedTime(now.toString());
        // Counts the passed, non-duplicate scans, as the item counts below do.
        packingListContainerSubmit.setTotalScannedBoxes(verificationMap.values().stream().mapToInt(List::size).sum());
        packingListContainerSubmit.setMarketplace(selectedMarketplace);
        //Model wise items to be added and submit
        List<PackingListContainerSubmitItems> packingListContainerSubmitItems = new ArrayList<>();
        for (Map.Entry<String, List<CosmosPackingListScannedItem>> entry : verificationMap.entrySet()) {
            String modelNumber = entry.getKey();
            List<CosmosPackingListScannedItem> items = entry.getValue();
            List<String> scannedBoxIds = new ArrayList<>();
            for (CosmosPackingListScannedItem item : items) {
                // Scans without a box id still count toward scannedBoxes, so a model's boxIds list
                // can be shorter than its scannedBoxes value.
                if(item.getBoxId() != null && !item.getBoxId().isEmpty()) {
                    scannedBoxIds.add(item.getBoxId());
                }
            }
            PackingListContainerSubmitItems packingListContainerSubmitItem = new PackingListContainerSubmitItems();
            // Example: a model with three scans, one missing its box id, is sent with scannedBoxes
            // 3 and two box ids; the totals of all models add up to the header's
            // totalScannedBoxes.
            packingListContainerSubmitItem.setScannedBoxes(items.size());
            packingListContainerSubmitItem.setModelNumber(modelNumber);
            packingListContainerSubmitItem.setBoxIds(scannedBoxIds);
            // Uses get rather than the "N/A" fallback used for the list, so a model the lookup did
            // not return is submitted with a null SKU.
            packingListContainerSubmitItem.setSku(skuModelMap.get(modelNumber));
            packingListContainerSubmitItems.add(packingListContainerSubmitItem);
        }
        packingListContainerSubmit.setItems(packingListContainerSubmitItems);
        return packingListContainerSubmit;
    }


    /**
     * Clears the in-memory state, deletes every stored scan through the DAO, then opens
     * CreatePackingListItemActivity as a new task.
     */
    private void resetForm() {
        currentContainerId = null;
        selectedContainer = null;
        skuItems.clear();
        verifications.clear();
        adapter.notifyDataSetChanged();
        verificationMap.clear();
        // After this delete, a later backgroundJobs call would find no stored rows.
        scannedDao.deleteAllItems();
        //create new activity instance
        Intent intent = new Intent(this, CreatePackingListItemActivity.class);
        // CLEAR_TASK together with NEW_TASK removes this activity and every earlier one from the
        // task, so the back button cannot return to the submitted container.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

}
