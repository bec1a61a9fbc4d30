/*
 * Runs a screen that moves stock out of one scanned warehouse location. A reason must first be
 * chosen in a dialog; scanning a location then fetches that location's rows into a list shared
 * with the row adapter, and the adapter also gets the selectedItems map. Submit builds one payload
 * from the last scanned serial, the reason, the optional field, session user data and whatever
 * selectedItems holds, then posts it to the unit-item or box endpoint according to the mode saved
 * when the rows loaded. A loader flag swallows key input during network calls, and result dialogs
 * add sound and vibration.
 */
package com.zallenex.inventorymanagement.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.StringArrayListAdapter;
import com.zallenex.inventorymanagement.adapters.WMSLocationInventoryBoxEditableQuantityRowAdapter;
import com.zallenex.inventorymanagement.dialog.InventoryOutReasonDialog;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryBoxClient;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryBoxRestService;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryClient;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryRestService;
import com.zallenex.inventorymanagement.model.WMSInventoryMoveOutItem;
import com.zallenex.inventorymanagement.model.WMSInventoryOut;
import com.zallenex.inventorymanagement.model.WMSLocationInventoryBox;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.KeyboardUtils;
import com.zallenex.inventorymanagement.utils.StringUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the reason dialog's callbacks; the dialog opens from onCreate, from the edit button,
 * and whenever a scan or submit is tried before any reason exists.
 */
public class BoxInventoryOutActivity extends BaseActivity implements InventoryOutReasonDialog.InventoryOutReasonListener {

    private EditText locationSerialInput;
    private TextView reasonValue;
    private ImageView editReasonBtn;
    private View optionalFieldContainer;
    private TextView optionalFieldLabel;
    private EditText optionalFieldInput;
    private View inventoryTypeContainer;
    private Spinner inventoryTypeSpinner;
    private Button submitBtn;
    private Button resetBtn;
    private View loadingOverlay;
    /**
     * Set by showLoader and cleared by hideLoader; while true, dispatchKeyEvent swallows every key
     * event, so input typed during a lookup or submit is dropped.
     */
    private boolean isLoading;

    /**
     * Null until the dialog first returns a reason; while null, scans and submits reopen the
     * dialog, and cancelling it finishes the activity.
     */
    private String selectedReason;
    /**
     * Fixed once in onCreate from the warehouse code prefix; when true the spinner replaces the
     * optional text field, and getOptionalFieldValue returns null.
     */
    private boolean isUFWarehouse;

    /**
     * Rebuilt on every lookup rather than kept from onCreate.
     */
    private WMSLocationInventoryBoxRestService boxRestService;
    /**
     * Same list object the row adapter receives; it is cleared and refilled in place on each
     * lookup and cleared on reset.
     */
    private List<WMSLocationInventoryBox> items = new ArrayList<>();

    private TableLayout boxTable;
    private SearchView searchBar;

    /**
     * Trimmed, upper-cased serial of the last lookup sent; prepareData reads this value, so
     * editing the input box without pressing Enter does not change the location that is submitted.
     */
    private String currentLocationSerial;

    private MediaPlayer successMediaPlayer;
    private MediaPlayer errorMediaPlayer;

    /**
     * Only applyReasonUi sets this to true, and only for UF warehouses; nothing sets it back, and
     * the spinner is read at lookup time only while it is true.
     */
    private boolean isInventoryTypeMode;

    // Whether the rows on screen were loaded as unit counts (true) or box counts (false).
    private boolean loadedAsUnitItems;

    /**
     * These strings are the spinner labels. "Unit_Item" is matched case-insensitively at lookup,
     * so renaming it changes which path runs.
     */
    private final List<String> inventoryTypes = Arrays.asList("Box/Pallet", "Unit_Item");

    /**
     * Renders items into boxTable, filters them from the search bar, and receives selectedItems,
     * the map prepareData later reads.
     */
    private WMSLocationInventoryBoxEditableQuantityRowAdapter itemAdapter;

    /**
     * Debounce pair for the search bar: the handler holds at most one pending searchRunnable,
     * which each new keystroke cancels before posting again.
     */
    private Handler searchHandler;
    private Runnable searchRunnable;

