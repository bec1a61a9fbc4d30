/*
 * Shows, for the container passed in the intent, how many boxes each model should have against how
 * many were scanned, and submits the unloading report. onCreate first groups the stored scans into
 * verificationMap. It then starts a chain of calls: getExpectedBoxes fills expectedBoxesMap,
 * getSkuDataAndCreateList fills skuModelMap for the union of both key sets, and createSkuList
 * rebuilds skuItems, the list handed to the adapter. The submit button builds its report from
 * these same maps. After a successful submit, resetForm deletes the stored scans and restarts the
 * verify screen. If the intent carries no container, none of this runs and submit stays disabled.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.VerifyPackingListItemSummaryAdapter;
import com.zallenex.inventorymanagement.dao.VerifyPackingListScannedItemDatabaseDAO;
import com.zallenex.inventorymanagement.db.ScanDatabaseHelper;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.CosmosContainerItemVerificationClient;
import com.zallenex.inventorymanagement.http.CosmosContainerItemVerificationRestService;
import com.zallenex.inventorymanagement.http.ScannedPackingListClient;
import com.zallenex.inventorymanagement.http.ScannedPackingListRestService;
import com.zallenex.inventorymanagement.http.WarehouseContainerRestService;
import com.zallenex.inventorymanagement.http.WarehouseContainersClient;
import com.zallenex.inventorymanagement.model.containeritemVerification.ContainerUnloadingReport;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListModelNumbers;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListScannedItem;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListSkuItems;
import com.zallenex.inventorymanagement.model.containeritemVerification.PackingListContainerSubmitItems;
import com.zallenex.inventorymanagement.model.containeritemVerification.PackinglistSku;
import com.zallenex.inventorymanagement.service.UserDataService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Summary of a container's unloading: per model, the boxes its packing list expects against the
 * boxes scanned on VerifyPackingListItemActivity, with the SKUs looked up for the models. Submit
 * sends the unloading report and clears the local scans.
 */
