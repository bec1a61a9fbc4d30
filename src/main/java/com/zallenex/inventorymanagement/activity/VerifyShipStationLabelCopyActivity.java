/*
 * Checks that the items scanned into a shipment match the SKUs on its shipping label. On creation,
 * the activity loads the product catalog for one fixed marketplace into two lookup maps. Scanning
 * a tracking number fetches its shipments, maps their SKUs to actual SKUs, and adds one unpassed
 * verification row per shipment item. Scanning a model number resolves it to a SKU and marks a
 * matching row of the current label as passed. The callbacks share the verification list, the
 * per-label item map, `currentTrackingNumber` and `itemSize`, and model scans only resolve once
 * the catalog has arrived.
 */
package com.zallenex.inventorymanagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.ShipStationLabelVerificationCopyAdapter;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.CosmosProductClient;
import com.zallenex.inventorymanagement.http.CosmosProductRestService;
import com.zallenex.inventorymanagement.http.ShipStationShipmentClient;
import com.zallenex.inventorymanagement.http.ShipStationShipmentRestService;
import com.zallenex.inventorymanagement.model.CosmosProduct;
import com.zallenex.inventorymanagement.model.FbuProduct;
import com.zallenex.inventorymanagement.model.ShipStationLabelVerification;
import com.zallenex.inventorymanagement.model.shipstation.Shipment;
import com.zallenex.inventorymanagement.model.shipstation.ShipmentItem;
import com.zallenex.inventorymanagement.model.shipstation.ShipmentWrapper;
import com.zallenex.inventorymanagement.scheduled.ShipStationLabelVerificationSaveJob;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.KeyboardUtils;
import com.zallenex.inventorymanagement.utils.ShipStationCallBack;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyShipStationLabelCopyActivity extends AppCompatActivity {
    /**
     * Marketplace code sent with both the catalog request and the actual-SKU request.
     */
    private final String currentMarketplace = "AMAZON_USA";
    private Button resetBtn;
    private ProgressBar resultProgress;
    private EditText trackingNumberInput;
    private EditText shippingMarkInput;
    private String currentTrackingNumber;
    private String currentModelNumber;
    private String apiUsername;
    private String apiPassword;
    /**
     * Keyed by trimmed, upper-cased model number, and holds only catalog products that have a
     * model number; a later product with the same key replaces an earlier one.
     */
    private Map<String, CosmosProduct> productMap = new HashMap<>();
    /**
     * Holds the same products as `productMap`, but keyed by the upper-cased SKU without trimming;
     * it is only used to search by FNSKU.
     */
    private Map<String, CosmosProduct> productMapSku = new HashMap<>();
    /**
     * Maps a tracking number to its items keyed by resolved SKU. An entry for a tracking number
     * means that label was already loaded, so scanning it again skips the fetch.
     */
    private Map<String, Map<String, ShipmentItem>> shipmentItemMap = new HashMap<>();
    /**
     * Shared with the adapter. Nothing in this class removes rows, so rows from earlier labels
     * stay listed after a reset.
     */
    private List<ShipStationLabelVerification> verifications = new ArrayList<>();
    private ListView verificationList;
    private ShipStationLabelVerificationCopyAdapter verificationAdapter;
    private String txtCarrierInfo;
    /**
     * Number of items of the current label still to be matched; it is set when a label loads and
     * lowered by one on each successful match.
     */
    private int itemSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_ship_station_label);
        getSupportFragmentManager().beginTransaction().replace(R.id.homeHeaderFragment, new HeaderFragment()).commit();

        // find fields
        trackingNumberInput = this.findViewById(R.id.trackingNumberInput);
        shippingMarkInput = this.findViewById(R.id.shippingMarkInput);
        resultProgress = this.findViewById(R.id.resultProgress);
        resetBtn = this.findViewById(R.id.resetBtn);
        verificationList = this.findViewById(R.id.verificationList);

        // These string resources are passed to the shipment client as its login for every shipment
        // lookup.
        apiUsername = getString(R.string.shipstation_username);
        apiPassword = getString(R.string.shipstation_password);

        // The adapter holds this same list, so each change to it is followed by
        // `notifyDataSetChanged`.
        verificationAdapter = new ShipStationLabelVerificationCopyAdapter(this, verifications);
        verificationList.setAdapter(verificationAdapter);

        Intent intent = new Intent(this, ShipStationLabelVerificationSaveJob.class);
        startService(intent);
        trackingNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs the lookup only once input is finished. This listener returns true for
                // every editor action, while the model listener returns false for unfinished
                // input.
                if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                    if (v.getText().toString() != null && !v.getText().toString().isEmpty()) {
                        currentTrackingNumber = v.getText().toString();

                        getShipmentInfo(currentTrackingNumber);
                    }
                }
                return true;
            }
        });


        shippingMarkInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                    if (v.getText().toString() != null && !v.getText().toString().isEmpty()) {
                        // Upper-cased, and cut at the first semicolon, so a scan of "ab12;lot5"
                        // becomes "AB12".
                        currentModelNumber = v.getText().toString().toUpperCase();

                        if (currentModelNumber.contains(";")) {
                            currentModelNumber = currentModelNumber.split(";")[0];
                        }
                        // The field is cleared before verifying, so each scan starts from an empty
                        // field even if matching throws.
                        shippingMarkInput.setText(null);

                        // Any exception thrown during lookup or matching is shown as a toast and
                        // resets the form, which also drops the current tracking number.
                        try {
                            verifyLabelAgainstModelNumberAndAddToAdapterList(currentModelNumber);
                        } catch (Exception ex) {
                            Toast.makeText(VerifyShipStationLabelCopyActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                            resetForm();
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetForm();
            }
        });

        // The catalog is loaded once here; model scans made before it arrives find empty maps and
        // resolve to no SKU.
        getProductsAndCreateMap();
    }


    /**
     * Resolves a scanned code to a SKU in this order: the boxed model, then the plain model, then
     * an FNSKU match. For example, scanning "AB12" uses the SKU of "AB12BOX" if the catalog has
     * it, even when "AB12" also exists. If none of these match, the SKU stays null.
     */
    private void verifyLabelAgainstModelNumberAndAddToAdapterList(String modelNumber) {
        String sku = null;
        //First check the box logic
        String normalizedModelNumber = modelNumber != null ? modelNumber.trim().toUpperCase() : "";
        // Prefer the boxed variant of the model if one exists
        String boxModelNumber = (normalizedModelNumber + "BOX").toUpperCase();
        if (productMap.containsKey(boxModelNumber)) {
            sku = productMap.get(boxModelNumber).getSku().trim().toUpperCase();
        } else if (productMap.containsKey(normalizedModelNumber)) {
            sku = productMap.get(normalizedModelNumber).getSku().trim().toUpperCase();
        } else {
            // Fall back to matching the scanned code against product FNSKUs
            CosmosProduct matchingProduct = productMapSku.values().stream()
                    .filter(product -> product.getFnsku() != null && product.getFnsku().trim().equalsIgnoreCase(normalizedModelNumber))
                    .findFirst()
                    .orElse(null);
            if (matchingProduct != null) {
                sku = matchingProduct.getSku().trim().toUpperCase();
            }
        }

        // The raw scanned text is stored on the row for display, while the resolved SKU is what
        // gets compared.
        this.checkModelExist(modelNumber, sku);
    }

    /**
     * Each row not yet passed whose label equals the current tracking number, compared without
     * case, gets the scanned model, up to the first whose SKU matches, which passes.
     */
    public void checkModelExist(String modelNumber, String sqlModel) {
        boolean isMatch = false;

        for (ShipStationLabelVerification verification : verifications) {
            if (verification.getScannedShippingLabel().equalsIgnoreCase(currentTrackingNumber)
                    && !verification.getIsPassed()) {
                verification.setScannedModelNumber(modelNumber);
                // equalsIgnoreCase returns false for a null sqlModel, so an unresolved scan marks
                // every unpassed row of the label as failed.
                if (verification.getScannedModelNumberSku().equalsIgnoreCase(sqlModel)) {
                    verification.setIsPassed(true);
                    isMatch = true;
                    break;
                } else {
                    verification.setIsPassed(false);
                }
            }
        }
        verificationAdapter.notifyDataSetChanged();

        // On a match, `itemSize` counts down. For a label with 3 items, the third match brings it
        // to 0 and clears both inputs for the next label. If it is already 0, it stays 0 and the
        // form clears.
        if (isMatch) {
            Toast.makeText(this, "Model matched successfully!", Toast.LENGTH_SHORT).show();
            if(itemSize!=0) itemSize--;

            if(itemSize==0) {
                trackingNumberInput.requestFocus();
                resultProgress.setVisibility(View.INVISIBLE);
                shippingMarkInput.setText(null);
                trackingNumberInput.setText(null);
                currentTrackingNumber = null;
                currentModelNumber = null;
            } else {
                shippingMarkInput.requestFocus();
                shippingMarkInput.setText(null);
                currentModelNumber = null;
            }
        } else {
            // On a failed match, the tracking number is kept, so the next model scan is checked
            // against the same label's unpassed rows.
            Toast.makeText(this, "No match found!", Toast.LENGTH_SHORT).show();
            shippingMarkInput.requestFocus();
            shippingMarkInput.setText("");
            currentModelNumber = "";
        }
    }

    /**
     * If the label is already in `shipmentItemMap`, the method only moves focus to the model field
     * after 50 ms. It adds no rows and leaves `itemSize` unchanged.
     */
    private void getShipmentInfo(String trackingNumber) {
        if (shipmentItemMap.containsKey(trackingNumber)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shippingMarkInput.requestFocus();
                }
            }, 50);
            return;
        }
        resultProgress.setVisibility(View.VISIBLE);
        ShipStationShipmentRestService shipmentRestService = ShipStationShipmentClient.getInstance(apiUsername, apiPassword).create(ShipStationShipmentRestService.class);
        Call<ShipmentWrapper> call = shipmentRestService.findShipments(trackingNumber, true);
        call.enqueue(new Callback<ShipmentWrapper>() {
            @Override
            public void onResponse(Call<ShipmentWrapper> call, Response<ShipmentWrapper> response) {

                // When the body is null or has no shipments, the tracking field is cleared, but
                // `currentTrackingNumber` keeps the scanned value.
                if (response.body() != null && response.body().getShipments() != null
                        && !response.body().getShipments().isEmpty()) {
                    List<Shipment> shipments = response.body().getShipments();
                    // A set, so a SKU appearing on several items or shipments is sent to the SKU
                    // lookup once.
                    Set<String> skus = new HashSet<>();
                    // Reset for each newly loaded label, replacing any count left over from the
                    // previous label.
                    itemSize = 0;
                    for (Shipment shipment : shipments) {
                        // The carrier code always comes from the first shipment and is stamped on
                        // every row built for this response.
                        if(!response.body().getShipments().isEmpty() && response.body().getShipments().get(0).getCarrierCode() != null)
                          txtCarrierInfo = response.body().getShipments().get(0).getCarrierCode();
                        if (shipment.getShipmentItems() != null) {
                            // Items of every shipment are added up, so all of them decide how
                            // many matches are needed before the form clears.
                            itemSize += shipment.getShipmentItems().size();
                            for (ShipmentItem item : shipment.getShipmentItems()) {
                                String sku = item.getSku().toUpperCase();
                                skus.add(sku);
                            }
                        }
                    }

                    // Process items after SKUs are fetched
                    fetchActualSkus(new ArrayList<>(skus), skuMap -> {
                        for (Shipment shipment : shipments) {
                            // A fresh map is put for each shipment, so the map, and the suggested
                            // SKUs below, cover only the current shipment's items added so far.
                            shipmentItemMap.put(trackingNumber, new HashMap<>());
                            if (shipment.getShipmentItems() != null) {
                                for (ShipmentItem item : shipment.getShipmentItems()) {
                                    String sku = item.getSku().toUpperCase();
                                    // For example, a label SKU "abc-1" becomes "ABC-1". If the
                                    // lookup mapped it to "XYZ-9", the row expects "XYZ-9";
                                    // otherwise it expects "ABC-1".
                                    String finalSku = skuMap.getOrDefault(sku, sku);  // Replace with actual SKU if found

                                    // Find the matching product manually
                                    CosmosProduct matchingProduct = productMap.values().stream()
                                            .filter(product -> product.getSku() != null && product.getSku().trim().equalsIgnoreCase(finalSku))
                                            .findFirst()
                                            .orElse(null);

                                    if (matchingProduct != null) {
                                        item.setFnsku(matchingProduct.getFnsku());  // Set the Fnsku if the product is found
                                    } else {
                                        item.setFnsku("UNKNOWN");  // Handle case if no matching product is found
                                    }

                                    item.setSku(finalSku);
                                    // Items resolving to the same SKU overwrite each other in the
                                    // map, but each still produces its own row.
                                    shipmentItemMap.get(trackingNumber).put(finalSku, item);

                                    ShipStationLabelVerification newShipmentVerification = new ShipStationLabelVerification();
                                    newShipmentVerification.setScannedShippingLabel(trackingNumber);
                                    newShipmentVerification.setScannedModelNumber("");
                                    newShipmentVerification.setScannedModelNumberSku(finalSku);
                                    newShipmentVerification.setCarrierCode(txtCarrierInfo);
                                    newShipmentVerification.setIsPassed(false);

                                    // The key was put above, so this branch always runs. The
                                    // comma-joined SKUs are cut to their first 500 characters, and
                                    // their order follows HashMap iteration.
                                    if (shipmentItemMap.containsKey(trackingNumber)) {
                                        String combinedSkusAsString = String.join(",", shipmentItemMap.get(trackingNumber).keySet());
                                        String suggestedSkus = combinedSkusAsString.length() > 500 ? combinedSkusAsString.substring(0, 500) : combinedSkusAsString;
                                        newShipmentVerification.setSuggestedSkus(suggestedSkus);
                                    }

                                    // The scanner and warehouse come from the user singleton, and
                                    // the timestamp records when the row was built, not when it
                                    // was matched.
                                    newShipmentVerification.setScannedBy(UserDataService.getInstance().getUsername());
                                    newShipmentVerification.setWarehouse(UserDataService.getInstance().getWarehouseCode());
                                    newShipmentVerification.setScannedDateTime(LocalDateTime.now());
                                    verifications.add(newShipmentVerification);
                                    verificationAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        // Reached after every item of every shipment has a row; focus then moves
                        // to the model field for scanning.
                        resultProgress.setVisibility(View.INVISIBLE);
                        shippingMarkInput.requestFocus();
                    });
                } else {
                    Toast.makeText(VerifyShipStationLabelCopyActivity.this, "No shipment found for this tracking number.", Toast.LENGTH_LONG).show();
                    trackingNumberInput.setText("");
                    resultProgress.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ShipmentWrapper> call, Throwable t) {
                // No rows or map entry are created, so rescanning the same tracking number fetches
                // it again.
                resultProgress.setVisibility(View.INVISIBLE);
                Toast.makeText(VerifyShipStationLabelCopyActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Requests the catalog for the fixed marketplace, passing null for four filters and true for
     * the last argument.
     */
    private void getProductsAndCreateMap() {
        resultProgress.setVisibility(View.VISIBLE);
        CosmosProductClient.initializeBaseUrl(this);
        CosmosProductRestService productService = CosmosProductClient.getInstance().create(CosmosProductRestService.class);
        Call<List<CosmosProduct>> productCall = productService.find(
                currentMarketplace,
                null,
                null,
                null,
                null,
                true);

        productCall.enqueue(new Callback<List<CosmosProduct>>() {
            @Override
            public void onResponse(Call<List<CosmosProduct>> call, Response<List<CosmosProduct>> response) {
                if (response.body() != null) {
                    for (CosmosProduct cosmosProduct : response.body()) {
                        if (cosmosProduct.getModelNumber() != null) {
                            productMap.put(cosmosProduct.getModelNumber().trim().toUpperCase(), cosmosProduct);
                            // Only products with a model number reach this line; the SKU key is
                            // upper-cased but not trimmed, unlike the model key.
                            productMapSku.put(cosmosProduct.getSku().toUpperCase(), cosmosProduct);
                        }
                    }
                }
                resultProgress.setVisibility(View.INVISIBLE);
                // Focus moves to the tracking field even when the body was null and the maps
                // stayed empty.
                trackingNumberInput.requestFocus();
            }

            @Override
            public void onFailure(Call<List<CosmosProduct>> call, Throwable t) {
                resultProgress.setVisibility(View.INVISIBLE);
                Toast.makeText(VerifyShipStationLabelCopyActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Clears only the inputs and the current scan values. Rows, `itemSize` and `shipmentItemMap`
     * are kept, so rescanning a loaded label neither refetches it nor restores its count.
     */
    private void resetForm() {
        trackingNumberInput.requestFocus();
        resultProgress.setVisibility(View.INVISIBLE);
        shippingMarkInput.setText(null);
        trackingNumberInput.setText(null);
        currentTrackingNumber = null;
        currentModelNumber = null;
    }

    /**
     * Asks the product service for the actual SKU behind each label SKU and passes the result to
     * `callback`. A null body yields an empty map, so every SKU is kept as scanned. On failure the
     * callback is never called, so the progress bar is hidden here instead.
     */
    private void fetchActualSkus(List<String> skus, ShipStationCallBack<Map<String, String>> callback) {
        // Initialize the base URL for the Cosmos Product client
        CosmosProductClient.initializeBaseUrl(this);

        // Get an instance of the Cosmos Product REST service
        CosmosProductRestService productRestService = CosmosProductClient.getInstance().create(CosmosProductRestService.class);

        // Call the API to find actual SKUs based on the current marketplace
        Call<List<FbuProduct>> call = productRestService.findActualSku(currentMarketplace, skus);

        // Execute the call asynchronously
        call.enqueue(new Callback<List<FbuProduct>>() {
            @Override
            public void onResponse(Call<List<FbuProduct>> call, Response<List<FbuProduct>> response) {
                if (response.body() != null) {
                    // Create a map to store SKU to actual SKU mapping
                    Map<String, String> actualSkuMap = new HashMap<>();
                    // Populate the map with the response data
                    for (FbuProduct product : response.body()) {
                        // Both sides are upper-cased so lookups with upper-cased label SKUs find
                        // them; if a SKU appears twice in the response, the last entry wins.
                        actualSkuMap.put(product.getSku().toUpperCase(), product.getActualSku().toUpperCase());
                    }
                    // Return the map via the callback
                    callback.onResult(actualSkuMap);
                } else {
                    // If there's no response, return an empty map
                    callback.onResult(Collections.emptyMap());
                }
            }

            @Override
            public void onFailure(Call<List<FbuProduct>> call, Throwable t) {
                // Hide the progress bar and show an error message if the call fails
                resultProgress.setVisibility(View.INVISIBLE);
                Toast.makeText(VerifyShipStationLabelCopyActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


}
