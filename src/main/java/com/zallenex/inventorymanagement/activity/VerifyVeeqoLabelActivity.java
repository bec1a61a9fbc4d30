/*
 * Runs a packing check for one shipment: the operator scans a tracking number, then scans each
 * item's box label until every ordered unit has been matched. The tracking number drives three
 * chained asynchronous lookups, each started from the previous one's success callback. They fetch
 * the order's line items, then the actual SKU for each item SKU, then the product records that
 * supply each item's model number and FNSKU. That chain fills the expected list and the FNSKU and
 * model-number lookup maps. Each accepted label scan raises a per-item count up to the ordered
 * quantity and queues a verification record on the UserDataService singleton. When the scanned
 * total reaches the expected total, the screen resets for the next order.
 */
package com.zallenex.inventorymanagement.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.VeeqoOrderVerificationAdapter;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.CosmosProductClient;
import com.zallenex.inventorymanagement.http.CosmosProductRestService;
import com.zallenex.inventorymanagement.http.VeeqoApiClient;
import com.zallenex.inventorymanagement.http.VeeqoApiRestService;
import com.zallenex.inventorymanagement.model.CosmosProduct;
import com.zallenex.inventorymanagement.model.CosmosVeeqoOrder;
import com.zallenex.inventorymanagement.model.FbuProduct;
import com.zallenex.inventorymanagement.model.ShipStationLabelVerification;
import com.zallenex.inventorymanagement.scheduled.VeeqoLabelVerificationSaveJob;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.JsonMerger;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Order state lives in the fields below and is rebuilt on each tracking-number scan; the two list
 * views show the expected items and the items scanned so far.
 */
public class VerifyVeeqoLabelActivity extends BaseActivity {

    private EditText trackingNumberInput;
    private EditText shippingMarkInput;
    /**
     * Set when a tracking number is entered; copied into every verification record for this order.
     */
    private String currentTrackingNumber;
    /**
     * Normalised label value for the scan in progress: upper-cased, cut at the first semicolon,
     * and possibly swapped from a model number to its FNSKU; the resets null it.
     */
    private String currentFnsku;

    /**
     * Created in onCreate and released in onDestroy; they play on a completed order and on a
     * rejected scan.
     */
    private MediaPlayer successMediaPlayer;
    private MediaPlayer errorMediaPlayer;

    private ProgressBar resultProgress;
    private ListView verificationList;
    private ListView expectedList;
    private Button resetBtn;
    private VeeqoOrderVerificationAdapter verificationAdapter;
    private VeeqoOrderVerificationAdapter expectedAdapter;
    private Map<String, List<CosmosVeeqoOrder>> veeqoItemMap = new HashMap<>();
    /**
     * FNSKU to order item; a label scan is accepted only when its final value is a key here, so
     * items without an FNSKU can never be scanned.
     */
    private Map<String, CosmosVeeqoOrder> fnskuMap = new HashMap<>();
    /**
     * Model number to order item, used to translate a scanned model number into its FNSKU;
     * unmatched items are filed under "Not Found".
     */
    private Map<String, CosmosVeeqoOrder> modelNumberMap = new HashMap<>();
    Map<String, Integer> modelQuantityMap = new HashMap<>();
    /**
     * Order SKU to actual SKU from the first product lookup; it links each order item to the
     * product record keyed by that actual SKU.
     */
    Map<String, String> actualSkuMap = new HashMap<>();
    /**
     * Every accepted scan is appended here as well as to the UserDataService list.
     */
    private List<ShipStationLabelVerification> verifications = new ArrayList<>();
    /**
     * Both lists are wrapped directly by the adapters, so they are cleared and refilled rather
     * than reassigned; otherwise the views would keep the old instances.
     */
    List<CosmosVeeqoOrder> expectedOrders = new ArrayList<>();
    List<CosmosVeeqoOrder> scannedOrders = new ArrayList<>();

