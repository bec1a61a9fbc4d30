/*
 * Runs a scan-and-check workflow that compares carton box labels with the product scanned for each
 * carton. Entering an appointment ID starts a chain of four asynchronous lookups: delivery orders,
 * then their items, then the box-label print entries for the items' shipment IDs, then products by
 * model number. The chain fills printMap, keyed by carton ID, and productMap, keyed by upper-cased
 * model number. A carton scan is then checked against printMap. The shipping-mark scan that
 * follows builds a verification record comparing printed and scanned model numbers and per-box
 * counts, shows it in the list, queues it in UserDataService's unposted list, and plays a success
 * or error sound.
 */
package com.zallenex.inventorymanagement.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.CosmosInboundShipmentBoxLabelVerificationAdapter;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.CosmosContainerDeliveryOrderClient;
import com.zallenex.inventorymanagement.http.CosmosContainerDeliveryOrderRestService;
import com.zallenex.inventorymanagement.http.CosmosInboundShipmentBoxLabelPrintClient;
import com.zallenex.inventorymanagement.http.CosmosInboundShipmentBoxLabelPrintRestService;
import com.zallenex.inventorymanagement.http.CosmosProductClient;
import com.zallenex.inventorymanagement.http.CosmosProductRestService;
import com.zallenex.inventorymanagement.model.CosmosContainerDeliveryOrder;
import com.zallenex.inventorymanagement.model.CosmosContainerDeliveryOrderItem;
import com.zallenex.inventorymanagement.model.CosmosInboundShipmentBoxLabelPrint;
import com.zallenex.inventorymanagement.model.CosmosInboundShipmentBoxLabelVerification;
import com.zallenex.inventorymanagement.model.CosmosProduct;
import com.zallenex.inventorymanagement.scheduled.CosmosInboundShipmentVerificationSaveJob;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.KeyboardUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyBoxLabelActivity extends BaseActivity {

    private EditText appointmentIdInput;
    private EditText fbaLabelInput;
    private EditText shippingMarkInput;
    private Button resetBtn;

    private ProgressBar progressBar;

    /**
     * Set from the appointment field when it finishes non-empty, and stamped into every
     * verification built afterwards.
     */
    private String currentAppointmentId;
    /**
     * Holds the upper-cased part before the first ';' of the latest shipping-mark scan. Field
     * resets set it back to null, so the next scan is not taken as a repeat.
     */
    private String scannedProductModelNumber;
    /**
     * Holds the upper-cased carton scan. It is set before the carton is checked, so it holds a
     * value even when the carton is not in printMap.
     */
    private String currentCartonId;

    /**
     * Taken from the first delivery order only, and passed as the marketplace filter of the
     * product lookup.
     */
    private String currentMarketplace;

    private MediaPlayer successMediaPlayer;
    private MediaPlayer errorMediaPlayer;

    private ListView verificationList;
    private CosmosInboundShipmentBoxLabelVerificationAdapter verificationAdapter;
    /**
     * The adapter wraps this same list, so appending here and calling notifyDataSetChanged is
     * enough to show a new record.
     */
    private List<CosmosInboundShipmentBoxLabelVerification> verifications = new ArrayList<>();

    /**
     * Looked up with the upper-cased carton scan, so a key only matches if it equals that
     * upper-cased text.
     */
    private Map<String, CosmosInboundShipmentBoxLabelPrint> printMap = new HashMap<>();
    /**
     * Keys are upper-cased so they match the upper-cased scanned model number. resetForm and a new
     * appointment ID leave this map as is, so products from earlier lookups remain.
     */
    private Map<String, CosmosProduct> productMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_box_label);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.homeHeaderFragment, new HeaderFragment())
                .commit();

        appointmentIdInput = findViewById(R.id.appointmentIdInput);
        fbaLabelInput = findViewById(R.id.fbaLabelInput);
        shippingMarkInput = findViewById(R.id.shippingMarkInput);
        progressBar = findViewById(R.id.resultProgress);
        resetBtn = findViewById(R.id.resetBtn);
        verificationList = findViewById(R.id.verificationList);

        // Both players are created once and reused for every scan, then released in onDestroy.
        successMediaPlayer = MediaPlayer.create(this, R.raw.success);
        errorMediaPlayer = MediaPlayer.create(this, R.raw.error);

        verificationAdapter = new CosmosInboundShipmentBoxLabelVerificationAdapter(this, verifications);
        verificationList.setAdapter(verificationAdapter);

        appointmentIdInput.requestFocus();
        appointmentIdInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
                // Nothing happens unless KeyboardUtils reports the input as finished; the field
                // text is read 100 ms later on the main thread.
                if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!v.getText().toString().isEmpty()) {
                                currentAppointmentId = v.getText().toString();
                                // Cartons of an earlier appointment no longer pass.
                                printMap = new HashMap<>();
                                getAppointmentInfo(currentAppointmentId);
                            }
                        }
                    }, 100);
                }
                // Returning true consumes the editor action whether or not a lookup starts.
                return true;
            }
        });

        fbaLabelInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                    // Only a non-empty carton scan is upper-cased and checked.
                    if (!v.getText().toString().isEmpty() && v.getText().toString() != null && !v.getText().toString().isEmpty()) {
                        currentCartonId = v.getText().toString().toUpperCase();
                        verifyCartonId(currentCartonId);
                    }
                }

                return true;
            }
        });

        shippingMarkInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                    // A scan equal to the last recorded model number, ignoring case, is ignored,
                    // so a repeated scan before the fields clear adds no second record. The raw
                    // text up to the first ';' is compared, matching the part before ';' that
                    // was stored last time.
                    if (v.getText().toString() != null && !v.getText().toString().isEmpty() && !v.getText().toString().split(";", -1)[0].equalsIgnoreCase(scannedProductModelNumber)) {
                        // Example: raw "ab12;x" passes the repeat check unless the last stored
                        // value is "AB12". It becomes "AB12;X" here and "AB12" below.
                        scannedProductModelNumber = v.getText().toString().toUpperCase();

                        // Keep only the part before the first ';' as the model number
                        if (scannedProductModelNumber.contains(";")) {
                            scannedProductModelNumber = scannedProductModelNumber.split(";")[0];
                        }
                        // The record is built even if the carton failed its check; in that case
                        // the print entry used is empty.
                        addVerificationToListAndUpdateAdapter();

                        // 100 ms later both scan fields are cleared, scannedProductModelNumber is
                        // nulled and focus returns to the carton field for the next carton.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                resetFbaLabelAndShippingMarkFields();
                            }
                        }, 100);

                        // True is returned only when a record was added; ignored or repeated scans
                        // return false and leave the action unconsumed.
                        return true;
                    }
                }

                return false;
            }
        });

        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetForm();
            }
        });

        // The service is started each time this activity is created.
        startService(new Intent(this, CosmosInboundShipmentVerificationSaveJob.class));
    }

    /**
     * Reads currentAppointmentId rather than its parameter; the only shown caller passes that same
     * value. The progress bar shown here is hidden by whichever step of the chain ends it.
     */
    private void getAppointmentInfo(String appointmentId) {
        progressBar.setVisibility(View.VISIBLE);

        // The catch covers only errors thrown while building or enqueuing the request; failures of
        // the network call arrive in onFailure.
        try {
            getDeliveryOrdersForAppointment(currentAppointmentId);
        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
            fbaLabelInput.setText("");

            ex.printStackTrace();
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    private void getDeliveryOrdersForAppointment(String appointmentId) {
        // initializeBaseUrl is called before getInstance, the same order every lookup in this
        // class follows.
        CosmosContainerDeliveryOrderClient.initializeBaseUrl(this);
        CosmosContainerDeliveryOrderRestService service = CosmosContainerDeliveryOrderClient
                .getInstance(this)
                .create(CosmosContainerDeliveryOrderRestService.class);

        service.findByAppointmentId(appointmentId).enqueue(new Callback<List<CosmosContainerDeliveryOrder>>() {
            @Override
            public void onResponse(Call<List<CosmosContainerDeliveryOrder>> call, Response<List<CosmosContainerDeliveryOrder>> response) {
                List<CosmosContainerDeliveryOrder> containerDeliveryOrders = response.body();

                // Retrofit gives a null body for unsuccessful responses, so an HTTP error and an
                // empty result both end the chain with this toast.
                if (containerDeliveryOrders != null && !containerDeliveryOrders.isEmpty()) {
                    // Collecting into a set removes duplicate delivery order IDs before they are
                    // sent.
                    Set<String> deliveryOrderIds = containerDeliveryOrders.stream().map(CosmosContainerDeliveryOrder::getDeliveryOrderId).collect(Collectors.toSet());
                    currentMarketplace = containerDeliveryOrders.get(0).getMarketplace();
                    // The same service instance is reused for the item lookup.
                    getDeliveryOrderItems(service, deliveryOrderIds);
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(VerifyBoxLabelActivity.this, "No delivery orders found for the provided appointment ID.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<List<CosmosContainerDeliveryOrder>> call, Throwable t) {
                t.printStackTrace();

                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(VerifyBoxLabelActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void getDeliveryOrderItems(CosmosContainerDeliveryOrderRestService service, Collection<String> deliveryOrderIds) {
        service.findItems(deliveryOrderIds).enqueue(new Callback<List<CosmosContainerDeliveryOrderItem>>() {
            @Override
            public void onResponse(Call<List<CosmosContainerDeliveryOrderItem>> call, Response<List<CosmosContainerDeliveryOrderItem>> response) {
                List<CosmosContainerDeliveryOrderItem> items = response.body();

                if (items != null && !items.isEmpty()) {
                    // Several items can share a shipment ID; the set sends each one once.
                    Set<String> shipmentIds = items.stream().map(CosmosContainerDeliveryOrderItem::getShipmentId).collect(Collectors.toSet());
                    getPrintEntriesForShipmentIdsAndCreateMap(shipmentIds);
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(VerifyBoxLabelActivity.this, "No delivery order items found for the provided appointment ID.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<List<CosmosContainerDeliveryOrderItem>> call, Throwable t) {
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(VerifyBoxLabelActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void getPrintEntriesForShipmentIdsAndCreateMap(Collection<String> shipmentIds) {
        CosmosInboundShipmentBoxLabelPrintClient.initializeBaseUrl(this);
        CosmosInboundShipmentBoxLabelPrintRestService service = CosmosInboundShipmentBoxLabelPrintClient
                .getInstance(this)
                .create(CosmosInboundShipmentBoxLabelPrintRestService.class);

        // Queries by shipment IDs only, with null for the first filter.
        service.find(null, shipmentIds).enqueue(new Callback<List<CosmosInboundShipmentBoxLabelPrint>>() {
            @Override
            public void onResponse(Call<List<CosmosInboundShipmentBoxLabelPrint>> call, Response<List<CosmosInboundShipmentBoxLabelPrint>> response) {
                List<CosmosInboundShipmentBoxLabelPrint> entries = response.body();

                if (entries != null && !entries.isEmpty()) {
                    Set<String> modelNumbers = new HashSet<>();

                    // Entries are added to printMap, which each new appointment ID replaces. A
                    // later entry with the same carton ID overwrites the earlier one.
                    for (CosmosInboundShipmentBoxLabelPrint entry : entries) {
                        printMap.put(entry.getCartonId(), entry);
                        modelNumbers.add(entry.getModelNumber());
                    }

                    // printMap is already filled at this point, so a carton scan can pass before
                    // the products have loaded.
                    getProductsAndCreateMap(modelNumbers);
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(VerifyBoxLabelActivity.this, "No box labels found for the provided appointment ID.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<List<CosmosInboundShipmentBoxLabelPrint>> call, Throwable t) {
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(VerifyBoxLabelActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void getProductsAndCreateMap(Collection<String> modelNumbers) {
        CosmosProductClient.initializeBaseUrl(this);
        CosmosProductRestService service = CosmosProductClient
                .getInstance(this)
                .create(CosmosProductRestService.class);

        service.find(currentMarketplace,
                null,null,null,
                modelNumbers,
                true).enqueue(new Callback<List<CosmosProduct>>() {
            @Override
            public void onResponse(Call<List<CosmosProduct>> call, Response<List<CosmosProduct>> response) {
                // Logs the full request URL with its query filters.
                Log.d("Retrofit", "Request URL: " + call.request().url());

                // A null body adds no products, yet the chain still completes: focus moves on and
                // the progress bar hides.
                if (response.body() != null) {
                    for (CosmosProduct product : response.body()) {
                        productMap.put(product.getModelNumber().toUpperCase(), product);
                    }
                }

                // Focus moves to the carton field 100 ms later, and only after a successful
                // product response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fbaLabelInput.requestFocus();
                    }
                }, 100);

                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<List<CosmosProduct>> call, Throwable t) {
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(VerifyBoxLabelActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void verifyCartonId(String cartonId) {
        // An empty map means no appointment lookup has filled it since the last reset or new
        // appointment ID.
        if (printMap == null || printMap.isEmpty()) {
            Toast.makeText(this, "Please check the appointment ID.", Toast.LENGTH_LONG).show();
        } else if (!printMap.containsKey(cartonId)) {
            // An unknown carton clears both scan fields and returns focus to the carton field.
            Toast.makeText(this, "This carton does not belong to the current appointment ID.", Toast.LENGTH_LONG).show();
            resetFbaLabelAndShippingMarkFields();
        } else {
            // On a match, focus leaves the carton field and moves to the shipping-mark field 50 ms
            // later.
            fbaLabelInput.clearFocus();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shippingMarkInput.requestFocus();
                }
            }, 50);
        }
    }

    private void addVerificationToListAndUpdateAdapter() {
        CosmosInboundShipmentBoxLabelVerification verification = new CosmosInboundShipmentBoxLabelVerification();

        CosmosInboundShipmentBoxLabelPrint entry;
        // With no matching entry an empty print entry is used, so its shipment ID and per-box
        // count come from that object's defaults.
        if (printMap != null && printMap.containsKey(currentCartonId)) {
            entry = printMap.get(currentCartonId);
        } else {
            entry = new CosmosInboundShipmentBoxLabelPrint();
        }

        verification.setShipmentId(entry.getShipmentId());
        verification.setAppointmentId(currentAppointmentId);
        verification.setCartonId(currentCartonId);

        // "-" stands in for a missing printed model number and is what checkIfPassed then
        // compares.
        String printedModelNumber = entry.getModelNumber() != null ? entry.getModelNumber() : "-";
        verification.setShipmentModelNumber(printedModelNumber);
        verification.setScannedModelNumber(scannedProductModelNumber);

        verification.setShipmentItemsPerBox(entry.getItemPerBox());

        // Example: a scanned "AB12" absent from productMap keeps the scanned count at 0, which is
        // stored and passed on to checkIfPassed.
        long scannedProductQuantity = 0;
        if (productMap != null && productMap.containsKey(scannedProductModelNumber)) {
            CosmosProduct scannedProduct = productMap.get(scannedProductModelNumber);
            scannedProductQuantity = scannedProduct.getItemPerBox();
        }

        verification.setScannedProductItemsPerBox(scannedProductQuantity);

        // The pass or fail result comes from the record's checkIfPassed, given both model numbers
        // and both per-box counts.
        boolean checkIfPassed = verification.checkIfPassed(scannedProductModelNumber, printedModelNumber, scannedProductQuantity, entry.getItemPerBox());

        verification.setIsPassed(checkIfPassed);

        verification.setWarehouse(UserDataService.getInstance().getWarehouseCode());
        verification.setScannedBy(UserDataService.getInstance().getUsername());
        // Stamped with local date-time, without a zone.
        verification.setDateTimeScanned(LocalDateTime.now());

        // The same object goes into the displayed list and into UserDataService's unposted list.
        verifications.add(verification);

        // The shared unposted list is created on first use, so add below never runs on null.
        if (UserDataService.getInstance().getUnPostedVerifications() == null) {
            UserDataService.getInstance().setUnPostedVerifications(new ArrayList<>());
        }

        UserDataService.getInstance().getUnPostedVerifications().add(verification);
        verificationAdapter.notifyDataSetChanged();

        // The sound is chosen from the same result stored on the record.
        if (checkIfPassed) {
            successMediaPlayer.start();
        } else {
            errorMediaPlayer.start();
        }
    }

    /**
     * Nulling scannedProductModelNumber lets the same model be scanned again for the next carton.
     */
    private void resetFbaLabelAndShippingMarkFields() {
        fbaLabelInput.setText("");
        shippingMarkInput.setText("");
        scannedProductModelNumber = null;
        fbaLabelInput.requestFocus();
    }

    /**
     * Clears inputs, current IDs and printMap; productMap, currentAppointmentId and the displayed
     * verifications are kept.
     */
    private void resetForm() {
        appointmentIdInput.setText("");
        fbaLabelInput.setText("");
        shippingMarkInput.setText("");
        progressBar.setVisibility(View.INVISIBLE);
        currentCartonId = null;
        scannedProductModelNumber = null;
        currentMarketplace = null;
        printMap = new HashMap<>();

        appointmentIdInput.requestFocus();
    }

    /**
     * Releasing and nulling the players frees their resources; the null checks keep a second
     * release from happening.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (successMediaPlayer != null) {
            successMediaPlayer.release();
            successMediaPlayer = null;
        }
        if (errorMediaPlayer != null) {
            errorMediaPlayer.release();
            errorMediaPlayer = null;
        }
    }
}
