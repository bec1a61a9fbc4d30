/*
 * Checks a scanned shipping label against a scanned product code and records the result. On start,
 * the activity loads the marketplace's products into two lookup maps. When a tracking number is
 * entered, it fetches the matching ShipStation shipments, maps their item SKUs to actual SKUs
 * through a second product-service call, and caches the items per tracking number. A later
 * model-number or FNSKU scan is resolved to a product, and its SKU is compared with the cached
 * items for the current tracking number. Each outcome is added to the on-screen list and to the
 * user data service's unposted verifications; the form then resets, so a new tracking number is
 * needed for the next scan.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.ShipStationLabelVerificationAdapter;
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
import com.zallenex.inventorymanagement.utils.StringUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyShipStationLabelActivity extends AppCompatActivity {

    /**
     * Marketplace sent with both the product listing query and the actual-SKU query.
     */
    private final String currentMarketplace = "AMAZON_USA";

    private String apiUsername;
    private String apiPassword;

    /**
     * Keyed by trimmed, upper-cased model number. Both product maps stay empty until the product
     * request returns, so scans before then resolve no product and fail.
     */
    private Map<String, CosmosProduct> productMap = new HashMap<>();
    private Map<String, CosmosProduct> productMapSku = new HashMap<>();

    /**
     * Outer key is the tracking number, inner key the upper-cased mapped SKU. It works as a cache
     * for the activity's lifetime: a tracking number already present skips the ShipStation
     * request, and nothing here clears it.
     */
    private Map<String, Map<String, ShipmentItem>> shipmentItemMap = new HashMap<>();

    private EditText trackingNumberInput;
    private EditText shippingMarkInput;
    private String currentTrackingNumber;
    private String currentModelNumber;

    private ProgressBar resultProgress;
    private Button resetBtn;
    private ListView verificationList;

    private ShipStationLabelVerificationAdapter verificationAdapter;
    /**
     * Backing list shared with the adapter; it only grows, one entry per model scan, passed or
     * failed.
     */
    private List<ShipStationLabelVerification> verifications = new ArrayList<>();

    /**
     * Carrier code from the first shipment of the most recent successful lookup. resetForm does
     * not clear it, and cache hits do not refresh it, so it can carry over from an earlier
     * tracking number.
     */
    private String txtCarrierInfo;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_ship_station_label);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.homeHeaderFragment, new HeaderFragment()).commit();

        trackingNumberInput = findViewById(R.id.trackingNumberInput);
        shippingMarkInput = findViewById(R.id.shippingMarkInput);
        resultProgress = findViewById(R.id.resultProgress);
        resetBtn = findViewById(R.id.resetBtn);
        verificationList = findViewById(R.id.verificationList);

        apiUsername = getString(R.string.shipstation_username);
        apiPassword = getString(R.string.shipstation_password);

        verificationAdapter = new ShipStationLabelVerificationAdapter(this, verifications);
        verificationList.setAdapter(verificationAdapter);

        startService(new Intent(this, ShipStationLabelVerificationSaveJob.class));

        // This listener returns true for every editor action, so none reach default handling.
        trackingNumberInput.setOnEditorActionListener((v, actionId, event) -> {

            if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                String enteredTrackingNumber = v.getText().toString().trim();

                // Values containing letters are kept as they are; otherwise only the last 12 digits are used.
                if (enteredTrackingNumber != null && !enteredTrackingNumber.isEmpty()) {
                    // Example: "0012 3456 7890 1234" has no letters, strips to the 16 digits
                    // "0012345678901234", and keeps the last 12, "345678901234". Digit-free input
                    // without letters becomes an empty string and is still looked up.
                    if (enteredTrackingNumber.matches(".*[A-Za-z].*")) {
                        currentTrackingNumber = enteredTrackingNumber;
                    } else {
                        String numbersOnlyValue = enteredTrackingNumber.replaceAll("\\D+", "");
                        if (numbersOnlyValue.length() > 12) {
                            currentTrackingNumber = numbersOnlyValue.substring(numbersOnlyValue.length() - 12);
                        } else {
                            currentTrackingNumber = numbersOnlyValue;
                        }
                    }
                    getShipmentInfo(currentTrackingNumber);
                }
            }
            return true;
        });

        shippingMarkInput.setOnEditorActionListener((v, actionId, event) -> {
            if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                if (v.getText().toString() != null && !v.getText().toString().isEmpty()) {
                    // Only the part before the first semicolon is kept, e.g. "ABC123;X" becomes
                    // "ABC123".
                    currentModelNumber = v.getText().toString().toUpperCase();

                    if (currentModelNumber.contains(";")) {
                        currentModelNumber = currentModelNumber.split(";")[0];
                    }

                    shippingMarkInput.setText(null);
                    // Any exception from verification is shown as a toast and the form is reset,
                    // so the operator starts again from the tracking number.
                    try {
                        verifyLabelAgainstModelNumberAndAddToAdapterList(currentModelNumber);
                    } catch (Exception e) {
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                        resetForm();
                    }

                }
                return true;
            }
            return false;
        });

        resetBtn.setOnClickListener(v -> resetForm());
        getProductsAndCreateMap();
    }

    /**
     * Resolution order is exact model number, then model number with "BOX" appended, then a linear
     * FNSKU scan over all products. Example: "AB12" not in productMap but "AB12BOX" present yields
     * that product's SKU. With no match, product and actualSku stay null.
     */
    private void verifyLabelAgainstModelNumberAndAddToAdapterList(String enteredModelNumber) {
        enteredModelNumber = enteredModelNumber != null ? enteredModelNumber.trim().toUpperCase() : "";
        CosmosProduct product = null;
        String actualSku = null;
        if (productMap.containsKey(enteredModelNumber)) {
            product = productMap.get(enteredModelNumber);
            actualSku = product.getSku().trim().toUpperCase();
        } else if (productMap.containsKey((enteredModelNumber + "BOX").toUpperCase())) {
            product = productMap.get((enteredModelNumber + "BOX").toUpperCase());
            actualSku = product.getSku().trim().toUpperCase();
        } else {
            for (CosmosProduct p : productMapSku.values()) {
                if (p.getFnsku() != null && p.getFnsku().trim().equalsIgnoreCase(enteredModelNumber)) {
                    product = p;
                    actualSku = product.getSku().trim().toUpperCase();
                    break;
                }
            }
        }

        // Perform validation by checking if shipment has the corresponding model number.
        boolean isPassed =  actualSku != null
                && shipmentItemMap.containsKey(currentTrackingNumber)
                && shipmentItemMap.get(currentTrackingNumber) != null
                // check for the SKU and the SKU without its BOX suffix
                && (shipmentItemMap.get(currentTrackingNumber).containsKey(actualSku)
                || shipmentItemMap.get(currentTrackingNumber).containsKey(StringUtils.getBeforeBox(actualSku)));

        // A result is recorded even when the check fails, with isPassed false. When no product
        // matched, the SKU is null. It also fails if the tracking number's items are not cached
        // yet, e.g. while the shipment request is still running.
        ShipStationLabelVerification verification = new ShipStationLabelVerification();
        verification.setScannedShippingLabel(currentTrackingNumber);
        verification.setScannedModelNumber(currentModelNumber);
        verification.setScannedModelNumberSku(actualSku);
        verification.setCarrierCode(txtCarrierInfo);
        verification.setIsPassed(isPassed);

        // Save first 500 chars of SKUs in the suggestion field.
        if (shipmentItemMap.containsKey(currentTrackingNumber)) {
            // SKUs are joined in HashMap order and cut at 500 characters, so a 620-character list
            // keeps its first 500 and may split a SKU.
            String suggestedSkus = String.join(",", shipmentItemMap.get(currentTrackingNumber).keySet());
            verification.setSuggestedSkus(suggestedSkus.length() > 500 ? suggestedSkus.substring(0, 500) : suggestedSkus);
        }

        verification.setScannedBy(UserDataService.getInstance().getUsername());
        verification.setWarehouse(UserDataService.getInstance().getWarehouseCode());
        verification.setScannedDateTime(LocalDateTime.now());

        if (product != null && product.getFnsku() != null) {
            verification.setSuggestedFnsku(product.getFnsku());
        }

        verifications.add(verification);

        verificationAdapter.notifyDataSetChanged();

        // The unposted list is created lazily on the singleton; the same verification object goes
        // into both this list and the adapter list.
        if (UserDataService.getInstance().getUnPostedShipStationLabelVerifications() == null) {
            UserDataService.getInstance()
                    .setUnPostedShipStationLabelVerifications(new ArrayList<>());
        }

        UserDataService.getInstance().getUnPostedShipStationLabelVerifications()
                .add(verification);

        shippingMarkInput.setText(null);
        // reset the form after a short delay
        new Handler().postDelayed(this::resetForm, 250);
    }


    /**
     * A cached tracking number only moves focus to the model input after 50 ms; otherwise the
     * shipments are fetched and the progress bar shows until both requests finish.
     */
    private void getShipmentInfo(String trackingNumber) {

        if (shipmentItemMap.containsKey(trackingNumber)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shippingMarkInput.requestFocus();
                }
            }, 50);
        } else {
            resultProgress.setVisibility(View.VISIBLE);

            retrofit2.Retrofit client = ShipStationShipmentClient.getInstance(apiUsername, apiPassword);

            client.create(ShipStationShipmentRestService.class)
                    .findShipments(trackingNumber, true)
                    .enqueue(new Callback<ShipmentWrapper>() {
                        @Override
                        public void onResponse(@NonNull Call<ShipmentWrapper> call, Response<ShipmentWrapper> response) {
                            // A null body or an empty shipment list clears the tracking field.
                            // currentTrackingNumber keeps its value, so a model scan before reset
                            // would fail verification.
                            if (response.body() != null && response.body().getShipments() != null
                                    && !response.body().getShipments().isEmpty()) {

                                // Collect all SKUs first
                                List<Shipment> shipments = response.body().getShipments();
                                Set<String> uniqueSkus = new HashSet<>();

                                for (Shipment shipment : shipments) {

                                    // The carrier is taken from the first shipment on every loop
                                    // pass, not from the shipment being iterated.
                                    if (!response.body().getShipments().isEmpty() && response.body().getShipments().get(0).getCarrierCode() != null) {
                                        txtCarrierInfo = response.body().getShipments().get(0).getCarrierCode();

                                    }

                                    if (shipment.getShipmentItems() != null) {
                                        for (ShipmentItem item : shipment.getShipmentItems()) {
                                            // Upper-cased SKUs go into a set, so one shared across
                                            // shipments is sent only once to the actual-SKU
                                            // lookup.
                                            uniqueSkus.add(item.getSku().toUpperCase());
                                        }
                                    }
                                }

                                // This callback runs only when the actual-SKU request succeeds. On
                                // failure no cache entry is made, and the same tracking number
                                // triggers a fresh fetch next time.
                                fetchActualSkus(new ArrayList<>(uniqueSkus), skuMap -> {
                                    // Update SKUs with mapped values
                                    for (Shipment shipment : shipments) {
                                        // The inner map is created once per tracking number. Items
                                        // sharing a mapped SKU overwrite each other, and the last
                                        // one wins.
                                        shipmentItemMap.putIfAbsent(trackingNumber, new HashMap<>());
                                        if (shipment.getShipmentItems() != null) {
                                            for (ShipmentItem item : shipment.getShipmentItems()) {
                                                String originalSku = item.getSku().toUpperCase();
                                                // SKUs the service did not map keep their original
                                                // upper-cased value, so the cache key always equals
                                                // the item's final SKU.
                                                String mappedSku = skuMap.getOrDefault(originalSku, originalSku);

                                                // Lookup product to get FNSKU
                                                CosmosProduct product = productMap.values().stream()
                                                        .filter(p -> p.getSku() != null && p.getSku().trim().equalsIgnoreCase(mappedSku))
                                                        .findFirst()
                                                        .orElse(null);

                                                if (product != null) {
                                                    item.setFnsku(product.getFnsku());
                                                } else {
                                                    item.setFnsku("UNKNOWN"); // fallback
                                                }

                                                // The item is stored under, and rewritten to, the
                                                // mapped SKU so the cache keys match the SKUs
                                                // resolved from scanned products.
                                                item.setSku(mappedSku);
                                                shipmentItemMap.get(trackingNumber).put(mappedSku, item);
                                            }
                                        }
                                    }
                                    resultProgress.setVisibility(View.INVISIBLE);
                                    shippingMarkInput.requestFocus();
                                });
                            } else {
                                Toast.makeText(VerifyShipStationLabelActivity.this, "No shipment found for this tracking number.", Toast.LENGTH_LONG).show();
                                trackingNumberInput.setText("");
                                resultProgress.setVisibility(View.INVISIBLE);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ShipmentWrapper> call, @NonNull Throwable t) {
                            resultProgress.setVisibility(View.INVISIBLE);
                            Toast.makeText(VerifyShipStationLabelActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
        }
    }

    // Get cosmos products for current marketplace and save them in maps by model number and SKU.
    private void getProductsAndCreateMap() {
        resultProgress.setVisibility(View.VISIBLE);
        // The base URL is initialized before getInstance, as fetchActualSkus also does.
        CosmosProductClient.initializeBaseUrl(this);

        CosmosProductClient.getInstance()
                .create(CosmosProductRestService.class).find(currentMarketplace, null, null, null, null, true)
                .enqueue(new Callback<List<CosmosProduct>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<CosmosProduct>> call, @NonNull Response<List<CosmosProduct>> response) {
                        if (response.body() != null) {
                            for (CosmosProduct cp : response.body()) {
                                // Products without a model number are skipped in both maps, so
                                // they cannot be found by FNSKU either.
                                if (cp.getModelNumber() != null) {
                                    productMap.put(cp.getModelNumber().trim().toUpperCase(), cp);
                                    productMapSku.put(cp.getSku().toUpperCase(), cp);
                                }
                            }
                        }
                        resultProgress.setVisibility(View.INVISIBLE);
                        // Focus moves to the tracking input after any response, including a null
                        // body.
                        trackingNumberInput.requestFocus();
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<CosmosProduct>> call, @NonNull Throwable t) {
                        resultProgress.setVisibility(View.INVISIBLE);
                        Toast.makeText(VerifyShipStationLabelActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    // resets the UI and variables
    private void resetForm() {
        // Only the inputs and current values are cleared. The shipment cache, the verification
        // list and the carrier code survive a reset.
        trackingNumberInput.requestFocus();
        resultProgress.setVisibility(View.INVISIBLE);
        shippingMarkInput.setText(null);
        trackingNumberInput.setText(null);
        currentTrackingNumber = null;
        currentModelNumber = null;
    }

    /**
     * Builds a map from upper-cased SKU to upper-cased actual SKU and passes it to the callback. A
     * null body gives an empty map, leaving every SKU unmapped. On failure the callback is never
     * invoked and only the progress bar is hidden.
     */
    private void fetchActualSkus(List<String> skus, ShipStationCallBack<Map<String, String>> callback) {
        CosmosProductClient.initializeBaseUrl(this);
        CosmosProductClient.getInstance().create(CosmosProductRestService.class)
                .findActualSku(currentMarketplace, skus)
                .enqueue(new Callback<List<FbuProduct>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<FbuProduct>> call, @NonNull Response<List<FbuProduct>> response) {
                        if (response.body() != null) {
                            Map<String, String> skuMap = new HashMap<>();
                            for (FbuProduct p : response.body()) {
                                skuMap.put(p.getSku().toUpperCase(), p.getActualSku().toUpperCase());
                            }
                            callback.onResult(skuMap);
                        } else {
                            callback.onResult(Collections.emptyMap());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<FbuProduct>> call, @NonNull Throwable t) {
                        resultProgress.setVisibility(View.INVISIBLE);
                        Toast.makeText(VerifyShipStationLabelActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }
}