    /**
     * totalExpected is the sum of ordered quantities and totalScanned counts accepted scans;
     * equality of the two marks the order complete.
     */
    private int totalExpected = 0;
    private int totalScanned = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_veeqo_label);
        getSupportFragmentManager().beginTransaction().replace(R.id.homeHeaderFragment, new HeaderFragment())
                .commit();
        successMediaPlayer = MediaPlayer.create(this, R.raw.success);
        errorMediaPlayer = MediaPlayer.create(this, R.raw.error);
        totalExpected = 0;
        totalScanned = 0;
        trackingNumberInput = findViewById(R.id.trackingNumberInput);
        shippingMarkInput = findViewById(R.id.shippingMarkInput);
        resultProgress = findViewById(R.id.resultProgress);
        resetBtn = findViewById(R.id.resetBtn);
        expectedList = findViewById(R.id.expectedList);
        verificationList = findViewById(R.id.scannedList);
        expectedAdapter = new VeeqoOrderVerificationAdapter(this, expectedOrders);
        expectedList.setAdapter(expectedAdapter);
        verificationAdapter = new VeeqoOrderVerificationAdapter(this, scannedOrders);
        verificationList.setAdapter(verificationAdapter);
        // Starts the verification save job each time this screen is created.
        startService(new Intent(this, VeeqoLabelVerificationSaveJob.class));

        trackingNumberInput.requestFocus();
        trackingNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int arg1, KeyEvent event) {
                // Acts only on the ENTER key-down, so the matching key-up cannot start a second
                // lookup; editor actions without a key event are ignored.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    // the user is done typing.
                    if (arg0.getText().toString() != null && !arg0.getText().toString().isEmpty()) {
                        currentTrackingNumber = arg0.getText().toString();
                        getShipmentInfo(currentTrackingNumber);
                    }
                }
                // Returns true for every editor action on this field, consuming them all, unlike
                // the label field below.
                return true;
            }
        });

        shippingMarkInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int arg1, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    // the user is done typing.
                    if (arg0.getText().toString() != null && !arg0.getText().toString().isEmpty()) {
                        // Upper-cased so that scanned values match the map keys; e.g. "ab12;3"
                        // becomes "AB12" after the split below.
                        currentFnsku = arg0.getText().toString().toUpperCase();
                        // A label may carry extra fields after a semicolon; only the first field
                        // is used.
                        if (currentFnsku.contains(";")) {
                            currentFnsku = currentFnsku.split(";")[0];
                        }
                        // If a model number was scanned and its item has an FNSKU, the FNSKU
                        // replaces it; a model number whose item lacks one stays as scanned and is
                        // then rejected as incorrect.
                        if (modelNumberMap.containsKey(currentFnsku)) {
                            if (modelNumberMap.get(currentFnsku).getFnsku() != null) {
                                currentFnsku = modelNumberMap.get(currentFnsku).getFnsku();
                            }
                        }
                        // Any runtime error during matching is shown as a toast, and only the
                        // label field is cleared, so the order in progress survives.
                        try {
                            verifyLabelAgainstModelNumberAndAddToAdapterList(currentFnsku);
                        } catch (Exception e) {
                            Toast.makeText(VerifyVeeqoLabelActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                            resetBoxLabel();
                        }
                    }
                    return true;
                }
                // Non-ENTER events are returned unconsumed so the field still handles them
                // normally.
                return false;
            }
        });

        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFormAndList();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (successMediaPlayer != null) {
            successMediaPlayer.release();
            successMediaPlayer = null;
        }
        if (errorMediaPlayer != null) {
            errorMediaPlayer.release();
            errorMediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * First step of the lookup chain; the progress bar stays visible until a later step succeeds
     * or any step fails.
     */
    private void getShipmentInfo(String trackingNumber) {
        resultProgress.setVisibility(ProgressBar.VISIBLE);
        Call<ResponseBody> response = VeeqoApiClient.getInstance()
                .create(VeeqoApiRestService.class)
                .findShipments(trackingNumber);
        response.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An HTTP error or an empty body clears the tracking field so the operator can
                // rescan straight away.
                if (!response.isSuccessful() || response.body() == null) {
                    resultProgress.setVisibility(ProgressBar.INVISIBLE);
                    Toast.makeText(VerifyVeeqoLabelActivity.this, "No veeqo order details found", Toast.LENGTH_LONG).show();
                    trackingNumberInput.setText(null);
                    trackingNumberInput.requestFocus();
                } else {
                    try {
                        String body = response.body().string();
                        // Only the first entry in the "orders" array is used; a missing or empty
                        // array throws a JSONException that the catch below reports.
                        JSONObject orderJson = new JSONObject(body).getJSONArray("orders").getJSONObject(0);
                        List<CosmosVeeqoOrder> orderItems = JsonMerger.mergeLineItemsAndSellables(
                                orderJson.getJSONArray("line_items"),
                                orderJson.getJSONArray("sellables"));
                        // Hands the merged items to the actual-SKU lookup; the order is shown only
                        // after the product lookup that follows it succeeds.
                        getModelNumberAndFnskuForOrder(orderItems);
                    } catch (Exception e) {
                        resultProgress.setVisibility(ProgressBar.INVISIBLE);
                        trackingNumberInput.setText(null);
                        trackingNumberInput.requestFocus();
                        e.printStackTrace();
                        Toast.makeText(VerifyVeeqoLabelActivity.this, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the tracking number is left in the field, unlike the error
                // paths in onResponse.
                resultProgress.setVisibility(ProgressBar.INVISIBLE);
                System.out.println("error in get veeqo order method: " + t.getMessage());
                Toast.makeText(VerifyVeeqoLabelActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Second step: resolves each order SKU to its actual SKU under a fixed channel code, then
     * passes the actual SKUs on to the product lookup.
     */
    private void getModelNumberAndFnskuForOrder(List<CosmosVeeqoOrder> orderItems) {
        // Cleared here so that mappings from an earlier order cannot match this order's SKUs.
        actualSkuMap.clear();
        List<String> actualSkus = new ArrayList<>();
        List<String> skuList = orderItems.stream().map(CosmosVeeqoOrder::getSku).collect(Collectors.toList());
        CosmosProductClient.initializeBaseUrl(this);
        Call<List<FbuProduct>> fulfillmentProductResponse = CosmosProductClient.getInstance(this)
                .create(CosmosProductRestService.class)
                .findActualSku("AMAZON_UK", skuList);
        fulfillmentProductResponse.enqueue(new Callback<List<FbuProduct>>() {
            @Override
            public void onResponse(Call<List<FbuProduct>> call, Response<List<FbuProduct>> response) {
                // Retrofit gives a null body for an unsuccessful response, so HTTP errors and an
                // empty result both land in the first branch.
                List<FbuProduct> fbuProductList = response.body();
                if (fbuProductList == null || fbuProductList.isEmpty()) {
                    Toast.makeText(VerifyVeeqoLabelActivity.this, "UIND Down: No Sku details found", Toast.LENGTH_LONG)
                            .show();
                    resultProgress.setVisibility(ProgressBar.INVISIBLE);
                } else {
                    for (FbuProduct product : fbuProductList) {
                        // If two products share a SKU, the later one's actual SKU overwrites the
                        // earlier mapping.
                        actualSkuMap.put(product.getSku(), product.getActualSku());
                        actualSkus.add(product.getActualSku());
                    }
                    getModelNumberForSkuMapping(orderItems, actualSkus);
                }
            }

            @Override
            public void onFailure(Call<List<FbuProduct>> call, Throwable t) {
                resultProgress.setVisibility(ProgressBar.INVISIBLE);
                System.out.println("error in get veeqo order method: " + t.getMessage());
                Toast.makeText(VerifyVeeqoLabelActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Third step: fetches product records for the actual SKUs and copies their model number and
     * FNSKU onto the order items.
     */
    private void getModelNumberForSkuMapping(List<CosmosVeeqoOrder> orderItems, List<String> actualSkus) {
        Map<String, CosmosProduct> cosmosProductMap = new HashMap<>();
        fnskuMap = new HashMap<>();
        CosmosProductClient.initializeBaseUrl(this);
        Call<List<CosmosProduct>> response = CosmosProductClient.getInstance(this)
                .create(CosmosProductRestService.class)
                .find("AMAZON_UK", null, null, actualSkus, null, null);
        response.enqueue(new Callback<List<CosmosProduct>>() {
            @Override
            public void onResponse(Call<List<CosmosProduct>> call, Response<List<CosmosProduct>> response) {
                List<CosmosProduct> cosmosProductsList = response.body();
                if (cosmosProductsList == null || cosmosProductsList.isEmpty()) {
                    Toast.makeText(VerifyVeeqoLabelActivity.this, "UIND Down: No Sku details found", Toast.LENGTH_LONG)
                            .show();
                    resultProgress.setVisibility(ProgressBar.INVISIBLE);
                } else {
                    // Keyed by product SKU, which is matched against the actual SKU values from
                    // actualSkuMap.
                    for (CosmosProduct product : cosmosProductsList) {
                        cosmosProductMap.put(product.getSku(), product);
                    }
                    // The previous order is cleared only here, on success, so a failed lookup
                    // leaves the earlier order on screen.
                    clearOrder();
                    for (CosmosVeeqoOrder item : orderItems) {
                        // Quantities are summed, not items counted; e.g. items with quantities 2
                        // and 1 need three accepted scans.
                        totalExpected += item.getQuantity();
                        String actualSku = actualSkuMap.get(item.getSku());
                        // Items with no product record are marked "Not Found", and no FNSKU is
                        // assigned to them here.
                        if (cosmosProductMap.containsKey(actualSku)) {
                            item.setModelNumber(cosmosProductMap.get(actualSku).getModelNumber());
                            item.setFnsku(cosmosProductMap.get(actualSku).getFnsku());
                        } else {
                            item.setModelNumber("Not Found");
                        }
                        if (item.getFnsku() != null) {
                            // If two items share an FNSKU, the later item wins, and its quantity
                            // becomes the scan limit.
                            fnskuMap.put(item.getFnsku(), item);
                        }
                        if (item.getModelNumber() != null) {
                            modelNumberMap.put(item.getModelNumber(), item);
                        }
                    }
                    // The same item objects are shared by this list and both lookup maps.
                    expectedOrders.addAll(orderItems);
                    expectedAdapter.notifyDataSetChanged();
                    resultProgress.setVisibility(ProgressBar.INVISIBLE);
                    // Retrofit delivers callbacks on the main thread, so this Handler posts there
                    // and moves focus to the label field after the list refresh.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This method will be executed once the timer is over
                            shippingMarkInput.requestFocus();
                        }
                    }, 100);
                }
            }

            @Override
            public void onFailure(Call<List<CosmosProduct>> call, Throwable t) {
                resultProgress.setVisibility(ProgressBar.INVISIBLE);
                System.out.println("error in get veeqo order method: " + t.getMessage());
                Toast.makeText(VerifyVeeqoLabelActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Matches a label value against the current order; each outcome ends in one of three resets:
     * clearing the label, clearing everything, or a duplicate or incorrect alert.
     */
    private void verifyLabelAgainstModelNumberAndAddToAdapterList(String fnsku) {
        resultProgress.setVisibility(ProgressBar.VISIBLE);
        // A value that is not an FNSKU of this order is rejected below without creating a record.
        if (fnskuMap.containsKey(fnsku)) {
            CosmosVeeqoOrder item = fnskuMap.get(fnsku);
            boolean isScanned = false;
            if (scannedOrders != null) {
                // Looks for an existing scanned entry for this FNSKU. E.g. with ordered quantity
                // 2, the first scan adds an entry at 1, the second raises it to 2, and a third
                // hits the limit and is rejected as a duplicate.
                for (CosmosVeeqoOrder scannedItem : scannedOrders) {
                    if (scannedItem.getFnsku().equals(fnsku) &&
                            scannedItem.getQuantity() < item.getQuantity()) {
                        scannedItem.setQuantity(scannedItem.getQuantity() + 1);
                        totalScanned++;
                        isScanned = true;
                        break;
                    } else if (scannedItem.getFnsku().equals(fnsku) &&
                            scannedItem.getQuantity() >= item.getQuantity()) {
                        duplicateItemAlert(this);
                        errorMediaPlayer.start();
                        resultProgress.setVisibility(ProgressBar.INVISIBLE);
                        // The label is cleared after 1600 ms, just after the 1500 ms alert
                        // dismisses itself.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // This method will be executed once the timer is over
                                resetBoxLabel();
                            }
                        }, 1600);
                        // A duplicate scan returns before any record is made, so totalScanned and
                        // the record list are unchanged.
                        return;
                    }
                }
            }
            if (!isScanned) {
                // The first scan of an item starts a separate scanned entry at quantity 1, leaving
                // the expected entry untouched.
                scannedOrders.add(new CosmosVeeqoOrder(1, item.getSku(), item.getFnsku(), item.getModelNumber()));
                totalScanned++;
            }
            // A record is made only for accepted scans, so isPassed is always true here.
            ShipStationLabelVerification verification = new ShipStationLabelVerification();
            verification.setScannedShippingLabel(currentTrackingNumber);
            // Stores the normalised value, which equals the fnsku argument when called from the
            // label listener.
            verification.setScannedFnsku(currentFnsku);
            verification.setScannedModelNumber(item.getModelNumber());
            // Lists every FNSKU in the order, comma-joined in the map's iteration order.
            verification.setSuggestedFnsku(String.join(",", fnskuMap.keySet()));
            verification.setSuggestedSkus(item.getSku());
            verification.setIsPassed(true);
            verification.setScannedBy(UserDataService.getInstance().getUsername());
            verification.setWarehouse(UserDataService.getInstance().getWarehouseCode());
            verification.setScannedDateTime(LocalDateTime.now());
            verifications.add(verification);
            // The list is created lazily the first time a record is queued.
            if (UserDataService.getInstance().getUnPostedVeeqoLabelVerifications() == null) {
                UserDataService.getInstance().setUnPostedVeeqoLabelVerifications(new ArrayList<>());
            }
            // Queued on the UserDataService singleton, where it stays after this screen resets.
            UserDataService.getInstance().getUnPostedVeeqoLabelVerifications().add(verification);
            verificationAdapter.notifyDataSetChanged();
            // When the last unit is scanned, the success alert shows, and the full reset runs at
            // 1600 ms, after the alert closes at 1500 ms.
            if (totalScanned == totalExpected) {
                resultProgress.setVisibility(ProgressBar.INVISIBLE);
                successMediaPlayer.start();
                completionItemAlert(VerifyVeeqoLabelActivity.this);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This method will be executed once the timer is over
                        resetFormAndList();
                    }
                }, 1600);
            } else {
                resultProgress.setVisibility(ProgressBar.INVISIBLE);
                // Otherwise only the label field is cleared, so the next item can be scanned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This method will be executed once the timer is over
                        resetBoxLabel();
                    }
                }, 100);
            }
        } else {
            // Unknown value: the error sound and the incorrect-item alert play, then the label is
            // cleared after the alert closes.
            resultProgress.setVisibility(ProgressBar.INVISIBLE);
            incorrectItemAlert(this);
            errorMediaPlayer.start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This method will be executed once the timer is over
                    resetBoxLabel();
                }
            }, 1600);
        }
    }

    /**
     * Inflates the incorrect-item layout and sets its title in code; like the other two alerts, it
     * dismisses itself after 1500 ms through a main-looper Handler.
     */
    public void incorrectItemAlert(Context self) {
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        View incorrectItemView = LayoutInflater.from(self).inflate(R.layout.incorrect_item_dialogue, null);
        builder.setView(incorrectItemView);
        TextView incorrectItemViewTitle = incorrectItemView.findViewById(R.id.title);
        incorrectItemViewTitle.setText("Incorrect Item");

        final AlertDialog dialog = builder.create();
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, 1500);
    }

    /**
     * Shown when an item has already been scanned up to its ordered quantity.
     */
    public void duplicateItemAlert(Context self) {
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        View duplicateItemView = LayoutInflater.from(self).inflate(R.layout.duplicate_item_dialogue, null);
        builder.setView(duplicateItemView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, 1500);
    }

    /**
     * Shown when the scanned total reaches the expected total.
     */
    public void completionItemAlert(Context self) {
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        View completionItemView = LayoutInflater.from(self).inflate(R.layout.sucess_dialogue, null);
        builder.setView(completionItemView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, 1500);
    }

    /**
     * Clears only the label scan and refocuses its field; the order, lists and counters are kept.
     */
    private void resetBoxLabel() {
        resultProgress.setVisibility(ProgressBar.INVISIBLE);
        shippingMarkInput.setText(null);
        currentFnsku = null;
        shippingMarkInput.requestFocus();
    }

    /**
     * Full reset back to the tracking-number field; the queued verification records are not
     * touched.
     */
    private void resetFormAndList() {
        resultProgress.setVisibility(ProgressBar.INVISIBLE);
        shippingMarkInput.setText(null);
        trackingNumberInput.setText(null);
        currentTrackingNumber = null;
        currentFnsku = null;
        clearOrder();
        trackingNumberInput.requestFocus();
    }

    /**
     * Empties both lists, both counters and the order's lookup maps, as a new order or a reset
     * needs.
     */
    private void clearOrder() {
        totalExpected = 0;
        totalScanned = 0;
        expectedOrders.clear();
        scannedOrders.clear();
        fnskuMap.clear();
        modelNumberMap.clear();
        // Both adapters are notified so that the emptied lists redraw straight away.
        expectedAdapter.notifyDataSetChanged();
        verificationAdapter.notifyDataSetChanged();
    }
}
