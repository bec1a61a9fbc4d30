/*
 * Records boxes placed at a warehouse location. The user picks a stock source, scans a location
 * label, then scans shipping-mark box labels. Each box label is looked up by model number and
 * marketplace and counted into an in-memory list. Box entries live in itemMap, which the list
 * adapter reads directly, and repeat scans of the same item raise its quantity. On submit, each
 * distinct location is checked in turn for existing inventory, with a confirmation dialog if any
 * is occupied, and then every box is posted with the chosen reason and optional DR number. No
 * scan, search or submit goes ahead until a source is picked, and key input is blocked while a
 * request runs.
 */
package com.zallenex.inventorymanagement.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.WMSLocationInventoryBoxEditableConfigQuantityAdapter;
import com.zallenex.inventorymanagement.dialog.InventoryPlacementBoxDialog;
import com.zallenex.inventorymanagement.dialog.StockSourceDialog;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.CosmosProductClient;
import com.zallenex.inventorymanagement.http.CosmosProductRestService;
import com.zallenex.inventorymanagement.http.ItemConfigurationClient;
import com.zallenex.inventorymanagement.http.ItemConfigurationRestService;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryClient;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryRestService;
import com.zallenex.inventorymanagement.model.CosmosProductBasic;
import com.zallenex.inventorymanagement.model.ItemConfiguration;
import com.zallenex.inventorymanagement.model.WMSLocationInventory;
import com.zallenex.inventorymanagement.model.WMSLocationInventoryBox;
import com.zallenex.inventorymanagement.model.WMSLocationInventoryWrapper;
import com.zallenex.inventorymanagement.model.WmsItemDetailsWrapper;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.KeyboardUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives callbacks from two dialogs. StockSourceDialog sets the reason.
 * InventoryPlacementBoxDialog decides whether to save over a location that already holds
 * inventory.
 */