    // Map to track selected items
    private Map<String, WMSInventoryMoveOutItem> selectedItems = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_out);

        // Initialize fragments
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.homeHeaderFragment, new HeaderFragment())
                .commit();

        // Created in onCreate, so it posts to the main thread and the delayed filter runs where
        // views may be touched.
        searchHandler = new Handler();

        isInventoryTypeMode = false;

        // Init views
        locationSerialInput = findViewById(R.id.locationSerialInput);
        reasonValue = findViewById(R.id.reasonValue);
        editReasonBtn = findViewById(R.id.editReasonBtn);
        optionalFieldContainer = findViewById(R.id.optionalFieldContainer);
        optionalFieldLabel = findViewById(R.id.optionalFieldLabel);
        optionalFieldInput = findViewById(R.id.optionalFieldInput);
        inventoryTypeContainer = findViewById(R.id.inventoryTypeContainer);
        inventoryTypeSpinner = findViewById(R.id.inventoryTypeSpinner);
        submitBtn = findViewById(R.id.submitBtn);
        resetBtn = findViewById(R.id.resetBtn);
        boxTable = findViewById(R.id.boxTable);
        searchBar = findViewById(R.id.searchBar);
        loadingOverlay = findViewById(R.id.loadingOverlay);
        // MediaPlayer.create returns null when a player cannot be made, which is why both feedback
        // methods and onDestroy check for null.
        successMediaPlayer = MediaPlayer.create(this, R.raw.success);
        errorMediaPlayer = MediaPlayer.create(this, R.raw.error);

        // For example, a warehouse code such as "UF2" gives true and any code not starting with
        // "UF" gives false.
        isUFWarehouse = UserDataService.getInstance()
                .getWarehouseCode()
                .startsWith("UF");

        // Spinner setup
        StringArrayListAdapter adapter = new StringArrayListAdapter(this, inventoryTypes, 4);
        inventoryTypeSpinner.setAdapter(adapter);

        // Setup adapter
        itemAdapter = new WMSLocationInventoryBoxEditableQuantityRowAdapter(this, items, boxTable, selectedItems);

        editReasonBtn.setOnClickListener(v -> onEditReasonClicked());

        // Enter in the optional field moves focus to the location input after 100 ms; returning
        // false still lets the default editor action run.
        optionalFieldInput.setOnEditorActionListener((v, actionId, event) -> {
            if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                // Shift focus to the main search field when user presses Enter
                new Handler().postDelayed(() -> locationSerialInput.requestFocus(), 100);
            }
            return false;
        });

        // Choosing an inventory type sends focus back to the location input, ready for the next
        // scan.
        inventoryTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                locationSerialInput.requestFocus();            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Auto focus location input
        locationSerialInput.requestFocus();

        // Search filter mapping
        searchBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Cancel any pending search to avoid overwriting with an outdated query
                searchHandler.removeCallbacks(searchRunnable);
                // A submitted query filters at once instead of waiting for the 300 ms debounce.
                itemAdapter.filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Cancel previous search if text keeps changing
                searchHandler.removeCallbacks(searchRunnable);

                // Each runnable captures its own text, so typing "A" then "AB" quickly removes the
                // "A" run, and only "AB" is filtered, 300 ms after the last change.
                searchRunnable = () -> {
                    itemAdapter.filter(newText);
                };

                // Delay the search by 300ms
                searchHandler.postDelayed(searchRunnable, 300);
                return true;
            }
        });

        // Enter key detection
        locationSerialInput.setOnEditorActionListener((v, actionId, event) -> {
            // Pressing Enter or a finished scan in the location field starts a lookup, but only
            // once a reason exists.
            if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                // If no reason selected yet, we'll show the modal
                if (!isReasonSelected()) {
                    return true;
                }

                // Normalises the scan, so " a-01 " becomes "A-01" before it is stored and sent.
                currentLocationSerial = v.getText().toString().trim().toUpperCase();
                // An empty or whitespace-only scan does nothing: no loader and no request.
                if (!StringUtils.isNullOrEmpty(currentLocationSerial)) {
                    showLoader();
                    getLocationInventory(currentLocationSerial);
                }
            }

            return true; // important: consumes the key event
        });

        // BUTTONS

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no reason selected yet, we'll show the modal
                if (!isReasonSelected()) {
                    return;
                }

                // This checks only that the box has text; the location submitted is
                // currentLocationSerial from the last lookup.
                if (!locationSerialInput.getText().toString().isEmpty()) {
                    // Uses the mode recorded in getLocationInventory. Unit counts loaded
                    // there are then sent to the unit-item endpoint, and box counts to the box
                    // endpoint.
                    if (loadedAsUnitItems) {
                        prepareAndSubmitItemData();
                    } else {
                        prepareAndSubmitData();
                    }
                } else {
                    Toast.makeText(BoxInventoryOutActivity.this, "Please scan location", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        });

        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });

        // Opens the reason chooser as soon as the screen is built, so scanning cannot begin until
        // a reason exists.
        showReasonDialog();
    }

    /**
     * A fresh dialog instance is shown each time, with no previous choice passed in.
     */
    private void showReasonDialog() {
        InventoryOutReasonDialog dialog = new InventoryOutReasonDialog();
        dialog.show(getSupportFragmentManager(), "InventoryOutReasonDialog");
    }

    @Override
    public void onReasonSelected(String reason) {
        // Stores the raw reason code; the label, the optional-field layout and the payload fields
        // are all derived from this value.
        selectedReason = reason;
        reasonValue.setText(displayLabelFor(reason));
        applyReasonUi(reason);
        // Move focus to location input after reason selected to allow immediate scanning/typing
        locationSerialInput.requestFocus();
    }

    /**
     * Once a reason exists, cancelling a later edit keeps the old reason and leaves the screen
     * open.
     */
    @Override
    public void onReasonSelectionCancelled() {
        // Close the activity if the first-time selection is cancelled without a reason
        if (selectedReason == null) {
            finish();
        }
    }

    /**
     * Loaded rows are kept when the reason changes; only the optional field text is cleared, by
     * applyReasonUi.
     */
    private void onEditReasonClicked() {
        // If user has scanned items already, confirm before changing the reason
        if (!items.isEmpty()) {
            new AlertDialog.Builder(this)
                    .setTitle("Change reason?")
                    .setMessage("This will change the reason for the current inventory-out.")
                    .setPositiveButton("Change", (dialog, which) -> {
                        showReasonDialog();
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
        } else {
            showReasonDialog();
        }
    }

    /**
     * Called on every reason choice, so any text typed in the optional field is lost each time the
     * reason is changed.
     */
    private void applyReasonUi(String reason) {
        // Reset optional field value whenever the reason changes
        optionalFieldInput.setText("");

        // UF warehouses pick an inventory type instead of filling in the optional text field.
        if (isUFWarehouse) {
            isInventoryTypeMode = true;
            optionalFieldContainer.setVisibility(View.GONE);
            inventoryTypeContainer.setVisibility(View.VISIBLE);
        } else {
            inventoryTypeContainer.setVisibility(View.GONE);
            optionalFieldContainer.setVisibility(View.VISIBLE);
            // Reason-specific label for the optional field
            if ("CORRECTION".equals(reason)) {
                optionalFieldLabel.setText("Remarks (optional)");
            } else if ("DELIVERY_ORDER".equals(reason)) {
                optionalFieldLabel.setText("Invoice No. (optional)");
            } else {
                optionalFieldLabel.setText("DR Number (optional)");
            }
        }
    }

    /**
     * Any reason code other than the three known ones shows an empty label, though it is still
     * stored and sent.
     */
    private String displayLabelFor(String reason) {
        if ("DELIVERY_ORDER".equals(reason)) {
            return "Delivery Order";
        }
        if ("WAREHOUSE_TRANSFER".equals(reason)) {
            return "Warehouse Transfer";
        }
        if ("CORRECTION".equals(reason)) {
            return "Correction";
        }
        return "";
    }

    /**
     * Gate for scan and submit: when false, the chooser has already been reopened and the caller
     * just stops.
     */
    private boolean isReasonSelected() {
        if (selectedReason == null) {
            // User hasn't selected a reason; show chooser modal so they don't get stuck
            showReasonDialog();
            return false;
        }
        return true;
    }

    // ---------------- Inventory lookup ----------------

    private void getLocationInventory(String locationSerial) {
        // Clearing before the request means a failed or empty lookup leaves nothing from the
        // previous location that could be submitted.
        items.clear();
        selectedItems.clear();
        boxTable.setVisibility(View.GONE);

        WMSLocationInventoryBoxClient.initializeBaseUrl(BoxInventoryOutActivity.this);
        boxRestService = WMSLocationInventoryBoxClient.getInstance(BoxInventoryOutActivity.this)
                .create(WMSLocationInventoryBoxRestService.class);

        boxRestService.findByLocationSerial(locationSerial, UserDataService.getInstance().getMarketplace())
                .enqueue(new Callback<List<WMSLocationInventoryBox>>() {
                    @Override
                    public void onResponse(Call<List<WMSLocationInventoryBox>> call,
                                           Response<List<WMSLocationInventoryBox>> response) {
                        hideLoader();
                        // A non-2xx response has a null body in Retrofit, so server errors are
                        // reported as "No Box inventory found" rather than as a failure.
                        if (response.body() != null && !response.body().isEmpty()) {
                            // The spinner's choice at response time decides which unit the
                            // quantities are in, and so which endpoint submit sends them to.
                            loadedAsUnitItems = isInventoryTypeMode && inventoryTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Unit_Item");
                            if (loadedAsUnitItems) {
                                for (WMSLocationInventoryBox item : response.body()) {
                                    // Converts box counts to units, so 3 boxes with 12 items per
                                    // box become a quantity of 36.
                                    item.setQuantity(item.getQuantity() * item.getItemPerBox());
                                }
                            }
                            // Cleared again so that if two lookups overlap, the later response
                            // replaces the rows rather than adding to them.
                            items.clear();
                            items.addAll(response.body());

                            // Update adapter with new items
                            itemAdapter.updateItems(items);

                            // show boxTable container
                            boxTable.setVisibility(View.VISIBLE);
                        } else {
                            // After a not-found result the input is cleared for a new scan; a
                            // network failure below keeps the typed serial.
                            errorAlert("No Box inventory found at " + locationSerial);
                            // keep focus so next scan can be typed
                            locationSerialInput.setText("");
                            locationSerialInput.requestFocus();
                            boxTable.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<WMSLocationInventoryBox>> call, Throwable t) {
                        hideLoader();
                        errorAlert("Something went wrong: " + t.getMessage());
                        locationSerialInput.requestFocus();
                        boxTable.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Same flow as prepareAndSubmitData but sends the payload to the unit-item endpoint, used when
     * the rows were loaded as unit counts.
     */
    private void prepareAndSubmitItemData() {
        showLoader();
        boxTable.setVisibility(View.GONE);

        WMSInventoryOut data = prepareData();

        WMSLocationInventoryClient.initializeBaseUrl(BoxInventoryOutActivity.this);
        WMSLocationInventoryClient.getInstance(BoxInventoryOutActivity.this).create(WMSLocationInventoryRestService.class)
                .outUnitItemInventory(data)
                .enqueue(new Callback<Boolean>() {
                    @Override
                    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                        hideLoader();
                        // Success needs both a 2xx status and a body of TRUE; FALSE or a null body
                        // shows the generic error.
                        if (response.isSuccessful() && Boolean.TRUE.equals(response.body())) {
                            completionAlert("Inventory moved out successfully.");
                            // Reset the screen after the success dialog closes
                            new Handler(Looper.getMainLooper())
                                    .postDelayed(BoxInventoryOutActivity.this::resetLocationSerial, 1100);
                        } else {
                            errorAlert("Something went wrong.");
                        }
                    }

                    @Override
                    public void onFailure(Call<Boolean> call, Throwable t) {
                        hideLoader();
                        // On failure the rows and selections are kept, so submitting again resends
                        // the same payload; the table stays hidden until the next lookup.
                        errorAlert(t.getMessage());
                    }
                });
    }

    // ---------------- Submit ----------------
    private void prepareAndSubmitData() {
        showLoader();
        boxTable.setVisibility(View.GONE);

        WMSInventoryOut data = prepareData();

        WMSLocationInventoryClient.initializeBaseUrl(BoxInventoryOutActivity.this);
        WMSLocationInventoryClient.getInstance(BoxInventoryOutActivity.this).create(WMSLocationInventoryRestService.class)
                .outInventory(data).enqueue(new Callback<Boolean>() {
                    @Override
                    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                        hideLoader();
                        if (response.isSuccessful() && Boolean.TRUE.equals(response.body())) {
                            completionAlert("Inventory moved out successfully.");
                            // Reset the screen after the success dialog closes
                            new Handler(Looper.getMainLooper())
                                    .postDelayed(BoxInventoryOutActivity.this::resetLocationSerial, 1100);
                        } else {
                            errorAlert("Something went wrong.");
                        }
                    }

                    @Override
                    public void onFailure(Call<Boolean> call, Throwable t) {
                        hideLoader();
                        errorAlert(t.getMessage());
                    }
                });
    }

    /**
     * Builds the payload from the location whose rows were loaded, the chosen reason, the session
     * user and marketplace, and the selected rows.
     */
    private WMSInventoryOut prepareData() {
        // For UF warehouses the optional value is null, so both remarks and parentDocumentId are
        // sent as null.
        WMSInventoryOut data = new WMSInventoryOut();
        data.setLocationSerial(currentLocationSerial);
        data.setReason(selectedReason);
        String optionalValue = getOptionalFieldValue();
        // Correction notes go into remarks; for other reasons the value is sent as parentDocumentId.
        if ("CORRECTION".equals(selectedReason)) {
            data.setRemarks(optionalValue);
            data.setParentDocumentId(null);
        } else {
            data.setParentDocumentId(optionalValue);
            data.setRemarks(null);
        }
        data.setMarketplace(UserDataService.getInstance().getMarketplace());
        // The machine id is always sent as null.
        data.setMachineId(null);
        data.setUsername(UserDataService.getInstance().getUsername());
        // Device local time with no time zone attached.
        data.setDateTime(LocalDateTime.now());

        // One payload entry per key in selectedItems, copied into a new list so later clearing of
        // the map leaves the payload unchanged.
        data.setItems(new ArrayList<>(selectedItems.values()));
        return data;
    }

    /**
     * Returns null rather than an empty string, so a blank or whitespace-only entry sends no
     * value.
     */
    private String getOptionalFieldValue() {
        // UF warehouses never show the text box, so there is no optional identifier/remark to persist there.
        if (isUFWarehouse) {
            return null;
        }
        String value = optionalFieldInput.getText().toString().trim();
        return value.isEmpty() ? null : value;
    }

    /**
     * Clears the rows, selections and input, but keeps the reason, the optional field text, the
     * spinner choice and currentLocationSerial for the next scan.
     */
    private void reset() {
        hideLoader();

        // Reset adapter with fresh list
        items.clear();
        itemAdapter.updateItems(items);

        locationSerialInput.setText("");
        locationSerialInput.requestFocus();
        boxTable.setVisibility(View.GONE);

        selectedItems.clear();
    }

    /**
     * Called after a successful submit; its steps are the same as reset, so the reason and
     * optional field text carry over to the next location.
     */
    private void resetLocationSerial() {
        hideLoader();

        // Reset adapter with fresh list
        items.clear();
        itemAdapter.updateItems(items);

        locationSerialInput.setText("");
        locationSerialInput.requestFocus();
        boxTable.setVisibility(View.GONE);

        selectedItems.clear();
    }

    /**
     * Shown at the start of each lookup and submit; every response and failure callback calls
     * hideLoader before doing anything else.
     */
    private void showLoader() {
        isLoading = true;
        loadingOverlay.setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        isLoading = false;
        loadingOverlay.setVisibility(View.GONE);
    }

    /**
     * Dropping keys here, before any view sees them, also stops a scan made during loading from
     * typing into the location field.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Whenever loading, consume all key events so nothing types into inputs
        if (isLoading) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * A short 150 ms pulse, against 400 ms for errors, so the two results can be told apart by
     * feel.
     */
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
     * The vibration is skipped when the system returns no vibrator service.
     */
    private void vibrate(long durationMs) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    /**
     * The dialog cannot be cancelled, so it stays until OK is pressed; a null message, such as
     * from an exception without one, shows a default text.
     */
    private void errorAlert(String errorMessage) {
        playErrorFeedback();

        View dialogueView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_error_message, null);

        TextView messageText = dialogueView.findViewById(R.id.errorMessage);
        Button okButton = dialogueView.findViewById(R.id.errorOkBtn);

        // For example, a failure whose exception message is null shows "Something went wrong"
        // instead of an empty dialog.
        messageText.setText(errorMessage != null ? errorMessage : "Something went wrong");

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogueView)
                .create();

        dialog.setCancelable(false);

        okButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Shows the dialog without a button and closes it after 1000 ms; callers time their follow-up
     * work against that delay.
     */
    public void completionAlert(String message) {
        View dialogueView = LayoutInflater.from(this).inflate(R.layout.sucess_dialogue, null);
        TextView successMessage = dialogueView.findViewById(R.id.successTitle);

        successMessage.setText(message);

        AlertDialog successDialog = new AlertDialog.Builder(this)
                .setView(dialogueView)
                .create();

        successDialog.show();
        playSuccessFeedback();

        new Handler(Looper.getMainLooper()).postDelayed(successDialog::dismiss, 1000);
    }

    /**
     * Releases both players and nulls them, so any later feedback call skips sound instead of
     * using a released player.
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