public class VerifyPackingListItemSummary extends BaseActivity {
    private RecyclerView skuRecyclerView;
    private Button submitContainerbutton;
    private VerifyPackingListItemSummaryAdapter adapter;
    private Button backButton;
    private ProgressBar progressBar;
    private TextView containerIdText;
    private String selectedMarketplace;
    private String selectedContainer;
    private Integer currentContainerId;
    /**
     * Opened in backgroundJobs and closed in onDestroy; it stays null when onCreate returns early.
     */
    private SQLiteDatabase db;
    /**
     * Every stored scan, including failed and duplicate ones; only the grouped map is used for
     * counts.
     */
    private List<CosmosPackingListScannedItem> verifications = new ArrayList<>();
    private VerifyPackingListScannedItemDatabaseDAO scannedDao;
    /**
     * Model number mapped to its passed, non-duplicate scans. A list's size is the scanned box
     * count for that model, and its keys may include models the packing list does not expect.
     */
    Map<String, List<CosmosPackingListScannedItem>> verificationMap = new HashMap<>();
    /**
     * Expected box count per model, from the container's packing list.
     */
    Map<String, Integer> expectedBoxesMap = new HashMap<>();
    /**
     * Passed to the adapter in onCreate and refilled in place by createSkuList, so the field must
     * not be given a new list.
     */
    private List<PackinglistSku> skuItems = new ArrayList<>();
    /**
     * Filled only by the SKU lookup and never cleared; a model missing here has no SKU.
     */
    Map<String, String> skuModelMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cosmos_packing_list_item_verification_list);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.homeHeaderFragment, new HeaderFragment())
                .commit();

        selectedContainer = getIntent().getStringExtra("containerNo");
        // This is null when the extra is absent, and the check below relies on that.
        currentContainerId = (Integer) getIntent().getSerializableExtra("containerId");
        selectedMarketplace = getIntent().getStringExtra("selectedMarketplace");

        progressBar = findViewById(R.id.resultProgress);
        containerIdText = findViewById(R.id.containerIdText);
        submitContainerbutton = findViewById(R.id.submitContainerButton);
        submitContainerbutton.setVisibility(View.VISIBLE);
        backButton = findViewById(R.id.backButton);
        skuRecyclerView = findViewById(R.id.skuRecyclerView);

        adapter = new VerifyPackingListItemSummaryAdapter(this, skuItems);
        skuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        skuRecyclerView.setAdapter(adapter);

        containerIdText.setText(selectedContainer);
        backButton.setOnClickListener(v -> finish());

        // The verify screen opens this summary before a container is picked too; there is nothing
        // to load or submit then.
        if (currentContainerId == null || selectedContainer == null) {
            Toast.makeText(this, "No container selected.", Toast.LENGTH_LONG).show();
            submitContainerbutton.setEnabled(false);
            return;
        }

        submitContainerbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not cancelable: submitting clears the local scans.
                new AlertDialog.Builder(VerifyPackingListItemSummary.this)
                        .setTitle("Un-revocable Action")
                        .setMessage("Are you sure you want to submit?\nThis action is un-revocable")
                        .setCancelable(false)
                        .setPositiveButton("Yes", (dialog, which) -> prepareDataAndSubmitContainer())
                        .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                        .show();
            }
        });

        // backgroundJobs runs synchronously on this thread, so verificationMap is complete before
        // any network callback reads it.
        backgroundJobs();
        getExpectedBoxes();
    }

    /**
     * Loads the stored scans of the verify screen and groups the passed, non-duplicate ones by
     * scanned model number.
     */
    public void backgroundJobs() {
        // The DAO keeps this database, and resetForm later uses it to delete every stored scan.
        db = new ScanDatabaseHelper(this).getWritableDatabase();
        scannedDao = new VerifyPackingListScannedItemDatabaseDAO(db);
        verifications = scannedDao.getAllItems();
        verificationMap.clear();
        for (CosmosPackingListScannedItem item : verifications) {
            // For example, three scans of AB12 where one failed and one is a duplicate leave AB12
            // mapped to a single item.
            if (item.isPassed() && !item.isDuplicate()) {
                verificationMap.computeIfAbsent(item.getScannedModelNumber(), k -> new ArrayList<>()).add(item);
            }
        }
    }

    /**
     * Counts the box ids of the container's packing list per model, then looks up the SKUs.
     */
    private void getExpectedBoxes() {
        progressBar.setVisibility(View.VISIBLE);

        ScannedPackingListClient.initializeBaseUrl(this);
        ScannedPackingListClient.getInstance(this)
                .create(ScannedPackingListRestService.class)
                .findPackingListBoxes(selectedContainer)
                .enqueue(new Callback<List<PackingListContainerSubmitItems>>() {
                    @Override
                    public void onResponse(Call<List<PackingListContainerSubmitItems>> call, Response<List<PackingListContainerSubmitItems>> response) {
                        // Cleared first, then summed per model: two entries for AB12 with 3 and 2
                        // box ids give AB12 → 5, and an entry with null box ids adds 0.
                        expectedBoxesMap.clear();
                        // Retrofit gives a null body for an unsuccessful response, so an error
                        // leaves the map empty but the chain still goes on.
                        if (response.body() != null) {
                            for (PackingListContainerSubmitItems item : response.body()) {
                                int boxes = item.getBoxIds() != null ? item.getBoxIds().size() : 0;
                                expectedBoxesMap.merge(item.getModelNumber(), boxes, Integer::sum);
                            }
                        }
                        // The progress bar stays visible here; createSkuList hides it once the
                        // rows are built.
                        getSkuDataAndCreateList();
                    }

                    @Override
                    public void onFailure(Call<List<PackingListContainerSubmitItems>> call, Throwable t) {
                        // The chain stops on failure, so no rows are built.
                        progressBar.setVisibility(View.INVISIBLE);
                        Toast.makeText(VerifyPackingListItemSummary.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void getSkuDataAndCreateList() {
        // Expected models first, then models that were scanned but not expected.
        Set<String> modelNumbers = new LinkedHashSet<>(expectedBoxesMap.keySet());
        modelNumbers.addAll(verificationMap.keySet());
        // With no models at all, no request is sent; createSkuList just empties the list and hides
        // the progress bar.
        if (modelNumbers.isEmpty()) {
            createSkuList(modelNumbers);
            return;
        }

        CosmosPackingListModelNumbers cosmosPackingListModelNumbers = new CosmosPackingListModelNumbers();
        cosmosPackingListModelNumbers.setModelNumbers(new ArrayList<>(modelNumbers));

        CosmosContainerItemVerificationClient.initializeBaseUrl(this);
        CosmosContainerItemVerificationClient.getInstance().create(CosmosContainerItemVerificationRestService.class)
                .getSkuAgainstModel(cosmosPackingListModelNumbers, selectedMarketplace)
                .enqueue(new Callback<List<CosmosPackingListSkuItems>>() {
                    @Override
                    public void onResponse(Call<List<CosmosPackingListSkuItems>> call, Response<List<CosmosPackingListSkuItems>> response) {
                        // The error is shown, but the rows are still built below; the body is then
                        // null, so the models get no SKU.
                        if (!response.isSuccessful()) {
                            Toast.makeText(VerifyPackingListItemSummary.this, "Error while getting SKU(s).", Toast.LENGTH_LONG).show();
                        }
                        if (response.body() != null) {
                            for (CosmosPackingListSkuItems skuItem : response.body()) {
                                // If the response names a model twice, the later SKU wins.
                                skuModelMap.put(skuItem.getModelNumber(), skuItem.getSku());
                            }
                        }
                        createSkuList(modelNumbers);
                    }

                    @Override
                    public void onFailure(Call<List<CosmosPackingListSkuItems>> call, Throwable t) {
                        Toast.makeText(VerifyPackingListItemSummary.this, t.getMessage(), Toast.LENGTH_LONG).show();
                        // Rows are still built on failure, so the counts show even without SKUs.
                        createSkuList(modelNumbers);
                    }
                });
    }

    /**
     * One row per model; a model the lookup did not return shows "N/A" as its SKU.
     */
    private void createSkuList(Set<String> modelNumbers) {
        skuItems.clear();
        for (String modelNumber : modelNumbers) {
            // Only a model absent from the map gets "N/A"; a model the lookup returned with a null
            // SKU keeps null.
            String sku = skuModelMap.containsKey(modelNumber) ? skuModelMap.get(modelNumber) : "N/A";
            List<CosmosPackingListScannedItem> scanned = verificationMap.get(modelNumber);
            // For example, AB12 with 3 grouped scans and 5 expected boxes gives a row with scanned
            // 3 and expected 5. A model that is scanned but not expected gets expected 0.
            PackinglistSku row = new PackinglistSku(sku, modelNumber, scanned != null ? scanned.size() : 0);
            row.setExpectedBoxes(expectedBoxesMap.getOrDefault(modelNumber, 0));
            skuItems.add(row);
        }
        // The whole list is rebuilt, so the adapter is told that everything changed.
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.INVISIBLE);
    }

    public void prepareDataAndSubmitContainer() {
        progressBar.setVisibility(View.VISIBLE);

        WarehouseContainersClient.initializeBaseUrl(this);
        WarehouseContainersClient.getInstance()
                .create(WarehouseContainerRestService.class)
                .submitContainerUnload(currentContainerId, prepareSubmitData())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        progressBar.setVisibility(View.INVISIBLE);
                        if (response.isSuccessful()) {
                            Toast.makeText(VerifyPackingListItemSummary.this,
                                    "Container unloading submitted successfully.",
                                    Toast.LENGTH_LONG).show();
                            // The delay lets the success toast show before the screen is reset.
                            new Handler().postDelayed(() -> resetForm(), 500);
                        } else {
                            // On an error nothing is cleared, so the stored scans remain and
                            // submit can be tried again.
                            Toast.makeText(VerifyPackingListItemSummary.this,
                                    "Error while submitting container.",
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        progressBar.setVisibility(View.INVISIBLE);
                        Toast.makeText(VerifyPackingListItemSummary.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Builds the unloading report: totals of expected and scanned boxes, and per scanned model its
     * box ids and SKU (null when the lookup did not return it).
     */
    public ContainerUnloadingReport prepareSubmitData() {
        ContainerUnloadingReport report = new ContainerUnloadingReport();
        report.setContainerNo(selectedContainer);
        report.setContainerId(currentContainerId);
        report.setWarehouseCode(UserDataService.getInstance().getWarehouseCode());
        // Example: expected {AB12: 5, CD34: 2} sums to 7.
        report.setExpectedBoxes(expectedBoxesMap.values().stream().mapToInt(Integer::intValue).sum());
        // Only passed, non-duplicate scans count, as they are the only ones in the map.
        report.setScannedBoxes(verificationMap.values().stream().mapToInt(List::size).sum());
        // LocalDateTime.toString gives an ISO-8601 local date-time with no zone or offset.
        report.setDateScanned(LocalDateTime.now().toString());
        report.setScannedBy(UserDataService.getInstance().getUsername());

        List<PackingListContainerSubmitItems> items = new ArrayList<>();
        // One item per scanned model. A model that is expected but never scanned adds only to the
        // expected total.
        for (Map.Entry<String, List<CosmosPackingListScannedItem>> entry : verificationMap.entrySet()) {
            List<String> boxIds = new ArrayList<>();
            for (CosmosPackingListScannedItem item : entry.getValue()) {
                // Scans without a box id are left out of boxIds but still count in scannedBoxes,
                // so boxIds can be shorter than that count.
                if (item.getBoxId() != null && !item.getBoxId().isEmpty()) {
                    boxIds.add(item.getBoxId());
                }
            }
            PackingListContainerSubmitItems submitItem = new PackingListContainerSubmitItems();
            submitItem.setScannedBoxes(entry.getValue().size());
            submitItem.setModelNumber(entry.getKey());
            submitItem.setBoxIds(boxIds);
            submitItem.setSku(skuModelMap.get(entry.getKey()));
            items.add(submitItem);
        }
        report.setItems(items);
        return report;
    }

    /**
     * Runs only after a successful submit: the local scans are deleted and the verify screen
     * starts afresh as the only screen of the task.
     */
    private void resetForm() {
        skuItems.clear();
        // The in-memory state is emptied and the adapter refreshed before the stored rows are
        // deleted and the screen is replaced.
        verifications.clear();
        verificationMap.clear();
        adapter.notifyDataSetChanged();
        scannedDao.deleteAllItems();
        Intent intent = new Intent(this, VerifyPackingListItemActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the task, so Back cannot return to this
        // summary or to the screens before it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // db is null when onCreate returned early for a missing container, because backgroundJobs
        // never ran.
        if (db != null) {
            db.close();
        }
    }
}