public class InventoryPlacementBoxActivity extends BaseActivity implements
        InventoryPlacementBoxDialog.InventoryPlacementBoxListener,
        StockSourceDialog.StockSourceListener {

    private ListView itemList;

    private Map<String, List<ItemConfiguration>> configurationMap = new HashMap<>();

    private ItemConfigurationRestService itemConfigurationRestService;

    private Map<String, List<CosmosProductBasic>> productBasicMap = new HashMap<>();

    private CosmosProductRestService productRestService;

    private WMSLocationInventoryBoxEditableConfigQuantityAdapter itemAdapter;
    /**
     * The adapter is built with this same map, so changes here show in the list only after
     * notifyDataSetChanged. Keys have the form model-configId-marketplace, as built in
     * addLocationInventoryBoxToAdapter.
     */
    private Map<String, WMSLocationInventoryBox> itemMap;

    private TextView sourceValue;
    private ImageView editSourceBtn;
    private View drNumberContainer;
    private EditText drNumberInput;

    /**
     * Null until a source is picked, and it is read at submit time. Changing the source therefore
     * changes the reason for every box already listed. clearTransaction leaves it unchanged, so it
     * carries over to the next batch.
     */
    private String selectedReason;

    private EditText locationSerialInput, inventorySerialInput;
    private Button submitButton, resetBtn;
    private View searchBtn, loadingOverlay;

    /**
     * Holds the last location label, upper-cased. Each new box copies it, and submit uses it when
     * no boxes are listed.
     */
    private String locationSerial;
    /**
     * Set and cleared only by showLoader and hideLoader. While true, dispatchKeyEvent drops all
     * key events.
     */
    private boolean isLoading;
    private MediaPlayer successMediaPlayer, errorMediaPlayer;

    private static final String REASON_OTHER_WAREHOUSE = "WAREHOUSE_RECEIVED";
    private static final String REASON_PRODUCTION = "PRODUCTION_RECEIVED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_placement_box);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.homeHeaderFragment, new HeaderFragment())
                .commit();

        // The base URL is initialised before getInstance, so the Retrofit instance points at the
        // configured host when the service is created.
        ItemConfigurationClient.initializeBaseUrl(this);
        itemConfigurationRestService =
                ItemConfigurationClient.getInstance(this).create(ItemConfigurationRestService.class);

        CosmosProductClient.initializeBaseUrl(this);
        productRestService = CosmosProductClient.getInstance(this).create(CosmosProductRestService.class);

        sourceValue = findViewById(R.id.sourceValue);
        editSourceBtn = findViewById(R.id.editSourceBtn);

        drNumberContainer = findViewById(R.id.drNumberContainer);
        drNumberInput = findViewById(R.id.drNumberInput);
        locationSerialInput = findViewById(R.id.locationSerialInput);
        inventorySerialInput = findViewById(R.id.inventorySerialInput);
        itemList = findViewById(R.id.itemList);
        submitButton = findViewById(R.id.submitBtn);
        resetBtn = findViewById(R.id.resetBtn);
        searchBtn = findViewById(R.id.searchBtn);
        loadingOverlay = findViewById(R.id.loadingOverlay);

        successMediaPlayer = MediaPlayer.create(this, R.raw.success);
        errorMediaPlayer = MediaPlayer.create(this, R.raw.error);

        editSourceBtn.setOnClickListener(v -> onEditSourceClicked());

        // Enter or a finished action on the DR field moves focus to the location field, so the
        // scan order runs DR, then location, then box.
        drNumberInput.setOnEditorActionListener((v, actionId, event) -> {
            if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                locationSerialInput.requestFocus();
                return true;
            }
            return false;
        });

        locationSerialInput.requestFocus();

        itemMap = new HashMap<>();
        itemAdapter = new WMSLocationInventoryBoxEditableConfigQuantityAdapter(this, itemMap);
        itemList.setAdapter(itemAdapter);

        // Visible-password variation keeps the keyboard from suggesting or correcting scanned labels
        locationSerialInput.setInputType(
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Finishing the location field only stores the label and moves to the box field. No
        // network call happens until a box is scanned.
        locationSerialInput.setOnEditorActionListener((v, actionId, event) -> {
            if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                locationSerial = v.getText().toString().trim().toUpperCase();
                // The focus change is posted 100 ms later, so it happens after the current editor
                // action has been handled.
                new Handler().postDelayed(() -> inventorySerialInput.requestFocus(), 100);
                return true;
            }
            return false;
        });

        inventorySerialInput.setOnEditorActionListener((v, actionId, event) -> {
            if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                // With no source chosen, isSourceSelected reopens the source dialog and the scan
                // is dropped. The box text stays in the field, since clearing happens further
                // down.
                if (!isSourceSelected()) {
                    return true;
                }

                String scanLocation =
                        locationSerialInput.getText().toString().trim().toUpperCase();

                if (scanLocation.isEmpty()) {
                    Toast.makeText(
                            InventoryPlacementBoxActivity.this,
                            "Please enter scan location label first",
                            Toast.LENGTH_SHORT
                    ).show();

                    locationSerialInput.requestFocus();
                    return true;
                }

                String scanBox = v.getText().toString().trim().toUpperCase();

                if (scanBox.isEmpty()) {
                    Toast.makeText(
                            InventoryPlacementBoxActivity.this,
                            "Please enter scan box label",
                            Toast.LENGTH_SHORT
                    ).show();

                    inventorySerialInput.requestFocus();
                    return true;
                }

                // The location field is read again on every box scan, so editing the location
                // mid-batch applies to boxes scanned after the edit.
                locationSerial = scanLocation;
                // The box field is cleared before the label is checked, so a rejected label has to
                // be scanned again.
                v.setText("");

                // A shipping-mark label must hold at least one ';'. That guarantees the split
                // below has an index 1.
                if (!scanBox.contains(";")) {
                    errorAlert("Invalid box label. Scan the shipping-mark barcode.");
                    inventorySerialInput.requestFocus();
                    return true;
                }

                // Example: "AB12;AMAZON_USA" gives model "AB12" and marketplace "AMAZON_USA". The
                // limit of -1 keeps a trailing empty part, so "AB12;" gives an empty marketplace
                // instead of an index error. The label was upper-cased above, so the marketplace
                // is already upper case.
                String modelNumber = scanBox.split(";", -1)[0];
                String marketPlace = scanBox.split(";", -1)[1];

                getItemConfigurationAndAddLocationInventoryBoxToAdapter(
                        modelNumber.trim().toUpperCase(),
                        marketPlace.trim()
                );

                return true;
            }

            return false;
        });

        // Does the same checks as the box field's Enter handler, for a typed label. The field is
        // cleared only once the location and box text pass the empty checks.
        searchBtn.setOnClickListener(v -> {
            if (!isSourceSelected()) {
                return;
            }

            String scanLocation =
                    locationSerialInput.getText().toString().trim().toUpperCase();

            if (scanLocation.isEmpty()) {
                Toast.makeText(
                        InventoryPlacementBoxActivity.this,
                        "Please enter scan location label first",
                        Toast.LENGTH_SHORT
                ).show();

                locationSerialInput.requestFocus();
                return;
            }

            String scanBox =
                    inventorySerialInput.getText().toString().trim().toUpperCase();

            if (scanBox.isEmpty()) {
                Toast.makeText(
                        InventoryPlacementBoxActivity.this,
                        "Please enter scan box label",
                        Toast.LENGTH_SHORT
                ).show();

                inventorySerialInput.requestFocus();
                return;
            }

            locationSerial = scanLocation;

            if (scanBox.contains(";")) {
                String modelNumber = scanBox.split(";", -1)[0];
                String marketPlace = scanBox.split(";", -1)[1];

                inventorySerialInput.setText("");

                getItemConfigurationAndAddLocationInventoryBoxToAdapter(
                        modelNumber.trim().toUpperCase(),
                        marketPlace.trim()
                );
            } else {
                errorAlert("Invalid box label. Scan the shipping-mark barcode.");
                inventorySerialInput.setText("");
                inventorySerialInput.requestFocus();
            }
        });
        submitButton.setOnClickListener(v -> verifyAndSubmitData());
        resetBtn.setOnClickListener(v -> clearTransaction());

        // The source dialog opens at launch. Cancelling it before any source is chosen closes the
        // activity (see onSourceSelectionCancelled).
        showSourceDialog();
    }

    private void showSourceDialog() {
        new StockSourceDialog()
                .show(getSupportFragmentManager(), "StockSourceDialog");
    }

    /**
     * Called by StockSourceDialog. Example: "Production" maps to PRODUCTION_RECEIVED, and "Other
     * Warehouse" or any other text maps to WAREHOUSE_RECEIVED. Only "Other Warehouse" shows the DR
     * field. Any other source clears the DR text, so a stale number cannot be submitted.
     */
    @Override
    public void onSourceSelected(String source) {
        selectedReason = "Production".equals(source)
                ? REASON_PRODUCTION
                : REASON_OTHER_WAREHOUSE;

        sourceValue.setText(source);

        if ("Other Warehouse".equals(source)) {
            drNumberContainer.setVisibility(View.VISIBLE);
        } else {
            drNumberInput.setText("");
            drNumberContainer.setVisibility(View.GONE);
        }

        locationSerialInput.requestFocus();
    }

    /**
     * Cancelling closes the screen only if no source was ever chosen. When the user is only
     * changing the source, cancelling keeps the earlier one.
     */
    @Override
    public void onSourceSelectionCancelled() {
        if (selectedReason == null) {
            finish();
        }
    }

    /**
     * Asks for confirmation only when boxes are listed. The reason is applied to the whole batch
     * at submit, so a change affects all of them.
     */
    private void onEditSourceClicked() {
        if (!itemMap.isEmpty()) {
            new AlertDialog.Builder(this)
                    .setTitle("Change stock source?")
                    .setMessage("This will change the source for all boxes currently in the list.")
                    .setPositiveButton("Change", (dialog, which) -> showSourceDialog())
                    .setNegativeButton("Cancel", null)
                    .show();
        } else {
            showSourceDialog();
        }
    }

    /**
     * Yes and No come from InventoryPlacementBoxDialog, which opens when a location already has
     * inventory. Yes saves anyway. No discards the whole list.
     */
    @Override
    public void onYesClicked() {
        submitData();
    }

    @Override
    public void onNoClicked() {
        clearTransaction();
    }

    private void buildProductCache() {
        productRestService.findBasicInfoByMarketplaces(
                        Arrays.asList(
                                "AMAZON_USA",
                                "AMAZON_CA",
                                "AMAZON_EU",
                                "AMAZON_UK",
                                "AMAZON_AU",
                                "AMAZON_ES"
                        )
                )
                .enqueue(new Callback<List<CosmosProductBasic>>() {
                    @Override
                    public void onResponse(
                            Call<List<CosmosProductBasic>> call,
                            Response<List<CosmosProductBasic>> response
                    ) {
                        List<CosmosProductBasic> products = response.body();

                        if (products == null || products.isEmpty()) {
                            Toast.makeText(
                                    InventoryPlacementBoxActivity.this,
                                    "Products not found",
                                    Toast.LENGTH_SHORT
                            ).show();
                            hideLoader();
                            return;
                        }

                        for (CosmosProductBasic product : products) {
                            if (!productBasicMap.containsKey(product.getModelNumber().toUpperCase())) {
                                productBasicMap.put(product.getModelNumber().toUpperCase(), new ArrayList<>());
                            }

                            productBasicMap.get(product.getModelNumber().toUpperCase()).add(product);
                        }

                        hideLoader();
                        locationSerialInput.requestFocus();
                    }

                    @Override
                    public void onFailure(
                            Call<List<CosmosProductBasic>> call,
                            Throwable throwable
                    ) {
                        Toast.makeText(
                                InventoryPlacementBoxActivity.this,
                                "Could not get products.",
                                Toast.LENGTH_SHORT
                        ).show();

                        hideLoader();
                    }
                });
    }

    /**
     * The first parameter receives the model number parsed from the box label. The loader stays up
     * from here until the callback runs, and every path hides it before alerting or adding.
     */
    private void getItemConfigurationAndAddLocationInventoryBoxToAdapter(
            String inventorySerial,
            String marketplace
    ) {
        showLoader();

        itemConfigurationRestService.findByModelNumber(inventorySerial, marketplace)
                .enqueue(new Callback<WmsItemDetailsWrapper>() {
                    @Override
                    public void onResponse(
                            Call<WmsItemDetailsWrapper> call,
                            Response<WmsItemDetailsWrapper> response
                    ) {
                        WmsItemDetailsWrapper wrapper = response.body();

                        // A missing body or an empty configuration list both count as not found.
                        // The focus goes back to the box field, ready for the next scan.
                        if (wrapper == null || wrapper.getConfigs() == null || wrapper.getConfigs().isEmpty()) {
                            hideLoader();
                            errorAlert("Item details not found for " + inventorySerial);
                            inventorySerialInput.requestFocus();
                            return;
                        }

                        hideLoader();
                        addLocationInventoryBoxToAdapter(inventorySerial, wrapper);
                    }

                    @Override
                    public void onFailure(
                            Call<WmsItemDetailsWrapper> call,
                            Throwable throwable
                    ) {
                        hideLoader();
                        // The focus is not moved on a network failure, unlike the not-found path.
                        errorAlert("Could not get item configurations.");
                    }
                });
    }

    /**
     * Adds one unit for a scanned box. The first call for a key creates the entry, and every call
     * adds 1.0 to its quantity and updates its timestamps.
     */
    private void addLocationInventoryBoxToAdapter(
            String inventorySerial,
            WmsItemDetailsWrapper itemDetailsWrapper
    ) {
        List<ItemConfiguration> configurations = itemDetailsWrapper.getConfigs();

        if (configurations == null || configurations.isEmpty()) {
            errorAlert("No items found.");
            return;
        }

        // Only the first configuration sets the config id in the key. The full list is still
        // stored on the box.
        ItemConfiguration configuration = configurations.get(0);

        // The key uses the marketplace from the response, not the scanned text. The location is
        // not part of the key. Example: scanning "AB12" with config 7 at location A and then at B
        // gives one entry, "AB12-7-<marketplace>", with quantity raised twice and location A kept.
        String boxKey = inventorySerial + "-" + configuration.getId() + "-" + itemDetailsWrapper.getMarketplace();

        if (!itemMap.containsKey(boxKey)) {
            WMSLocationInventoryBox box = new WMSLocationInventoryBox();
            box.setLocationSerial(locationSerial);
            box.setInventorySerial(inventorySerial);
            box.setConfigId(configuration.getId());
            box.setMarketPlace(itemDetailsWrapper.getMarketplace());
            box.setPlacedBy(UserDataService.getInstance().getUsername());
            box.setPlacementDateTime(LocalDateTime.now());
            box.setConfigurations(configurations);
            box.setItemManufacturedId(itemDetailsWrapper.getItemId());

            itemMap.put(boxKey, box);
        }

        WMSLocationInventoryBox currentBox = itemMap.get(boxKey);
        // The quantity is a float. Each scan adds exactly 1.0 to whatever getQuantity returns.
        currentBox.setQuantity(currentBox.getQuantity() + 1.0F);
        currentBox.setPlacementDateTime(LocalDateTime.now());
        currentBox.setLastModified(LocalDateTime.now());

        itemAdapter.notifyDataSetChanged();
        playSuccessFeedback();

        // The focus returns to the box field 250 ms later, after the list refresh and feedback
        // have run.
        new Handler().postDelayed(
                () -> inventorySerialInput.requestFocus(),
                250
        );
    }

    /**
     * Each listed location is checked before saving. If every inventory list is empty it saves
     * straight away. A non-empty list asks through InventoryPlacementBoxDialog, and the loader
     * stays up until that choice saves or clears. A failed or bodiless response is reported as an
     * unknown location.
     */
    private void verifyAndSubmitData() {
        // With no source chosen, the source dialog opens and nothing is verified.
        if (!isSourceSelected()) {
            return;
        }

        showLoader();

        WMSLocationInventoryClient.initializeBaseUrl(this);

        // Collects the distinct locations in first-seen order. Example: boxes at A, B, A give [A,
        // B].
        List<String> locations = new ArrayList<>();
        for (WMSLocationInventoryBox box : itemMap.values()) {
            if (!locations.contains(box.getLocationSerial())) {
                locations.add(box.getLocationSerial());
            }
        }
        // With an empty list, the last scanned location is still checked. If that location is
        // empty, submitData posts a wrapper with no boxes.
        if (locations.isEmpty()) {
            locations.add(locationSerial);
        }

        verifyLocation(locations, 0);
    }

    /**
     * Checks one location per request and chains to the next from the callback, so the requests
     * run one after another. Example: [A, B] with A empty and B empty ends in submitData. If A
     * holds inventory, the dialog opens at once and B is never checked.
     */
    private void verifyLocation(List<String> locations, int index) {
        String location = locations.get(index);

        WMSLocationInventoryClient.getInstance(this)
                .create(WMSLocationInventoryRestService.class)
                .findByLocation(location)
                .enqueue(new Callback<List<WMSLocationInventory>>() {
                    @Override
                    public void onResponse(
                            Call<List<WMSLocationInventory>> call,
                            Response<List<WMSLocationInventory>> response
                    ) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().isEmpty()) {
                                if (index + 1 < locations.size()) {
                                    verifyLocation(locations, index + 1);
                                } else {
                                    submitData();
                                }
                            } else {
                                // The loader is left visible here. Yes and No both go on to
                                // submitData or clearTransaction, and each of those ends by hiding
                                // it.
                                new InventoryPlacementBoxDialog()
                                        .show(getSupportFragmentManager(), "InventoryPlacementBoxDialog");
                            }
                        } else {
                            hideLoader();
                            errorAlert("No location found for serial: " + location);
                        }
                    }

                    @Override
                    public void onFailure(
                            Call<List<WMSLocationInventory>> call,
                            Throwable throwable
                    ) {
                        hideLoader();
                        errorAlert(throwable.getMessage());
                    }
                });
    }

    /**
     * Builds one BOX-type location inventory per map entry, each wrapping a one-element box list.
     * Every request carries the reason and DR number current at submit time.
     */
    private void submitData() {
        showLoader();

        WMSLocationInventoryWrapper wrapper = new WMSLocationInventoryWrapper();
        wrapper.setInventoryType(WMSLocationInventory.inventoryType.BOX.name());
        wrapper.setReason(selectedReason);
        wrapper.setDrNumber(getDrNumberForSubmit());
        wrapper.setLocationInventories(new ArrayList<>());

        // The map is created in onCreate and only cleared afterwards, so this check never skips
        // the loop once the activity exists.
        if (itemMap != null) {
            for (Map.Entry<String, WMSLocationInventoryBox> entry : itemMap.entrySet()) {
                WMSLocationInventoryBox itemEntry = entry.getValue();

                WMSLocationInventory locationInventory = new WMSLocationInventory();
                locationInventory.setLocationSerial(itemEntry.getLocationSerial());
                locationInventory.setInventorySerial(itemEntry.getInventorySerial());
                locationInventory.setInventoryType(WMSLocationInventory.inventoryType.BOX.name());
                locationInventory.setLastUpdatedBy(itemEntry.getPlacedBy());
                locationInventory.setLastUpdatedDateTime(itemEntry.getLastModified());
                locationInventory.setBoxes(Collections.singletonList(itemEntry));

                wrapper.getLocationInventories().add(locationInventory);
            }
        }

        WMSLocationInventoryClient.initializeBaseUrl(this);

        WMSLocationInventoryClient.getInstance(this)
                .create(WMSLocationInventoryRestService.class)
                .save(wrapper)
                .enqueue(new Callback<WMSLocationInventoryWrapper>() {
                    @Override
                    public void onResponse(
                            Call<WMSLocationInventoryWrapper> call,
                            Response<WMSLocationInventoryWrapper> response
                    ) {
                        hideLoader();

                        // Success means a body whose locationInventories is non-null. An error
                        // status with no body falls into this branch too.
                        if (response.body() == null || response.body().getLocationInventories() == null) {
                            errorAlert("Could not submit data.");
                            return;
                        }

                        completionAlert(InventoryPlacementBoxActivity.this);

                        // The list is cleared 1100 ms later, just after the 1000 ms completion
                        // dialog is dismissed. The source and DR number are kept for the next
                        // batch.
                        new Handler().postDelayed(
                                InventoryPlacementBoxActivity.this::clearTransaction,
                                1100
                        );
                    }

                    @Override
                    public void onFailure(
                            Call<WMSLocationInventoryWrapper> call,
                            Throwable throwable
                    ) {
                        hideLoader();
                        errorAlert(throwable.getMessage());
                    }
                });
    }

    /**
     * Returns false and reopens the source dialog whenever no reason is set. The callers stop at
     * that point, so the user's action has to be repeated after choosing.
     */
    private boolean isSourceSelected() {
        if (selectedReason == null || selectedReason.isEmpty()) {
            showSourceDialog();
            return false;
        }

        return true;
    }

    /**
     * Returns the DR number only for the warehouse reason. Example: " dr-55 " becomes "DR-55".
     * Blank input, or any other reason, gives null.
     */
    private String getDrNumberForSubmit() {
        if (!REASON_OTHER_WAREHOUSE.equals(selectedReason)) {
            return null;
        }

        String dr = drNumberInput.getText().toString().trim().toUpperCase();
        return dr.isEmpty() ? null : dr;
    }

    /**
     * Clears both inputs and the listed boxes, and hides the loader. This makes it the end point
     * of the No choice and of a successful save.
     */
    private void clearTransaction() {
        locationSerialInput.setText("");
        inventorySerialInput.setText("");

        itemMap.clear();
        configurationMap.clear();

        itemAdapter.notifyDataSetChanged();
        locationSerialInput.requestFocus();

        hideLoader();
    }

    public void completionAlert(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View customView = inflater.inflate(R.layout.sucess_dialogue, null);

        TextView messageTextView = customView.findViewById(R.id.successTitle);
        messageTextView.setText("Inventory successfully placed.");

        builder.setView(customView);

        AlertDialog dialog = builder.create();
        dialog.show();

        playSuccessFeedback();

        // The dismiss is posted to the main looper, so the success dialog closes by itself after
        // 1000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, 1000);
    }

    private void showLoader() {
        isLoading = true;
        loadingOverlay.setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        isLoading = false;
        loadingOverlay.setVisibility(View.GONE);
    }

    /**
     * While a request is running, every key event is consumed. That includes Enter on the scan
     * fields, so no lookup or submit can start from the keyboard mid-request.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (isLoading) {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    private void playSuccessFeedback() {
        if (successMediaPlayer != null) {
            successMediaPlayer.start();
        }

        // Success uses a 150 ms vibration and errors use 400 ms, so the two can be told apart by
        // feel alone.
        vibrate(150);
    }

    private void playErrorFeedback() {
        if (errorMediaPlayer != null) {
            errorMediaPlayer.start();
        }

        vibrate(400);
    }

    private void vibrate(long durationMillis) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // A null vibrator service skips vibration. The sound was already played by the caller.
        if (vibrator != null) {
            vibrator.vibrate(
                    VibrationEffect.createOneShot(
                            durationMillis,
                            VibrationEffect.DEFAULT_AMPLITUDE
                    )
            );
        }
    }

    /**
     * Plays the error feedback and shows a message that can only be closed with its OK button.
     */
    private void errorAlert(String message) {
        playErrorFeedback();

        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_error_message, null);

        TextView errorMsg = dialogView.findViewById(R.id.errorMessage);

        // Throwable messages can be null. In that case a generic text is shown instead of an empty
        // dialog.
        errorMsg.setText(message == null ? "Something went wrong" : message);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();

        dialog.setCancelable(false);

        Button btnOk = dialogView.findViewById(R.id.errorOkBtn);

        btnOk.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each player is released and set to null, so the null checks in the feedback methods skip
        // it from then on.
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
