/*
 * Drives a scan-based screen that places a pallet at a location. The user first picks a stock
 * source in a dialog, which sets the reason code sent on save. The user then scans a location
 * serial and a pallet serial. Each pallet scan looks the pallet up by serial and, if it exists,
 * replaces the list's only entry with a record tying it to the last scanned location. Submit posts
 * that list with the reason and an optional DR number, and success resets the form once the
 * confirmation has closed. A shared loading flag shows an overlay and swallows key events while a
 * request is pending, and sound plus vibration go with every success and error alert.
 */
package com.zallenex.inventorymanagement.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.WMSLocationInventoryAdapter;
import com.zallenex.inventorymanagement.dialog.StockSourceDialog;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryClient;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryRestService;
import com.zallenex.inventorymanagement.http.WMSPalletClient;
import com.zallenex.inventorymanagement.http.WMSPalletRestService;
import com.zallenex.inventorymanagement.model.WMSLocationInventory;
import com.zallenex.inventorymanagement.model.WMSLocationInventoryWrapper;
import com.zallenex.inventorymanagement.model.WMSPallet;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.KeyboardUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InventoryPlacementPalletActivity extends BaseActivity implements StockSourceDialog.StockSourceListener {

    /**
     * Reason codes sent with the save; selectedReason holds one of these, or null until a source
     * has been chosen.
     */
    private static final String REASON_PRODUCTION = "PRODUCTION_RECEIVED";
    private static final String REASON_OTHER_WAREHOUSE = "WAREHOUSE_RECEIVED";

    private ListView inventoryList;
    private Button submitButton;
    private Button resetBtn;
    private EditText locationSerialInput;
    private EditText inventorySerialInput;
    private EditText drNumberInput;
    private View drNumberContainer;
    private TextView sourceValue;
    private ImageView editSourceBtn;
    private View loadingOverlay;

    /**
     * Null means no source has been picked yet; isSourceSelected and onSourceSelectionCancelled
     * both rely on that.
     */
    private String selectedReason;
    /**
     * Set when the location field is finished and passed unchanged into every later pallet scan;
     * it is null before the first location entry and after clearTransaction.
     */
    private String locationSerial;
    /**
     * Shared with the adapter, so each change here is followed by notifyDataSetChanged. Keys are
     * location serial, "--", pallet serial.
     */
    private Map<String, WMSLocationInventory> locationInventoryMap;
    private WMSLocationInventoryAdapter locationInventoryAdapter;
    private MediaPlayer successMediaPlayer;
    private MediaPlayer errorMediaPlayer;
    /**
     * Read by dispatchKeyEvent to drop scanner input while a lookup or save is in flight.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_placement_pallet);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.homeHeaderFragment, new HeaderFragment())
                .commit();

        sourceValue = findViewById(R.id.sourceValue);
        editSourceBtn = findViewById(R.id.editSourceBtn);
        drNumberContainer = findViewById(R.id.drNumberContainer);
        drNumberInput = findViewById(R.id.drNumberInput);
        locationSerialInput = findViewById(R.id.locationSerialInput);
        inventorySerialInput = findViewById(R.id.inventorySerialInput);
        inventoryList = findViewById(R.id.inventoryList);
        submitButton = findViewById(R.id.submitBtn);
        resetBtn = findViewById(R.id.resetBtn);
        loadingOverlay = findViewById(R.id.loadingOverlay);

        // MediaPlayer.create returns null when creation fails, which is why both feedback methods
        // null-check the players.
        successMediaPlayer = MediaPlayer.create(this, R.raw.success);
        errorMediaPlayer = MediaPlayer.create(this, R.raw.error);

        editSourceBtn.setOnClickListener(v -> onEditSourceClicked());

        // Finishing the DR number moves the user on to the location scan.
        drNumberInput.setOnEditorActionListener((v, actionId, event) -> {
            if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                locationSerialInput.requestFocus();
                return true;
            }
            return false;
        });


        locationInventoryMap = new HashMap<>();
        locationInventoryAdapter = new WMSLocationInventoryAdapter(this, locationInventoryMap);
        inventoryList.setAdapter(locationInventoryAdapter);

        locationSerialInput.requestFocus();

        locationSerialInput.setOnEditorActionListener((v, actionId, event) -> {
            boolean isDone = KeyboardUtils.hasFinishedInput(v, actionId, event);

            if (isDone) {
                // The location is trimmed and upper-cased, but its text stays in the field so the
                // user can see which location pallets will go to.
                locationSerial = v.getText().toString().trim().toUpperCase();

                // Focus moves by a posted 100 ms delay rather than immediately, so the change runs
                // after the current editor action has been handled.
                new Handler().postDelayed(() -> inventorySerialInput.requestFocus(), 100);

                return true;
            }

            return false;
        });


        inventorySerialInput.setOnEditorActionListener((v, actionId, event) -> {
            boolean isDone = KeyboardUtils.hasFinishedInput(v, actionId, event);

            if (isDone) {
                // Without a source the scan is consumed and the source dialog opens. The field is
                // not cleared, so the scanned text is still there afterwards.
                if (!isSourceSelected()) {
                    return true;
                }

                String inventorySerial = v.getText().toString().trim().toUpperCase();
                // Cleared before the lookup so the next scan starts from an empty field; a blank
                // scan just clears it and sends no request.
                v.setText("");

                if (!inventorySerial.isEmpty()) {
                    addLocationInventoryPalletToAdapter(locationSerial, inventorySerial);
                }

                return true;
            }

            return false;
        });

        submitButton.setOnClickListener(v -> {
            if (!isSourceSelected()) {
                return;
            }

            // The overlay and key blocking stay on until one of the two callbacks calls
            // hideLoader.
            showLoader();
            WMSLocationInventoryWrapper wrapper = new WMSLocationInventoryWrapper();
            wrapper.setInventoryType(WMSLocationInventory.inventoryType.PALLET.name());
            wrapper.setReason(selectedReason);
            wrapper.setDrNumber(getDrNumberForSubmit());
            // Because each pallet scan clears the map first, this list holds at most one record.
            // An empty map is still sent as an empty list.
            wrapper.setLocationInventories(new ArrayList<>(locationInventoryMap.values()));
            WMSLocationInventoryClient.initializeBaseUrl(InventoryPlacementPalletActivity.this);
            WMSLocationInventoryRestService client = WMSLocationInventoryClient
                    .getInstance(InventoryPlacementPalletActivity.this)
                    .create(WMSLocationInventoryRestService.class);

            client.save(wrapper).enqueue(new Callback<WMSLocationInventoryWrapper>() {
                @Override
                public void onResponse(Call<WMSLocationInventoryWrapper> call, Response<WMSLocationInventoryWrapper> response) {
                    hideLoader();

                    // Counts as placed either on an HTTP success or when a body with non-null
                    // location inventories came back.
                    if (response.isSuccessful() || (
                            response.body() != null && response.body().getLocationInventories() != null
                    )) {
                        completionAlert(InventoryPlacementPalletActivity.this);
                        // 1100 ms is just after the completion dialog dismisses itself at 1000 ms,
                        // so the form resets once the dialog is gone.
                        new Handler().postDelayed(() -> clearTransaction(), 1100);
                    } else {
                        try {
                            // Expects a JSON error body with a "message" field. A missing body,
                            // invalid JSON or a missing key all fall through to the generic
                            // message.
                            String errorBody = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(errorBody);
                            String errorMessage = jsonObject.getString("message");
                            errorAlert(errorMessage);

                        } catch (Exception e) {
                            errorAlert("Something went wrong");
                        }
                    }
                }

                @Override
                public void onFailure(Call<WMSLocationInventoryWrapper> call, Throwable t) {
                    hideLoader();
                    // getMessage may be null; errorAlert then shows its own generic text.
                    errorAlert(t.getMessage());
                }
            });
        });

        resetBtn.setOnClickListener(v -> clearTransaction());

        // The source prompt opens on every creation; cancelling it before any choice closes the
        // screen.
        showSourceDialog();
    }

    private void showSourceDialog() {
        StockSourceDialog dialog = new StockSourceDialog();
        dialog.show(getSupportFragmentManager(), "StockSourceDialog");
    }

    @Override
    public void onSourceSelected(String sourceName) {
        // Only "Production" maps to the production reason; every other name, including "Other
        // Warehouse", maps to the warehouse reason.
        selectedReason = "Production".equals(sourceName) ? REASON_PRODUCTION : REASON_OTHER_WAREHOUSE;
        sourceValue.setText(sourceName);

        // The DR field is shown only for "Other Warehouse"; for any other source it is emptied and
        // hidden. getDrNumberForSubmit also checks the reason.
        if ("Other Warehouse".equals(sourceName)) {
            drNumberContainer.setVisibility(View.VISIBLE);
        } else {
            drNumberInput.setText("");
            drNumberContainer.setVisibility(View.GONE);
        }

        locationSerialInput.requestFocus();
    }

    @Override
    public void onSourceSelectionCancelled() {
        // Cancelling closes the screen only when no source was ever chosen; otherwise the earlier
        // reason stays in force.
        if (selectedReason == null) {
            finish();
        }
    }

    private void onEditSourceClicked() {
        // Listed records do not store the reason; it is read at submit, so a new source applies to
        // the pallet already listed. That is why confirmation is asked first.
        if (!locationInventoryMap.isEmpty()) {
            new AlertDialog.Builder(this)
                    .setTitle("Change stock source?")
                    .setMessage("This will change the source for the pallet currently in the list.")
                    .setPositiveButton("Change", (dialog, which) -> showSourceDialog())
                    .setNegativeButton("Cancel", null)
                    .show();
        } else {
            showSourceDialog();
        }
    }


    private void addLocationInventoryPalletToAdapter(String locationSerial, String inventorySerial) {
        showLoader();
        // Clearing before the request keeps at most one pallet in the list. A failed or unknown
        // scan leaves the list empty, not holding the previous pallet.
        locationInventoryMap.clear();
        locationInventoryAdapter.notifyDataSetChanged();

        WMSPalletClient.initializeBaseUrl(this);
        WMSPalletRestService client = WMSPalletClient.getInstance(this).create(WMSPalletRestService.class);
        client.findBySerial(inventorySerial).enqueue(new Callback<WMSPallet>() {
            @Override
            public void onResponse(Call<WMSPallet> call, Response<WMSPallet> response) {
                WMSPallet pallet = response.body();
                // A null body, which Retrofit gives for non-2xx responses, and a pallet with id 0
                // are both treated as not existing.
                if (pallet == null || pallet.getId() == 0) {
                    hideLoader();
                    errorAlert("The scanned pallet does not exist. Please create pallet first.");
                    inventorySerialInput.requestFocus();
                    return;
                }

                WMSLocationInventory locationInventory = new WMSLocationInventory();
                locationInventory.setLocationSerial(locationSerial);
                locationInventory.setInventorySerial(inventorySerial);
                locationInventory.setInventoryType(WMSLocationInventory.inventoryType.PALLET.name());
                locationInventory.setLastUpdatedBy(UserDataService.getInstance().getUsername());
                locationInventory.setLastUpdatedDateTime(LocalDateTime.now());
                // The record carries the looked-up pallet in its single-pallet field and an empty
                // pallet list.
                locationInventory.setPallets(new ArrayList<>());
                locationInventory.setPallet(pallet);

                // For example, location "A01" and pallet "P100" give the key "A01--P100".
                String key = locationSerial + "--" + inventorySerial;
                locationInventoryMap.put(key, locationInventory);

                locationInventoryAdapter.notifyDataSetChanged();

                hideLoader();
                inventorySerialInput.requestFocus();
            }

            @Override
            public void onFailure(Call<WMSPallet> call, Throwable t) {
                hideLoader();
                errorAlert("Could not get pallet information.");
                inventorySerialInput.requestFocus();
            }
        });
    }

    /**
     * The dialog closes itself after 1000 ms on the main looper; onCreate's 1100 ms reset is timed
     * against this.
     */
    public void completionAlert(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.sucess_dialogue, null);
        TextView successTitle = dialogView.findViewById(R.id.successTitle);
        successTitle.setText("Inventory successfully placed.");
        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        playSuccessFeedback();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(alertDialog::dismiss, 1000);
    }

    /**
     * Has a side effect: when no source is set, it opens the source dialog as well as returning
     * false.
     */
    private boolean isSourceSelected() {
        if (selectedReason == null || selectedReason.isEmpty()) {
            showSourceDialog();
            return false;
        }
        return true;
    }

    /**
     * Returns null unless the source is the other warehouse. For example, "  dr12 " becomes
     * "DR12", and a blank entry becomes null.
     */
    private String getDrNumberForSubmit() {
        if (!REASON_OTHER_WAREHOUSE.equals(selectedReason)) {
            return null;
        }
        String drNumber = drNumberInput.getText().toString().trim().toUpperCase();
        return drNumber.isEmpty() ? null : drNumber;
    }


    /**
     * Resets the scans and the list but keeps the chosen source and DR number for the next pallet.
     */
    private void clearTransaction() {
        locationSerial = null;
        locationSerialInput.setText("");
        inventorySerialInput.setText("");
        locationInventoryMap.clear();
        locationInventoryAdapter.notifyDataSetChanged();
        locationSerialInput.requestFocus();
    }


    private void showLoader() {
        isLoading = true;
        loadingOverlay.setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        isLoading = false;
        loadingOverlay.setVisibility(View.GONE);
    }

    // Swallow key input (e.g. scanner) while a request is in progress.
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
        vibrate(150);
    }

    private void playErrorFeedback() {
        if (errorMediaPlayer != null) {
            errorMediaPlayer.start();
        }
        vibrate(400);
    }

    /**
     * VibrationEffect.createOneShot needs API level 26 or higher; a null service skips vibration
     * silently.
     */
    private void vibrate(long durationMs) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    private void errorAlert(String message) {
        playErrorFeedback();
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_error_message, null);
        TextView errorMessage = dialogView.findViewById(R.id.errorMessage);
        errorMessage.setText(message != null ? message : "Something went wrong");

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        // Not cancelable, so it closes only through its OK button and the user must acknowledge
        // each error.
        dialog.setCancelable(false);

        dialogView.<Button>findViewById(R.id.errorOkBtn).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Both players are released and nulled so the feedback methods skip them after destruction.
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
